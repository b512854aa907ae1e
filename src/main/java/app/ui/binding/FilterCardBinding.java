/*
 * Abstract data-binding base for a card with a switch and a title and subtitle text. It keeps
 * those three views plus two bindable variables: a value-change listener typed on
 * AntiPickPocketOptionsModel, and the selected model it applies to. The barrier and card view
 * passed to the constructor are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.files.listeners.OnValueChangedListener;
import app.model.AntiPickPocketOptionsModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class FilterCardBinding extends ViewDataBinding {

    @NonNull
    public final SwitchMaterial toggleSwitch;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    public OnValueChangedListener<AntiPickPocketOptionsModel> itemOptions;

    @Bindable
    public AntiPickPocketOptionsModel selectedItem;

    public FilterCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Barrier barrier,
                                MaterialCardView cardView,
                                SwitchMaterial toggleSwitch,
                                TextView titleText,
                                TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
