package app.ui;

import g.j.d.a.f.d_2;

public final class HoursMinutesFormatter2 extends d_2 {
    @Override
    public String b(float value) {
        // Above 60 it shows rounded hours, e.g. 90 gives "2 h", while exactly 60 gives "60 m".
        return (value > 60) ? String.format("%.0f h", value / 60) : String.format("%.0f m", value);
    }
}
