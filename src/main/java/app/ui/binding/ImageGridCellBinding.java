/*
 * Holds the caption text and thumbnail image of an image grid cell layout. It inflates that layout
 * with the default binding component, attached to a parent or not as the caller chooses.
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

public abstract class ImageGridCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionText;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  public ImageGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, AppCompatImageView imageView3) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields take arguments by position: captionText is textView and thumbnailImage is
    // imageView3.
    this.captionText = textView;
    this.thumbnailImage = imageView3;
  }

  @NonNull
  public static ImageGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the root the parent's layout params without
    // adding it to the parent. With a null parent, no layout params are applied.
    return ViewDataBinding.<ImageGridCellBinding>inflateInternal(inflater, R.layout.fm_image_grid_cell, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
