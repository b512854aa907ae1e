/*
 * Builds Calendar instances set to a given or the current time, optionally cut back to the start
 * of a unit, and turns them or raw millisecond durations into text. The two getCalendar forms and
 * getTodayCalendar share the same truncation steps. formatMillis passes getCalendar's result to
 * formatCalendar, while formatDuration and formatElapsed split a duration into units with
 * TimeUnit. Calendars use strict field checking and take Sunday as the first day of the week.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import landatro.device.manager.pro.R;

import app.util.time.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class DateUtils {

	public static final DateUtils instance = new DateUtils();

	/* every bit set in defaultsMask replaces the matching argument with its default value */
	public static Calendar getCalendar(DateUtils dateUtils, long date, boolean startOfEpoch, boolean startOfWeek, boolean startOfDay, boolean startOfHour, boolean startOfMinute, boolean startOfSecond, int defaultsMask) {
		// Bits: 1 is date (defaults to now), 2 startOfEpoch, 4 startOfWeek, 8 startOfDay, 16
		// startOfHour, 32 startOfMinute, 64 startOfSecond; each flag defaults to false.
		if ((defaultsMask & 1) != 0) {
			date = Calendar.getInstance().getTimeInMillis();
		}
		if ((defaultsMask & 2) != 0) {
			startOfEpoch = false;
		}
		if ((defaultsMask & 4) != 0) {
			startOfWeek = false;
		}
		if ((defaultsMask & 8) != 0) {
			startOfDay = false;
		}
		if ((defaultsMask & 16) != 0) {
			startOfHour = false;
		}
		if ((defaultsMask & 32) != 0) {
			startOfMinute = false;
		}
		if ((defaultsMask & 64) != 0) {
			startOfSecond = false;
		}
		Calendar calendar = Calendar.getInstance();
		// Non-lenient, so an out-of-range field value throws when the time is next computed rather
		// than rolling over.
		calendar.setLenient(false);
		calendar.setFirstDayOfWeek(1);
		calendar.setTimeInMillis(date);
		// Fields 5, 2 and 1 are day of month, month and year, so the date moves to 1 January 1970
		// while the time of day stays.
		if (startOfEpoch) {
			calendar.set(5, 1);
			calendar.set(2, 0);
			calendar.set(1, 1970);
		}
		if (startOfWeek) {
			// Field 7 is day of week, and 1 is Sunday, matching the first day set above; the time
			// is then cleared to midnight.
			calendar.set(7, 1);
			calendar.set(11, 0);
			calendar.set(12, 0);
			calendar.set(13, 0);
			calendar.set(14, 0);
		}
		// The flags are independent, but startOfDay also clears every field that startOfHour and
		// the later flags would.
		if (startOfDay) {
			calendar.set(11, 0);
			calendar.set(12, 0);
			calendar.set(13, 0);
			calendar.set(14, 0);
		}
		if (startOfHour) {
			calendar.set(12, 0);
			calendar.set(13, 0);
			calendar.set(14, 0);
		}
		if (startOfMinute) {
			calendar.set(13, 0);
			calendar.set(14, 0);
		}
		if (startOfSecond) {
			calendar.set(14, 0);
		}
		Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
		return calendar;
	}

	/**
	 * The form callers use with only the leading flags given (startOfEpoch, startOfWeek, startOfDay,
	 * startOfHour, startOfMinute, startOfSecond); the flags left out are false.
	 */
	public static Calendar getCalendar(long date, boolean... flags) {
		// Pads missing flags with false and drops any past the sixth, so getCalendar(t, false,
		// false, true) gives t at midnight; mask 0 keeps every given argument.
		boolean[] f = java.util.Arrays.copyOf(flags, 6);
		return getCalendar(instance, date, f[0], f[1], f[2], f[3], f[4], f[5], 0);
	}

	/* every bit set in defaultsMask replaces the matching argument with its default value */
	public static Calendar getTodayCalendar(DateUtils dateUtils, boolean startOfEpoch, boolean startOfDay, boolean startOfHour, boolean startOfMinute, boolean startOfSecond, int defaultsMask) {
		// Bits here: 1 startOfEpoch, 2 startOfDay, 4 startOfHour, 8 startOfMinute, 16
		// startOfSecond; there is no date or week option.
		if ((defaultsMask & 1) != 0) {
			startOfEpoch = false;
		}
		if ((defaultsMask & 2) != 0) {
			startOfDay = false;
		}
		if ((defaultsMask & 4) != 0) {
			startOfHour = false;
		}
		if ((defaultsMask & 8) != 0) {
			startOfMinute = false;
		}
		if ((defaultsMask & 16) != 0) {
			startOfSecond = false;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setLenient(false);
		calendar.setFirstDayOfWeek(1);
		calendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
		if (startOfEpoch) {
			calendar.set(5, 1);
			calendar.set(2, 0);
			calendar.set(1, 1970);
		}
		if (startOfDay) {
			calendar.set(11, 0);
			calendar.set(12, 0);
			calendar.set(13, 0);
			calendar.set(14, 0);
		}
		if (startOfHour) {
			calendar.set(12, 0);
			calendar.set(13, 0);
			calendar.set(14, 0);
		}
		if (startOfMinute) {
			calendar.set(13, 0);
			calendar.set(14, 0);
		}
		if (startOfSecond) {
			calendar.set(14, 0);
		}
		Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
		return calendar;
	}

	public final String formatMillis(long milli, String dateTimeFormat) {
		Intrinsics.checkNotNullParameter(dateTimeFormat, "dateTimeFormat");
		// 126 is 2+4+8+16+32+64, which forces every truncation flag off while bit 1 stays clear,
		// so the calendar holds milli unchanged.
		return formatCalendar(getCalendar(instance, milli, false, false, false, false, false, false, 126), dateTimeFormat);
	}

	public final String formatCalendar(Calendar calendar, String dateTimeFormat) {
		Intrinsics.checkNotNullParameter(calendar, "calendar");
		Intrinsics.checkNotNullParameter(dateTimeFormat, "dateTimeFormat");
		// A new formatter is made on each call, using the default locale and time zone.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateTimeFormat);
		String format = simpleDateFormat.format(calendar.getTime());
		Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(calendar.time)");
		return format;

	}


	/* duration in milliseconds, spelled out in days, hours, minutes and seconds */
	public final String formatDuration(long duration) {
		// 90061000 ms splits into 1 day, 1 hour, 1 minute and 1 second and is written "1 day 1
		// hour 1 minute 1 second"; units that come out zero are left out, and a duration under one
		// second yields an empty string.
		int days = (int) TimeUnit.MILLISECONDS.toDays(duration);
		long hours = TimeUnit.MILLISECONDS.toHours(duration) - TimeUnit.DAYS.toHours(days);
		long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours);
		long second = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);
		String str = "";
		if (days != 0) str = AppUtils.newBuilderStringIntString(str, days, " day").append(((days > 1) ? "s " : " ")).toString();
		if (hours != 0L) str = str + hours + " hour" + ((hours > 1) ? "s " : " ");
		if (minutes != 0L) str = str + minutes + " minute" + ((minutes > 1) ? "s " : " ");
		if (second != 0L) str = str + second + " second" + ((second > 1) ? "s" : "");
		return str;
	}


	/**
	 * @param duration duration in milli seconds
	 */
	public final String formatElapsed(Context context, long duration) {
		StringBuilder str = new StringBuilder();
		// Hours are not reduced by whole days, so 26 hours reads as 26 hours rather than a day and
		// two hours.
		long hours = TimeUnit.MILLISECONDS.toHours(duration);
		long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(hours);
		if (hours > 0) {
			Resources resources = (context != null) ? context.getResources() : null;
			str.append(hours).append(" ").append((resources != null) ? resources.getQuantityString(R.plurals.plural_hours, (int) hours) : null);
		}
		if (minutes > 0) {
			if (!InputUtils.isBlank(str)) str.append(",").append(" ");
			Resources resources = (context != null) ? context.getResources() : null;
			str.append(minutes).append(" ").append((resources != null) ? resources.getQuantityString(R.plurals.plural_minutes, (int) minutes) : null);
		}
		// Non-zero durations under a minute fall here; a negative duration matches none of these
		// cases and returns an empty string.
		if (InputUtils.isBlank(str) && duration > 0) str.append("Less than 1 Minute");
		if (duration == 0L) str.append("0 minutes");
		return str.toString();
	}
}
