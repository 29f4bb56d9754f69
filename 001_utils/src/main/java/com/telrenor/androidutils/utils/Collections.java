/*
 * Static helpers that filter or map collections and test them for emptiness; filter puts its
 * result in a new instance of the input's own class.
 */
package com.telrenor.androidutils.utils;

import android.support.annotation.NonNull;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Collections {
    public interface Filter<T> {
        boolean isValid(T element);
    }

    public static <T1, T2 extends Collection<T1>> T2 filter(@NonNull T2 collection, Filter<T1> filter) {
        T2 newCollection = null;
        try {
            // Needs an accessible no-argument constructor on the input's runtime class; if there
            // is none, the exception is printed and null is returned.
            newCollection = (T2) collection.getClass().newInstance();
            for (T1 item : collection)
                if (filter.isValid(item))
                    newCollection.add(item);
            return newCollection;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Applies convertor to each element in order; an exception from convertor propagates and no
     * partial list is returned.
     */
    public static <T1, T2> List<T2> map(@NonNull List<T1> originalList, Function<T1, T2> convertor) throws Exception {
        List<T2> result = new ArrayList<>(originalList.size());
        for (T1 t1 : originalList) {
            result.add(convertor.apply(t1));
        }
        return result;
    }

    public static boolean isEmpty(Collection list) {
        // Treats null like an empty collection.
        return list == null || list.size() == 0;
    }

}
