/*
 * Abstract binding for a card row with two bindable values: the AppInfo item and a single-value
 * listener typed on AppInfo. Its constructor forwards only the component, root view and field
 * count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.files.listeners.OnSingleValueListener;
import app.files.model.AppInfo;

import com.google.android.material.card.MaterialCardView;

public abstract class CardTextBinding extends ViewDataBinding {
  @Bindable
  public AppInfo mItem;

  @Bindable
  public OnSingleValueListener<AppInfo> mItemsState;

  public CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
