/*
 * Turns a chart axis value into a short weekday label. The float is cut to an index into dates,
 * and the dd/MM/yyyy string found there is parsed into a Calendar. That date is then printed with
 * pattern "EE". A string that fails to parse falls back to the current date, so it is labelled
 * with today's weekday.
 */
package app.chart;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Formats a chart value as the short day-of-week name of the
 * dd/MM/yyyy date found at that index of the list.
 */
public final class DayOfWeekAxisFormatter extends IndexAxisValueFormatter {
    public final List<String> dates;

    public DayOfWeekAxisFormatter(List<String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        dates = data;
    }

    @Override
    public String getFormattedValue(float v) {
        // The cast drops the fraction, so 2.9 reads dates[2]; an index outside the list throws
        // from get.
        String dateTimeStr = dates.get((int) v);
        String dateFormatStr = "dd/MM/yyyy";
        Intrinsics.checkNotNullParameter(dateTimeStr, "dateTimeStr");
        Calendar calendar;
        try {
            calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(dateFormatStr, Locale.getDefault()).parse(dateTimeStr));
        } catch (Exception e) {
            calendar = null;
        }
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        String dateTimeFormat = "EE";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateTimeFormat);
        String format = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(calendar.time)");
        return format;
    }
}
