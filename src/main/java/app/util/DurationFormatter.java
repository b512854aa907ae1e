/*
 * Turns milliseconds into a clock string and drops the hours part when it is zero.
 */
package app.util;

import app.util.time.AppUtils;

/**
 * Formats a duration in milliseconds as [hours:]minutes:seconds.
 */
public class DurationFormatter {


    public String formatDuration(long duration) {
        // Example: 3725000 ms gives hours 1, remainder 125000, minutes 2 and seconds 5, so the
        // result is "1:2:05"; minutes are not zero-padded.
        int hours = (int) (duration / 3600000L);
        long diff = (duration % 3600000L);
        int minutes = (int) diff / 60000;
        int seconds = (int) (diff % 60000L / 1000L);
        return (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? AppUtils.concatInt("0", seconds) : AppUtils.concatInt("", seconds));
    }
}
