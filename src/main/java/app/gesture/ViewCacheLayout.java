/*
 * A FrameLayout carrying a mutable map from integer keys to views, which this class itself never
 * reads.
 */
package app.gesture;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class ViewCacheLayout extends FrameLayout {
    /**
     * Public and final, so callers share and edit one map.
     */
    public final HashMap<Integer, View> viewsById = new HashMap<>();

    public ViewCacheLayout(@NonNull Context context) {
        super(context);
    }


}
