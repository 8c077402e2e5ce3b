/*
 * Holds an int constant of zero; its static initializer builds two root-locale SimpleDateFormat
 * instances.
 */
package app.location;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeFormats {
    public static final int ZERO = 0;
    static {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
    }
}
