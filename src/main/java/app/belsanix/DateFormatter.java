/*
 * A thin wrapper that turns epoch milliseconds into text with a pattern the caller chooses.
 */
package app.belsanix;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds with an English-locale pattern, as getYesterdayDateString does.
 */
public class DateFormatter {

    public String format(long millis, String pattern) {
        // SimpleDateFormat is not thread-safe, so each call builds its own.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }
}
