/*
 * Finds the enum constant whose code, as read by a caller-supplied function, matches the given
 * code, and returns null if none does.
 */
package com.telrenor.androidutils.utils;

import android.arch.core.util.Function;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.EnumSet;

public class EnumUtils {

    @Nullable
    public static <E extends Enum<E>, C> E getEnumByCode(@NonNull Class<E> enumClass, @NonNull C code,
                                                         @NonNull Function<E, C> function) {

        // Constants are checked in declaration order, so the first one whose code matches wins.
        for (E e : EnumSet.allOf(enumClass)) {
            C value = function.apply(e);
            // A null code from a constant never matches, since the given code is non-null.
            if (value == code || (value != null && value.equals(code))) {
                return e;
            }
        }
        return null;
    }
}
