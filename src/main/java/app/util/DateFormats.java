/*
 * Formats epoch milliseconds as text: with a caller's pattern in the default time zone, or as an
 * HTTP-style date in UTC, both with English names.
 */
package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormats {
    public static final int FLAG_NONE = 0;

    static {
        TimeZone.getTimeZone("GMT+8");
        TimeZone.getTimeZone("GMT+0");
    }

    public static String formatDate(long time, String f) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        DateFormat format = new SimpleDateFormat(f, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getDefault());
        return format.format(new Date(time));
    }

    public static String formatHttpDate(long time) {
        String f = "EEE, d MMM yyyy HH:mm:ss zzz";
        DateFormat format = new SimpleDateFormat(f, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }
}
