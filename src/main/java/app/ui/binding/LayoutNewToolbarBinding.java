package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base binding for the layout_new_toolbar layout: the toolbar with its centred title. Screens that
 * include the toolbar reach its views through here; the mapper builds the concrete subclass.
 */
public abstract class LayoutNewToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialToolbar toolbarParent;

    @NonNull
    public final TextView toolbarTitleTv;

    protected LayoutNewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, MaterialToolbar toolbarParent, TextView toolbarTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbarParent = toolbarParent;
        this.toolbarTitleTv = toolbarTitleTv;
    }

    @NonNull
    public static LayoutNewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates layout_new_toolbar; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static LayoutNewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutNewToolbarBinding>inflateInternal(inflater, R.layout.layout_new_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutNewToolbarBinding>inflateInternal(inflater, R.layout.layout_new_toolbar, null, false, component);
    }

    public static LayoutNewToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNewToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutNewToolbarBinding) ViewDataBinding.bind(component, view, R.layout.layout_new_toolbar);
    }
}
