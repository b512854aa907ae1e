package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the item_hidden_app layout. The generated subclass AlertAppBinding maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class IconTextBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    protected IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView secondIcon, AppCompatImageView firstIcon, TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondIcon = secondIcon;
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
