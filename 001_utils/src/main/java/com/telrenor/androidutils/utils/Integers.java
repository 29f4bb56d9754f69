/*
 * Parses decimal integers leniently: null, empty or unparseable input such as "12a" gives 0, and
 * parse errors are logged through Timber.
 */
package com.telrenor.androidutils.utils;

import android.support.annotation.Nullable;

import timber.log.Timber;

public class Integers {
    public static int parseInt(@Nullable String integer) {
        if (integer == null)
            return 0;
        if (integer.equals(""))
            return 0;
        try {
            return Integer.parseInt(integer);
        } catch (NumberFormatException e) {
            Timber.e(e);
        }
        return 0;
    }
}
