package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

/**
 * Base binding for the advance_search_list_item layout. The generated subclass FileInfoBinding maps
 * the views and hands them in; callers reach them through these fields.
 */
public abstract class AdvanceSearchItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppCompatImageView appIconImg;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView fileSizeTv;

    @NonNull
    public final RelativeLayout imagesRel;

    protected AdvanceSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, AppCompatImageView appIconImg, CheckBox checkBox, TextView subtitleView, TextView detailView, TextView fileSizeTv, RelativeLayout imagesRel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.appIconImg = appIconImg;
        this.checkBox = checkBox;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.fileSizeTv = fileSizeTv;
        this.imagesRel = imagesRel;
    }

    @NonNull
    public static AdvanceSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates advance_search_list_item; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static AdvanceSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdvanceSearchItemBinding>inflateInternal(inflater, R.layout.advance_search_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdvanceSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdvanceSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdvanceSearchItemBinding>inflateInternal(inflater, R.layout.advance_search_list_item, null, false, component);
    }

    public static AdvanceSearchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdvanceSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdvanceSearchItemBinding) ViewDataBinding.bind(component, view, R.layout.advance_search_list_item);
    }
}
