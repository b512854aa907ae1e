/*
 * Base binding for a row with a primary and a secondary text. It exposes a FileItem and an
 * OnSingleValueListener for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.FileItem;
import app.files.listeners.OnSingleValueListener;

public abstract class TextPairBinding extends ViewDataBinding  {
    @Bindable
    public OnSingleValueListener itemModel;
    @NonNull
    public final AppCompatTextView primaryText;
    @Bindable
    public FileItem dataModel;
    @NonNull
    public final AppCompatTextView secondaryText;

    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView primaryText2, AppCompatTextView secondaryText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText2;
        this.secondaryText = secondaryText2;
    }
}
