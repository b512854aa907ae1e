package app.chart;

import g.j.d.a.f.d_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import p.n.c.Intrinsics;

/**
 * Formats a chart value as the short day-of-week name of the
 * dd/MM/yyyy date found at that index of the list.
 */
public final class DayOfWeekAxisFormatter extends d_2 {
    public final List<String> dates;

    public DayOfWeekAxisFormatter(List<String> data) {
        Intrinsics.e(data, "data");
        dates = data;
    }

    @Override
    public String b(float v) {
        // The float is truncated toward zero, so 2.9 reads index 2; a value outside the list
        // throws IndexOutOfBoundsException.
        String dateTimeStr = dates.get((int) v);
        String dateFormatStr = "dd/MM/yyyy";
        Intrinsics.e(dateTimeStr, "dateTimeStr");
        Intrinsics.e(dateFormatStr, "dateFormatStr");
        Calendar calendar;
        try {
            calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(dateFormatStr, Locale.getDefault()).parse(dateTimeStr));
        } catch (Exception e2) {
            calendar = null;
        }
        // A string that fails to parse falls back to the current time, so the label shows today's
        // day instead of failing.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        Calendar calendar1=calendar;
        Intrinsics.d(calendar1, "calendar");
        Intrinsics.e(calendar1, "calendar");
        String dateTimeFormat = "EE";
        Intrinsics.e(dateTimeFormat, "dateTimeFormat");
        // "EE" gives the short day name in the default locale, e.g. "Mon".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateTimeFormat);
        String format = simpleDateFormat.format(calendar1.getTime());
        Intrinsics.d(format, "simpleDateFormat.format(calendar.time)");
        return format;
    }
}
