// Stand-in for the core-library-desugaring time-zone helper that DateFormats names (the j$ package
// exists only in desugared builds): the platform's time zone by id.
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {
    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
