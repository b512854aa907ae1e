package app.ui;

import g.j.d.a.f.d_2;

import java.util.Arrays;

public final class RoundedValueFormatter extends d_2 {
    @Override
    public String b(float value) {
        // Rounds half up with no decimals, e.g. 2.5 becomes "3".
        return String.format("%.0f", Arrays.copyOf(new Object[]{value}, 1));

    }
}
