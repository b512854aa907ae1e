/*
 * Declares the views of a translation form (two edit fields, a language spinner, the root layout
 * and an included action bar binding) and inflates translation_help through data binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class TranslationHelpBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ActionBarBinding toolbarLayout;

  @NonNull
  public final EditText valueEdit;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final RelativeLayout rootLayout;

  public TranslationHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameEdit, AppCompatImageView refreshImage, ActionBarBinding toolbarLayout,
      EditText valueEdit, Spinner languageSpinner, RelativeLayout rootLayout,
      LinearLayout saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.toolbarLayout = toolbarLayout;
    // Registering the included action bar as a child binding routes its rebind requests through
    // this binding.
    setContainedBinding(this.toolbarLayout);
    this.valueEdit = valueEdit;
    this.languageSpinner = languageSpinner;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static TranslationHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TranslationHelpBinding>inflateInternal(inflater, R.layout.translation_help, null, false, DataBindingUtil.getDefaultComponent());
  }
}
