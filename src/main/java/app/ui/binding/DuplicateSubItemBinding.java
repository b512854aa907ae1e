package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

/**
 * Base binding for the item_duplicate_file_sub layout. The generated subclass FileItemBinding2 maps
 * the views and hands them in; callers reach them through these fields.
 */
public abstract class DuplicateSubItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView pathText;

    protected DuplicateSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, AppCompatImageView iconImage, View divider, TextView dateText, TextView nameText, TextView pathText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.divider = divider;
        this.dateText = dateText;
        this.nameText = nameText;
        this.pathText = pathText;
    }

    @NonNull
    public static DuplicateSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_duplicate_file_sub; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static DuplicateSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DuplicateSubItemBinding>inflateInternal(inflater, R.layout.item_duplicate_file_sub, root, attachToRoot, component);
    }

    @NonNull
    public static DuplicateSubItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DuplicateSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DuplicateSubItemBinding>inflateInternal(inflater, R.layout.item_duplicate_file_sub, null, false, component);
    }

    public static DuplicateSubItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DuplicateSubItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DuplicateSubItemBinding) ViewDataBinding.bind(component, view, R.layout.item_duplicate_file_sub);
    }
}
