package com.telrenor.androidutils.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Strings {
    public static String formatNumber(long n) {
        // format the number
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        formatter.applyPattern("##,##,##,##0");
        // The JVM's DecimalFormat groups by the last interval alone, so the last three digits
        // stand apart and the rest is grouped by two (lakh, crore).
        if (n / 1000 == 0) return formatter.format(n);
        formatter.setGroupingSize(2);
        return formatter.format(n / 1000) + "," + String.format(Locale.US, "%03d", Math.abs(n % 1000));
    }

    public static @NonNull
    String formatInRs(long n) {
        // Prefixes the rupee sign and a space to the grouped number.
        return "₹ " + formatNumber(n);
    }

    public static boolean isValid(String string) {
        // False for null or empty.
        return !TextUtils.isEmpty(string);
    }

    public static boolean equals(String one, String two) { return TextUtils.equals(one, two);}

    @Deprecated
    public static boolean isValidStringOld(@Nullable String string) {
        // The literal text "null", in any letter case, also counts as invalid.
        return string != null && string.length() > 0 && !string.equalsIgnoreCase("null");
    }
}
