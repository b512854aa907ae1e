/*
 * Holds the views of an options screen and inflates the option_activity layout with no parent. The
 * stored views are a dropdown, a spinner, ten checkboxes, ten labels, three rows and an included
 * MediaControlsBinding header. The constructor receives 32 views after the three base arguments
 * and stores 26 of them, matching each field to a parameter of the same or a similar name. The
 * plain header text, the scroll view, the dropdown container and three of the row and label
 * parameters are received but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class OptionActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final CheckBox enableCheckBox;

  @NonNull
  public final CheckBox showCheckBox;

  @NonNull
  public final RelativeLayout firstRow;

  /**
   * Filled from the secondRow parameter; secondRow2 is not stored.
   */
  @NonNull
  public final RelativeLayout secondRow;

  /**
   * Filled from the firstLabel3 parameter; the parameters firstLabel and firstLabel2 are not
   * stored.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  /**
   * The included header binding, typed as MediaControlsBinding and registered as contained in the
   * constructor.
   */
  @NonNull
  public final MediaControlsBinding optionHeader;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final CheckBox fourthCheckBox;

  @NonNull
  public final CheckBox fifthCheckBox;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final CheckBox sixthCheckBox;

  @NonNull
  public final RelativeLayout seventhRow;

  @NonNull
  public final CheckBox seventhCheckBox;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final CheckBox eighthCheckBox;

  @NonNull
  public final CheckBox ninthCheckBox;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final TextView tenthLabel;

  @NonNull
  public final CheckBox tenthCheckBox;

  /**
   * Parameter order is not field order, and the assignments match by name. Many parameters share a
   * type, so swapping two of them would still compile but put the wrong view in a field.
   */
  public OptionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialAutoCompleteTextView dropdown, CheckBox enableCheckBox, CheckBox showCheckBox,
      TextView firstLabel, RelativeLayout firstRow, RelativeLayout secondRow, TextView firstLabel2,
      RelativeLayout secondRow2, TextView firstLabel3, TextView secondLabel, CheckBox thirdCheckBox,
      TextView thirdLabel, TextView fourthLabel, MaterialTextView header,
      MediaControlsBinding optionHeader, TextView fifthLabel, CheckBox fourthCheckBox,
      ScrollView scroll, CheckBox fifthCheckBox, TextView sixthLabel, CheckBox sixthCheckBox,
      RelativeLayout seventhRow, CheckBox seventhCheckBox, TextView seventhLabel,
      CheckBox eighthCheckBox, CheckBox ninthCheckBox, Spinner spinner, TextView eighthLabel,
      TextInputLayout dropdownContainer, TextView ninthLabel, TextView tenthLabel,
      CheckBox tenthCheckBox) {
    // Only the binding component, root and local field count go to ViewDataBinding; every view
    // reference is kept in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdown = dropdown;
    this.enableCheckBox = enableCheckBox;
    this.showCheckBox = showCheckBox;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.firstLabel = firstLabel3;
    this.secondLabel = secondLabel;
    this.thirdCheckBox = thirdCheckBox;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.optionHeader = optionHeader;
    // Registering the header as contained routes its rebind requests and pending-binding runs
    // through this binding. The call must come after the assignment above, or it would receive
    // null.
    setContainedBinding(this.optionHeader);
    this.fifthLabel = fifthLabel;
    this.fourthCheckBox = fourthCheckBox;
    this.fifthCheckBox = fifthCheckBox;
    this.sixthLabel = sixthLabel;
    this.sixthCheckBox = sixthCheckBox;
    this.seventhRow = seventhRow;
    this.seventhCheckBox = seventhCheckBox;
    this.seventhLabel = seventhLabel;
    this.eighthCheckBox = eighthCheckBox;
    this.ninthCheckBox = ninthCheckBox;
    this.spinner = spinner;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.tenthCheckBox = tenthCheckBox;
  }

  @NonNull
  public static OptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates R.layout.option_activity with the default binding component, with no parent and no
    // attachment.
    return ViewDataBinding.<OptionActivityBinding>inflateInternal(inflater, R.layout.option_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
