/*
 * Holds the two images of a flashlight test screen and its included toolbar binding, and inflates
 * the activity layout with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class FlashlightTestActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final LayoutNewToolbarBinding toolbarBinding;

  public FlashlightTestActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageOne, AppCompatImageView imageOne2,
      LayoutNewToolbarBinding toolbarBinding, AppCompatImageView imageTwo, MaterialTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    // The argument named imageOne2 is stored as imageTwo. The parameter named imageTwo and the
    // text view are not stored.
    this.imageTwo = imageOne2;
    this.toolbarBinding = toolbarBinding;
    // Registers the toolbar binding as contained in this one, so its rebind requests and
    // pending-binding runs go through this binding. It must follow the assignment above, or the
    // call would receive null.
    setContainedBinding(this.toolbarBinding);
  }

  @NonNull
  public static FlashlightTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates R.layout.activity_flashlight_test with no parent and no attachment, leaving the
    // caller to place the root view.
    return ViewDataBinding.<FlashlightTestActivityBinding>inflateInternal(inflater, R.layout.activity_flashlight_test, null, false, DataBindingUtil.getDefaultComponent());
  }
}
