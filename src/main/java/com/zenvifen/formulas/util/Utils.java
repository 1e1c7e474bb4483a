/*
 * Keeps ints and strings in the app's private SharedPreferences file, named after the package, and
 * stores dates there as yyyy-MM-dd text. addDateToCurrentDate and formatDate build such a text for
 * a day some days away, and compareWithCurrentDate later tells whether that day has come.
 */
package com.zenvifen.formulas.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * App helpers: the app's one preferences file, dates stored as text, and toasts.
 */
public class Utils {

    /**
     * Locale.US keeps digits and field order fixed on any device locale, so a text from formatDate
     * parses back here.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int getSharedPreferencesInt(Context context, String key, int defaultValue) {
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static String getSharedPreferencesString(Context context, String key, String defaultValue) {
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setSharedPreferencesInt(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void setSharedPreferencesString(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static Date addDateToCurrentDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // add carries over into the next month or year, and the time of day stays that of now
        // until formatDate drops it.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(date);
    }

    /**
     * Compares now with the given date: negative while it is still ahead, zero or more on or
     * after it. An empty or unreadable date counts as passed.
     */
    public static int compareWithCurrentDate(String date) {
        try {
            // parse gives the stored day's midnight, so on that day itself now is already later
            // and the result is 1; only a later day gives -1.
            return new Date().compareTo(new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date));
        } catch (ParseException e) {
            return 1;
        }
    }

    public static void makeText(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
