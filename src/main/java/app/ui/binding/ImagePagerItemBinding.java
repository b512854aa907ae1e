/*
 * Binding for a pager page that holds a zoomable PhotoView, a close icon and a page text. It can
 * inflate image_pager_item_cell against a given parent.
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

import com.github.chrisbanes.photoview.PhotoView;

public abstract class ImagePagerItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView pageText;

  public ImagePagerItemBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView closeIcon, PhotoView photoView, TextView pageText) {
    super(bindingComponent, root, localFieldCount);
    this.closeIcon = closeIcon;
    this.photoView = photoView;
    this.pageText = pageText;
  }

  @NonNull
  public static ImagePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentView, boolean attacherToRoot) {
    // The parent supplies layout params for the root. When attacherToRoot is true, the view is
    // also added to that parent. When it is false, the caller must add the returned root itself.
    return ViewDataBinding.<ImagePagerItemBinding>inflateInternal(inflater, R.layout.image_pager_item_cell, parentView,
        attacherToRoot, DataBindingUtil.getDefaultComponent());
  }
}
