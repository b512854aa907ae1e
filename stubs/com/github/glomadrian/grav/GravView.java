// Stand-in for Grav's GravView: a plain view (no particle animation), written from the app's calls.
package com.github.glomadrian.grav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GravView extends View {
    public GravView(Context context) {
        super(context);
    }

    public GravView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
