/*
 * Groups attachment items under one day, marked by timestamp. The section's label is produced
 * lazily, not stored. Each invoke of label reads the current timestamp and compares it with the
 * device clock at that moment. Setting timestamp after construction, or showing the section on a
 * later day, changes the text that label returns.
 */
package app.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateSection {
    public boolean isToday;
    public Function0<String> label;
    public ArrayList<AttachmentItem> entries;
    public long timestamp;

    public DateSection() {
        // Yields "Today" for the current day, otherwise the date as dd/MM/yyyy
        final class DateLabelProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Read at invoke time, not at construction, so the label follows any later change
                // to timestamp.
                long timestamp = DateSection.this.timestamp;
                Calendar calendar;
                try {
                    calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(timestamp);
                } catch (Exception ignored) {
                    calendar = null;
                }
                // The catch sets calendar to null, so a failure there surfaces here as a Kotlin
                // null-check failure instead of a silent default.
                Intrinsics.checkNotNull(calendar);
                Intrinsics.checkNotNullParameter(calendar, "calendar");
                Calendar today = Calendar.getInstance();
                // Only year, month and day are compared, so any time on the current day gives
                // Today. Other days go through SimpleDateFormat with the default locale. Because
                // Calendar.getInstance uses the default time zone, the day boundary follows the
                // device's zone.
                String label = today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                        today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                        today.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
                        ? "Today"
                        : new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
                return label;
            }

            public DateLabelProvider() {
                super(0);
            }

        }
        label = new DateLabelProvider();
        // Starts empty; callers add the items for this day.
        this.entries = new ArrayList<>();
    }
}
