package app.ui;

import g.j.d.a.f.e_2;

public final class PercentValueFormatter2 extends e_2 {
    @Override
    public String b(float value) {
        // The float is printed unrounded, e.g. 12.5f gives "12.5 %".
        return value + " %";
    }
}
