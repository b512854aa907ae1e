package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the layout_app_logo layout. The generated subclass IconTitleBinding maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class IconRowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icn;

    @NonNull
    public final TextView txtSubTitle;

    @NonNull
    public final TextView txtTitle;

    protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icn, TextView txtSubTitle, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icn = icn;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }
}
