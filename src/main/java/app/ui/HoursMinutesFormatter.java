/*
 * Formats chart values using the owning screen-time fragment's rangeMode, read on each call.
 * Values below 1 get an empty label. Mode 2 passes the truncated value and " m" to
 * AppUtils.appendIntToString. Any other mode shows the truncated value divided by 100 as whole
 * hours, so 250 gives "2 h".
 */
package app.ui;

import app.util.time.AppUtils;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class HoursMinutesFormatter extends ValueFormatter {
    public final ScreenTimeFragment owner;

    public HoursMinutesFormatter(ScreenTimeFragment screenTimeFragment) {
        this.owner = screenTimeFragment;
    }

    @Override
    public String getFormattedValue(float f) {
        if (!(f < 1.0f)) {
            int i = owner.rangeMode;
            if (i == 0) {
                int mHours = ((int) f) / 100;
                return mHours + " h";
            } else if (i != 2) {
                int mHours = ((int) f) / 100;
                return mHours + " h";
            } else {
                return AppUtils.appendIntToString(new StringBuilder(), (int) f, " m");
            }
        } else {
            return "";
        }
    }
}
