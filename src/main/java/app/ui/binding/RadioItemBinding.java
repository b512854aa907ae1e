package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.files.listeners.OnSingleValueListener;
import app.model.ToneModel;

/**
 * Base binding for the item_tones layout. The generated subclass RadioItemBinding2 maps the views
 * and hands them in; callers reach them through these fields.
 */
public abstract class RadioItemBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton radioButton;

    /**
     * The tone the row shows.
     */
    @Nullable
    protected ToneModel mModel;

    /**
     * Told when the row is picked.
     */
    @Nullable
    protected OnSingleValueListener<ToneModel> mCallback;

    protected RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
}
