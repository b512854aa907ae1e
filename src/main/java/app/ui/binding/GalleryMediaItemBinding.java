/*
 * Abstract data-binding base for one gallery media item: inflate builds it from the
 * item_gallery_media layout, and the constructor keeps five image views and a caption text view as
 * final fields. The class holds references only; callers load images and set the caption through
 * these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

//based on item_gallery_media
public abstract class GalleryMediaItemBinding extends ViewDataBinding {

  /**
   * The five image fields follow the constructor's argument order, first to fifth, so the caller
   * must pass the views in that order.
   */
  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatImageView fifthImage;

  @NonNull
  public final MaterialTextView captionText;

  public GalleryMediaItemBinding(Object l, View root0, int sdk, Barrier barrier1, Barrier barrier2, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, AppCompatImageView fourthImage, AppCompatImageView fifthImage, MaterialTextView captionText) {
    super(l, root0, sdk);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.captionText = captionText;
  }

  /**
   * root and attachToRoot are passed through unchanged: false only borrows root's layout params,
   * true adds the new view to root immediately, and a null root gives no parent layout params.
   */
  @NonNull
  public static GalleryMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<GalleryMediaItemBinding>inflateInternal(inflater, R.layout.item_gallery_media, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
