/*
 * Groups MediaEntity items under a heading. labelProvider rebuilds that heading from the current
 * groupBy, folderLabel and timestamp each time it is invoked, so later changes to those fields
 * alter the label. groupBy is a string key here, where FileDateGroup uses an integer, and this
 * code reads neither selected nor limit.
 */
package app.model;

import app.files.model.MediaEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DateGroup {
    public long timestamp;
    public long limit;

    public String folderLabel = "";
    /**
     * Only by_folder selects the folder label; this default and any other value take the date
     * path.
     */
    public String groupBy = "by_date";
    public ArrayList<MediaEntity> items = new ArrayList<>();

    // Folder label when grouped by folder, else "Today" or the formatted date of the timestamp
    public Function0<String> labelProvider = new Function0<String>() {
        @Override
        public final String invoke() {
            String folderName;
            if (Intrinsics.areEqual(groupBy, "by_folder")) {
                folderName = folderLabel;
            } else {
                long time = timestamp;
                Calendar calendar;
                // If building the calendar throws, calendar becomes null and the check below
                // throws instead of yielding a label.
                try {
                    calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(time);
                } catch (Exception e) {
                    calendar = null;
                }

                Intrinsics.checkNotNull(calendar);

                Intrinsics.checkNotNullParameter(calendar, "calendar");
                Calendar today = Calendar.getInstance();

                // Only the same calendar day in the default time zone counts as today.
                boolean isSameDay = today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                        && today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                        && today.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);

                if (isSameDay) {
                    folderName = "Today";
                } else {
                    Intrinsics.checkNotNullParameter(calendar, "calendar");
                    String dateTimeFormat = "MMMM dd, yyyy";
                    Intrinsics.checkNotNullParameter(dateTimeFormat, "dateTimeFormat");
                    // Month names follow the default locale and dd pads the day to two digits, so
                    // the fifth of a month shows as 05. A new formatter is created on each call.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateTimeFormat);
                    String format = simpleDateFormat.format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(calendar.time)");
                    folderName = format;
                }
            }
            return folderName;
        }
    };

    public boolean selected;
}
