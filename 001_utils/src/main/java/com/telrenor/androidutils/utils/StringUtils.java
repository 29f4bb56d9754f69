/*
 * Replaces a null string with the empty string and returns any other string unchanged.
 */
package com.telrenor.androidutils.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class StringUtils {

    public static @NonNull
    String safeString(@Nullable String string) {
        if (string == null)
            return "";
        return string;
    }

}
