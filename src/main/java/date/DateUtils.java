package date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar-day keys for the daily conversion limit.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** The local calendar day, "yyyy-MM-dd", of a time given in epoch seconds. */
    public static String formatDay(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000L));
    }
}
