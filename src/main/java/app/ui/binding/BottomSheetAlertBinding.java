/*
 * Holds the title, subtitle, body and action text views of a bottom sheet alert layout, and
 * inflates that layout through the default binding component. The constructor stores four of the
 * views it receives; the two guidelines are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class BottomSheetAlertBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialTextView actionText;

  public BottomSheetAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tVTitle, MaterialTextView tV1, Guideline guideline17, Guideline guideline24,
      TextView tVContent, MaterialTextView tV2) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from field names: tVTitle becomes titleText, tV1 becomes
    // subtitleText, tVContent becomes bodyText and tV2 becomes actionText.
    this.titleText = tVTitle;
    this.subtitleText = tV1;
    this.bodyText = tVContent;
    this.actionText = tV2;
  }

  @NonNull
  public static BottomSheetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates R.layout.bottom_sheet_alert and returns the binding typed as this class. When
      // attachToParent is false, parent only supplies layout parameters and the root is not added
      // to it.
      return ViewDataBinding.<BottomSheetAlertBinding>inflateInternal(inflater, R.layout.bottom_sheet_alert, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
