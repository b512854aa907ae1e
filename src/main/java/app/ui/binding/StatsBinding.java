/*
 * Base binding for a layout of four text views with a bindable BreachInfo model. Subclasses supply
 * the views and fill them from statsModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.BreachInfo;

import com.google.android.material.textview.MaterialTextView;

public abstract class StatsBinding extends ViewDataBinding  {
    @Bindable
    public BreachInfo statsModel;
    @NonNull
    public final MaterialTextView firstText;
    @NonNull
    public final MaterialTextView fourthText;
    @NonNull
    public final MaterialTextView secondText;
    @NonNull
    public final MaterialTextView thirdText;

    /**
     * Of the seven views passed in, only firstText2, secondText2, thirdText2 and fourthText2 are
     * kept as fields.
     */
    public StatsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView firstTextView, MaterialTextView firstText2, MaterialTextView secondTextView, MaterialTextView secondText2, MaterialTextView thirdTextView, MaterialTextView thirdText2, MaterialTextView fourthText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText2;
        this.secondText = secondText2;
        this.thirdText = thirdText2;
        this.fourthText = fourthText2;
    }
}
