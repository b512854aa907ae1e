/*
 * Abstract data binding for a password generator bottom sheet layout. It holds copy and refresh
 * buttons, labels, a hint, a length seek bar, six switches, a title, a caption and a result text
 * in final fields. The constructor stores fifteen of the views it receives, and inflate returns
 * the concrete subclass that the data binding library builds for the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class PasswordGeneratorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView copyButton;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatImageView refreshButton;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final TextView hint;

  @NonNull
  public final AppCompatSeekBar lengthSeekBar;

  @NonNull
  public final SwitchMaterial uppercaseSwitch;

  @NonNull
  public final SwitchMaterial digitsSwitch;

  @NonNull
  public final SwitchMaterial symbolsSwitch;

  @NonNull
  public final SwitchMaterial ambiguousSwitch;

  @NonNull
  public final SwitchMaterial similarSwitch;

  @NonNull
  public final SwitchMaterial pronounceSwitch;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final TextView resultText;

  public PasswordGeneratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View separator, AppCompatImageView copyButton, AppCompatTextView labelOne,
      AppCompatImageView refreshButton, AppCompatTextView labelTwo, TextView hint,
      Guideline leftGuideline, Guideline rightGuideline, TextView leftHeader,
      AppCompatSeekBar lengthSeekBar, SwitchMaterial uppercaseSwitch, SwitchMaterial digitsSwitch,
      SwitchMaterial symbolsSwitch, SwitchMaterial ambiguousSwitch, SwitchMaterial similarSwitch,
      SwitchMaterial pronounceSwitch, AppCompatTextView textView14, AppCompatTextView textView15,
      AppCompatTextView textView16, AppCompatTextView textView3, MaterialTextView titleText,
      AppCompatTextView captionText, TextView resultText, AppCompatTextView textView4,
      AppCompatTextView textView8, AppCompatTextView textView9) {
    // _localFieldCount tells ViewDataBinding how many observable fields a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.labelOne = labelOne;
    this.refreshButton = refreshButton;
    this.labelTwo = labelTwo;
    this.hint = hint;
    this.lengthSeekBar = lengthSeekBar;
    this.uppercaseSwitch = uppercaseSwitch;
    this.digitsSwitch = digitsSwitch;
    this.symbolsSwitch = symbolsSwitch;
    this.ambiguousSwitch = ambiguousSwitch;
    this.similarSwitch = similarSwitch;
    this.pronounceSwitch = pronounceSwitch;
    this.titleText = titleText;
    this.captionText = captionText;
    this.resultText = resultText;
  }

  @NonNull
  public static PasswordGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // inflateInternal inflates the layout with no parent, unattached, using the default binding
    // component. It returns the binding the library maps to that layout, cast to this type, so the
    // caller must attach getRoot() itself.
    return ViewDataBinding.<PasswordGeneratorBinding>inflateInternal(inflater, R.layout.fragment_password_generator_bottomsheet, null, false, DataBindingUtil.getDefaultComponent());
  }
}
