package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the item_utility layout. The generated subclass IconHeadingBinding2 maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class IconTextBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icn;

    @NonNull
    public final TextView txtHeading;

    protected IconTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icn, TextView txtHeading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icn = icn;
        this.txtHeading = txtHeading;
    }
}
