/*
 * Abstract binding for a label with an icon and a text view. It keeps the text view and a bindable
 * text string; because the string is a plain public field, assigning it does not request a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class LabelBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView labelView;
    @Bindable
    public String text;

    public LabelBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatImageView iconView, final MaterialTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }
}
