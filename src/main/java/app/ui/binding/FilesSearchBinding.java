package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the files_section_search layout. The generated subclass SearchBindingImpl maps
 * the views and hands them in; callers reach them through these fields.
 */
public abstract class FilesSearchBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText etsearchView;

    @NonNull
    public final TextInputLayout tilSearch;

    @NonNull
    public final View searchView;

    protected FilesSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText etsearchView, TextInputLayout tilSearch, View searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etsearchView = etsearchView;
        this.tilSearch = tilSearch;
        this.searchView = searchView;
    }

    @NonNull
    public static FilesSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates files_section_search; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static FilesSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FilesSearchBinding>inflateInternal(inflater, R.layout.files_section_search, root, attachToRoot, component);
    }

    @NonNull
    public static FilesSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilesSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FilesSearchBinding>inflateInternal(inflater, R.layout.files_section_search, null, false, component);
    }

    public static FilesSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FilesSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FilesSearchBinding) ViewDataBinding.bind(component, view, R.layout.files_section_search);
    }
}
