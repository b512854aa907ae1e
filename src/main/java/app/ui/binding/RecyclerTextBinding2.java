package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

/**
 * Base binding for the item_duplicate_file_main layout. The generated subclass
 * DuplicateFilesBinding2 maps the views and hands them in; callers reach them through these fields.
 */
public abstract class RecyclerTextBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView txtFreeAbleSizeCount;

    protected RecyclerTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView subtitleText, TextView titleText, TextView txtFreeAbleSizeCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.txtFreeAbleSizeCount = txtFreeAbleSizeCount;
    }

    @NonNull
    public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_duplicate_file_main; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerTextBinding2>inflateInternal(inflater, R.layout.item_duplicate_file_main, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerTextBinding2>inflateInternal(inflater, R.layout.item_duplicate_file_main, null, false, component);
    }

    public static RecyclerTextBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerTextBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (RecyclerTextBinding2) ViewDataBinding.bind(component, view, R.layout.item_duplicate_file_main);
    }
}
