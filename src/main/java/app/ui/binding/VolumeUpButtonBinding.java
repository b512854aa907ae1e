/*
 * Holds the views of the volume-up button screen: left and right icons, a label text and a nested
 * toolbar binding. It inflates activity_volume_up_button with the default binding component,
 * detached from any parent. The constructor registers the toolbar binding as contained.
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

public abstract class VolumeUpButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final NewToolbarBinding includedBinding;

  @NonNull
  public final AppCompatImageView rightIcon;

  public VolumeUpButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatImageView imageView1, ConstraintLayout constraintLayout,
      NewToolbarBinding includedBinding, AppCompatImageView imageView2, MaterialTextView textView2,
      MaterialTextView texView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields take arguments by position, not by name. leftIcon is imageView, rightIcon is
    // imageView1, and labelText is the last argument, texView.
    this.leftIcon = imageView;
    this.rightIcon = imageView1;
    this.includedBinding = includedBinding;
    // This runs after the field is assigned and makes this binding the toolbar's containing
    // binding. The toolbar's rebind requests then go through here.
    setContainedBinding(this.includedBinding);
    this.labelText = texView;
  }

  @NonNull
  public static VolumeUpButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and attachToRoot is false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<VolumeUpButtonBinding>inflateInternal(inflater, R.layout.activity_volume_up_button, null, false, DataBindingUtil.getDefaultComponent());
  }
}
