/*
 * Abstract holder for the hide_fragment layout, exposing the list container and the item
 * RecyclerView; inflate builds the concrete binding through the data binding runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class HideFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * Of the four views passed in, only listContainer and itemList are kept as fields.
   */
  public HideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listContainer, TextView noDataText, RelativeLayout rootContainer,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.itemList = itemList;
  }

  @NonNull
  public static HideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal uses the binding class registered for R.layout.hide_fragment with the
    // default component; when attachToRoot is true and root is non-null, the inflated view is
    // added to root.
    return (HideFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hide_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
