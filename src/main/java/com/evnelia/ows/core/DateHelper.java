package com.evnelia.ows.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date and time formats the screens show and parse back. SimpleDateFormat is not thread-safe,
 * so these are for the main thread only.
 */
public class DateHelper {
    public static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static String getDateStrFromTime(long time) {
        return DATE_FORMATTER.format(new Date(time));
    }
}
