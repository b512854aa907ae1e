/*
 * Declares the views of a file grid cell (a checkbox, a thumbnail, an arrow, a drag handle, a name
 * label and a separator) and inflates new_file_grid_item through data binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class NewFileGridItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView dragImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View separatorView;

  public NewFileGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, CheckBox checkBox, AppCompatImageView thumbImage,
      AppCompatImageView arrowImage, AppCompatImageView dragImage, TextView nameText,
      View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.thumbImage = thumbImage;
    this.arrowImage = arrowImage;
    this.dragImage = dragImage;
    this.nameText = nameText;
    this.separatorView = separatorView;
  }

  @NonNull
  public static NewFileGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NewFileGridItemBinding>inflateInternal(inflater, R.layout.new_file_grid_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
