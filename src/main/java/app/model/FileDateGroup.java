/*
 * Groups File objects under a heading. labelProvider computes that heading anew on each invoke
 * from the current groupBy, folderLabel and timestamp. A groupBy of 0 yields the folder label. The
 * constructor sets groupBy to 1, so new groups take the date path, which shows Today for the
 * current day and a long date otherwise.
 */
package app.model;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FileDateGroup {

    // Folder label when groupBy is 0, else "Today" or the formatted date of the timestamp
    public Function0<String> labelProvider = new Function0<String>() {
        @Override
        public final String invoke() {
            String label;
            if (FileDateGroup.this.groupBy == 0) {
                label = FileDateGroup.this.folderLabel;
            } else {
                long timestamp = FileDateGroup.this.timestamp;
                Calendar calendar;
                // If building the calendar throws, calendar stays null and the check below throws
                // instead of returning a label.
                try {
                    calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(timestamp);
                } catch (Exception e) {
                    calendar = null;
                }
                Intrinsics.checkNotNull(calendar);
                Intrinsics.checkNotNullParameter(calendar, "calendar");
                Calendar today = Calendar.getInstance();
                // Year, month and day of month are compared in the default time zone.
                boolean isToday = today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);
                if (isToday) {
                    label = "Today";
                } else {
                    Intrinsics.checkNotNullParameter(calendar, "calendar");
                    // Month names follow the default locale and dd pads single-digit days, so the
                    // fifth of a month shows as 05.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy");
                    label = simpleDateFormat.format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(label, "simpleDateFormat.format(calendar.time)");
                }
            }
            return label;
        }
    };

    public int groupBy;
    public long timestamp;

    public String folderLabel = "";
    public boolean selected;
    public long limit;

    /**
     * Starts as Kotlin's empty list, so reading files before setFiles gives an empty list rather
     * than null.
     */
    public List<? extends File> files = EmptyList.INSTANCE;

    public FileDateGroup() {
       this.groupBy = 1;
    }

    public final  void setFiles(List<? extends File> files) {
        // Rejects null, so setFiles cannot put null into files.
        Intrinsics.checkNotNullParameter(files, "<set-?>");
        this.files = files;
    }
}
