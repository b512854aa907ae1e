/*
 * Abstract data-binding base for one small file-details row: inflate builds it from its layout,
 * and the constructor keeps the divider, icon, title, size and date views as final fields for a
 * caller to fill.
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

//based on fm_small_details_item
public abstract class FileDetailsItemBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  public FileDetailsItemBinding(Object l, View root0, int sdk, View divider, AppCompatImageView iconView, TextView titleText, TextView sizeText, TextView dateText) {
    super(l, root0, sdk);
    this.divider = divider;
    this.iconView = iconView;
    this.titleText = titleText;
    this.sizeText = sizeText;
    this.dateText = dateText;
  }

  /**
   * Passes root and attachToRoot straight through: with attachToRoot false, root only supplies
   * layout params and the row is not added; with true the inflated view is added to root at once.
   * A null root with false gives no parent layout params.
   */
  @NonNull
  public static FileDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FileDetailsItemBinding>inflateInternal(inflater, R.layout.fm_small_details_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
