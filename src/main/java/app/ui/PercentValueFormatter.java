/*
 * Appends " %" to the float's default string form, so 12.5f gives "12.5 %" and 40f gives "40.0 %".
 */
package app.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class PercentValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return value + " %";
    }
}
