/*
 * Formats each chart value with no decimals, rounding half up: 2.5 shows as 3, 2.4 as 2.
 */
package app.ui;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.Arrays;

public final class RoundedValueFormatter extends IndexAxisValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format("%.0f", Arrays.copyOf(new Object[]{value}, 1));

    }
}
