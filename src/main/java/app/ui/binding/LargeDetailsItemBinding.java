/*
 * Abstract data-binding base for one file row with a divider, a type icon and name, size and date
 * texts. The constructor stores the file-named parameters under shorter public fields. inflate
 * creates the row from its layout, using the default binding component and the caller's parent and
 * attach choice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class LargeDetailsItemBinding
        extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView dateText;

    /**
     * Three TextViews arrive in the order name, size, date. Passing them in another order would
     * show values in the wrong slots without any error.
     */
    public LargeDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, AppCompatImageView typeIcon, TextView fileName, TextView fileSize, TextView fileDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.iconView = typeIcon;
        this.nameText = fileName;
        this.sizeText = fileSize;
        this.dateText = fileDate;
    }

    /**
     * For a RecyclerView row, pass the parent with attachToRoot false. The parent's layout params
     * then apply while the RecyclerView attaches the view itself.
     */
    @NonNull
    public static LargeDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return (LargeDetailsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fm_large_details_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
