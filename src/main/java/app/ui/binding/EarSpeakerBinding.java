/*
 * Declares the ear speaker screen's binding, with two image views and an included toolbar binding,
 * plus an inflate helper for activity_ear_speaker.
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

public abstract class EarSpeakerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final LayoutNewToolbarBinding logoLayout;

  public EarSpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftImage, AppCompatImageView rightImage,
      LayoutNewToolbarBinding logoLayout, AppCompatImageView viewEarPattern,
      MaterialTextView viewEarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.logoLayout = logoLayout;
    // Registers the include as a child binding, so its rebind requests go through this binding.
    setContainedBinding(this.logoLayout);
  }

  @NonNull
  public static EarSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EarSpeakerBinding>inflateInternal(inflater, R.layout.activity_ear_speaker, null, false, DataBindingUtil.getDefaultComponent());
  }
}
