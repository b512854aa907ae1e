package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Toolbar binding as the screens that include layout_new_toolbar declare it. It holds the same
 * views as LayoutNewToolbarBinding, so a binding built for the layout serves callers of either
 * type.
 */
public abstract class NewToolbarBinding extends LayoutNewToolbarBinding {

    protected NewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, MaterialToolbar toolbarParent, TextView toolbarTitleTv) {
        super(_bindingComponent, _root, _localFieldCount, rootLayout, toolbarParent, toolbarTitleTv);
    }
}
