package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for its layout. The generated subclass AppIconTitleBinding maps the views and hands
 * them in; callers reach them through these fields.
 */
public abstract class BaseAppIconTitleBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView appIconImg;

    @NonNull
    public final TextView titleTxt;

    protected BaseAppIconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appIconImg, TextView titleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIconImg = appIconImg;
        this.titleTxt = titleTxt;
    }
}
