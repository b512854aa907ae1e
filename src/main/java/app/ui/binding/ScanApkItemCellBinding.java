/*
 * Abstract data-binding base for a list-cell layout that exposes its close button, container,
 * action text, description and title as fields. The static inflate method inflates the cell layout
 * through the data binding library with its default component and returns the binding that the
 * library creates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class ScanApkItemCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView actionText;
  @NonNull
  public final TextView descText;
  @NonNull
  public final TextView titleText;

  public ScanApkItemCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, AppCompatImageView appIcon, TextView titleText,
      RelativeLayout iconLayout, ImageButton closeButton, LinearLayout textLayout, TextView descText,
      LinearLayout container, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.actionText = actionText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @NonNull
  public static ScanApkItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. Root may be null, in which
    // case no parent layout params are applied.
    return ViewDataBinding.<ScanApkItemCellBinding>inflateInternal(inflater, R.layout.scan_apk_item_cell, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
