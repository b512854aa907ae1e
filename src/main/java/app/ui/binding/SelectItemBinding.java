package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the item_cleaner_sub layout. The generated subclass FileGridItemBinding maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class SelectItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView appsCountTxt;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RelativeLayout itemRel;

    @NonNull
    public final LinearLayout sizeCheckLin;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    protected SelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appsCountTxt, CheckBox checkBox, AppCompatImageView icon, RelativeLayout itemRel, LinearLayout sizeCheckLin, TextView titleText, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appsCountTxt = appsCountTxt;
        this.checkBox = checkBox;
        this.icon = icon;
        this.itemRel = itemRel;
        this.sizeCheckLin = sizeCheckLin;
        this.titleText = titleText;
        this.descText = descText;
    }
}
