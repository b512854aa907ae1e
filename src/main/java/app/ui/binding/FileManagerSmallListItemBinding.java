/*
 * Holds the divider, icon and label of a small file manager list row, and inflates that row
 * layout. The constructor stores cardImg as iconView and cardTxt as labelText.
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

public abstract class FileManagerSmallListItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelText;

  public FileManagerSmallListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, AppCompatImageView cardImg, TextView cardTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.iconView = cardImg;
    this.labelText = cardTxt;
  }

  @NonNull
  public static FileManagerSmallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.fm_small_list_item with the default binding component. When parent is
    // null, nothing is attached, whatever attachToParent says.
    return ViewDataBinding.<FileManagerSmallListItemBinding>inflateInternal(inflater, R.layout.fm_small_list_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
