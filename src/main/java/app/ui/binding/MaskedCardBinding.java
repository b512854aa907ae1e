/*
 * Abstract binding for an item inside a MaskedCardView with two text views and two bindable
 * variables: an AppInfo item and a listener of AppInfo values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.files.model.AppInfo;
import app.files.listeners.OnSingleValueListener;
import landatro.device.manager.utils.MaskedCardView;

public abstract class MaskedCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    /**
     * These bindable variables are plain public fields with no setter here, so assigning one does
     * not request a rebind on its own.
     */
    @Bindable
    public OnSingleValueListener<AppInfo> itemObservable;
    @Bindable
    public AppInfo item;

    public MaskedCardBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final MaskedCardView parent, final TextView firstText, final TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
