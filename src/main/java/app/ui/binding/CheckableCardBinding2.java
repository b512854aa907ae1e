/*
 * Abstract binding base for a checkable card layout. Its constructor forwards the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckableCardBinding2 extends ViewDataBinding {

    public CheckableCardBinding2(Object bindingComponent, View root, int localFieldCount, MaterialCardView itemCard, MaterialCheckBox checkBox
            , TextView titleText, TextView summaryText) {
        super(bindingComponent, root, localFieldCount);
    }
}
