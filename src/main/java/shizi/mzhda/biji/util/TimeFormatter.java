/*
 * Formats a count of seconds as a clock string, reusing one Formatter over one StringBuilder
 * across calls.
 */
package shizi.mzhda.biji.util;

import java.util.Formatter;
import java.util.Locale;

public class TimeFormatter {
    private StringBuilder builder;
    private Formatter formatter;

    public TimeFormatter() {
        builder = new StringBuilder();
        formatter = new Formatter(builder, Locale.getDefault());
    }

    public String formatDuration(final int seconds) {
        final int second = seconds % 60;
        final int minute = (seconds / 60) % 60;
        final int hour = seconds / 3600;
        // Clears the shared buffer so each result holds only the output of this call.
        builder.setLength(0);
        // 3725 seconds gives "1:02:05"; 125 seconds gives "02:05", with the hour left out when it
        // is zero.
        return hour > 0
            ? formatter.format("%d:%02d:%02d", hour, minute, second).toString()
            : formatter.format("%02d:%02d", minute, second).toString();
    }
}
