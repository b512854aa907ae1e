/*
 * Data-binding holder for the forgot-password activity. inflate builds that layout, and the
 * constructor keeps the submit button, the email input and the included toolbar binding, which it
 * links to this one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final ToolbarBinding toolbar;

  public ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, Guideline guideVertical, TextInputEditText inputEmail,
      ToolbarBinding toolbar, ScrollView scrollView, Guideline guideVerticalBtn,
      TextInputLayout textInputLayoutEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.inputEmail = inputEmail;
    this.toolbar = toolbar;
    // The toolbar binding becomes contained, so its rebind requests go through this binding rather
    // than being scheduled on their own.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent returns a detached root with no parent-derived layout params.
    return (ForgotPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password, null, false, DataBindingUtil.getDefaultComponent());
  }
}
