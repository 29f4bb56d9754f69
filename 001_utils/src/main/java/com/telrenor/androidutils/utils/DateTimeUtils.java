/*
 * Converts epoch-millisecond timestamps to and from calendar fields, using the default time zone
 * and US-locale formats.
 */
package com.telrenor.androidutils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * @param timestamp timestamp in milliseconds
     * @return month number starting from 0
     */
    public static int month(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        return cal.get(Calendar.MONTH);
    }

    public static String monthName(long timeStamp) {
        // The pattern MMMM gives the full English month name, e.g. January.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM", Locale.US);

        return simpleDateFormat.format(new Date(timeStamp));
    }

    public static long convertIntoEpoc(int day, int month, int year) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM dd yyyy", Locale.US);
        try {
            // Here month is 1-based, unlike the result of month(); e.g. (5, 3, 2020) parses "3 5
            // 2020" as 5 March 2020 at local midnight. A parse failure returns 0.
            return dateFormat.parse(month + " " + day + " " + year).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
