/*
 * Holds two images, a title text and the included toolbar binding of a volume down button screen,
 * and inflates activity_volume_down_button with no parent. The lock screen container, its image
 * and the subtitle text are received by the constructor but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class VolumeDownButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final LayoutNewToolbarBinding toolbarBinding;

  @NonNull
  public final MaterialTextView titleText;

  public VolumeDownButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageOne, AppCompatImageView imageTwo,
      ConstraintLayout lockScreenToggleContainer, LayoutNewToolbarBinding toolbarBinding,
      AppCompatImageView lockScreenImage, MaterialTextView subtitleText, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.toolbarBinding = toolbarBinding;
    // Marks the toolbar binding as contained in this one, so its rebind requests and
    // pending-binding runs pass through this binding. It must follow the assignment, or null would
    // be registered.
    setContainedBinding(this.toolbarBinding);
    this.titleText = titleText;
  }

  @NonNull
  public static VolumeDownButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with the default binding component, with no parent and no attachment,
    // leaving the caller to place the root.
    return ViewDataBinding.<VolumeDownButtonBinding>inflateInternal(inflater, R.layout.activity_volume_down_button, null, false, DataBindingUtil.getDefaultComponent());
  }
}
