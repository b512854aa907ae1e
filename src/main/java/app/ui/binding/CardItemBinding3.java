/*
 * Abstract binding for a card item with two text views and two bindable variables: an AppInfo item
 * and a listener of AppInfo values. A concrete subclass binds them to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.files.model.AppInfo;
import app.files.listeners.OnSingleValueListener;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    /**
     * Both bindable variables are plain public fields with no setter here, so assigning one does
     * not by itself request a rebind.
     */
    @Bindable
    public OnSingleValueListener<AppInfo> itemObservable;
    @Bindable
    public AppInfo item;

    public CardItemBinding3(final Object _bindingComponent, final View _root, final int _localFieldCount, final MaterialCardView parent, final TextView firstText, final TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
