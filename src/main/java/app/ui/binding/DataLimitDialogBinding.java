/*
 * Gives typed access to a limit dialog's three text views and its number picker. The static
 * inflate creates the binding for R.layout.dialog_data_limit through the data-binding runtime,
 * which builds the concrete binding class registered for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class DataLimitDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView limitLabel;
    @NonNull
    public final TextView limitValue;
    @NonNull
    public final TextView unitLabel;
    @NonNull
    public final NumberPicker numberPicker;

    public DataLimitDialogBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView limitLabel,
            TextView limitValue,
            TextView unitLabel,
            NumberPicker numberPicker) {

        // The local field count tells ViewDataBinding how many observable-field slots to reserve
        // for this binding.
        super(_bindingComponent, _root, _localFieldCount);

        this.limitLabel = limitLabel;
        this.limitValue = limitValue;
        this.unitLabel = unitLabel;
        this.numberPicker = numberPicker;
    }

    @NonNull
    public static DataLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // This is the app-wide default component. It is null unless one has been set through
        // DataBindingUtil.setDefaultComponent.
        DataBindingComponent dbComponent = DataBindingUtil.getDefaultComponent();
        // As with LayoutInflater, attachToParent true adds the new view to parent. parent may be
        // null only when attachToParent is false.
        return ViewDataBinding.inflateInternal(inflater,
                        R.layout.dialog_data_limit,
                        parent,
                        attachToParent,
                        dbComponent);
    }
}
