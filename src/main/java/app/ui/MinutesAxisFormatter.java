/*
 * Labels axis values counted in minutes: above 60 as rounded hours, so 90 shows "2 h", while 60
 * shows "60 m".
 */
package app.ui;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public final class MinutesAxisFormatter extends IndexAxisValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return (value > 60) ? String.format("%.0f h", value / 60) : String.format("%.0f m", value);
    }
}
