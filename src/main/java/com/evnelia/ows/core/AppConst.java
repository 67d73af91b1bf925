/*
 * Holds app-wide names and shared values: the preference keys that SessionManager reads and a
 * number formatter.
 */
package com.evnelia.ows.core;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class AppConst {
    public static final String PREFS_NAME = "WBS";
    public static final String CHANNEL_ID = "WBS_CHANNEL";

    public static final boolean DEBUG = true;
    public static String USER_TOKEN = "user_token";
    public static String USERNAME = "USERNAME";
    public static String PWD = "PWD";
    /**
     * Built once when the class loads, so it keeps the default locale of that moment.
     */
    public static DecimalFormat DECIMAL_FORMATTER = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
}
