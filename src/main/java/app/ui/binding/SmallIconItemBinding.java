/*
 * Binding for a small item with an avatar image, a name text and a divider view, with an inflate
 * method that takes a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class SmallIconItemBinding extends ViewDataBinding {

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final TextView nameText;

  public SmallIconItemBinding(Object bindingComponent, View root, int localFieldCount,
      View dividerView, AppCompatImageView avatarImage, TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.dividerView = dividerView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @NonNull
  public static SmallIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentView, boolean attacherToRoot) {
    // Inflates fm_small_icon_item with the default binding component. The parent supplies layout
    // params, and the view is added to it only when attacherToRoot is true. RecyclerView adapters
    // must pass false, since the list adds item views itself.
    return ViewDataBinding.<SmallIconItemBinding>inflateInternal(inflater, R.layout.fm_small_icon_item, parentView,
        attacherToRoot, DataBindingUtil.getDefaultComponent());
  }
}
