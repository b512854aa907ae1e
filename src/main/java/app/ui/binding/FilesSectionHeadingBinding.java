package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for the files_section_heading layout. The generated subclass HeadingBinding maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class FilesSectionHeadingBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView headingView;

    protected FilesSectionHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView headingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingView = headingView;
    }

    @NonNull
    public static FilesSectionHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates files_section_heading; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static FilesSectionHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FilesSectionHeadingBinding>inflateInternal(inflater, R.layout.files_section_heading, root, attachToRoot, component);
    }

    @NonNull
    public static FilesSectionHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilesSectionHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FilesSectionHeadingBinding>inflateInternal(inflater, R.layout.files_section_heading, null, false, component);
    }

    public static FilesSectionHeadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FilesSectionHeadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FilesSectionHeadingBinding) ViewDataBinding.bind(component, view, R.layout.files_section_heading);
    }
}
