/*
 * Abstract data-binding base for a layout containing a ViewFlipper, kept as its one field once
 * ViewDataBinding's own setup in the constructor has run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.filemanager.view.ListRecyclerView;

public abstract class FlipperListBinding extends ViewDataBinding {

    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * The sdk argument goes to ViewDataBinding as its local field count; viewFlipper is assigned
     * only after that call returns.
     */
    public FlipperListBinding(Object l, View root0, int sdk, TextView textView1, TextView textView2, RelativeLayout toolbarLayout, TextView textView3, TextView textView4, ViewFlipper viewFlipper, FrameLayout placeholderLayout, ListRecyclerView recyclerView) {
        super(l, root0, sdk);
        this.viewFlipper = viewFlipper;
    }
}
