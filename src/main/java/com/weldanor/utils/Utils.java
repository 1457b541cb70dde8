package com.weldanor.utils;

import java.util.Locale;

public final class Utils {
    /**
     * Polish locale, for String.format and SimpleDateFormat.
     */
    public static final Locale PL = new Locale("pl", "PL");

    private Utils() {}
}
