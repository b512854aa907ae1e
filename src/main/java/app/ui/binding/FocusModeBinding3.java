/*
 * Holds typed views of the focus mode screen and inflates activity_focus_mode with the default
 * binding component. The views are a header, left and right panels, two recycler views, a toggle
 * switch, a summary text and a nested toolbar binding. The constructor stores each view in its
 * field and registers the toolbar binding as contained.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class FocusModeBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final NewToolbarBinding contentBinding;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView summaryText;

  /**
   * Subclasses must pass the views in exactly this order. The two RecyclerViews, two LinearLayouts
   * and two Guidelines share types, so a swap compiles silently.
   */
  public FocusModeBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatTextView headerText, Guideline guideline, Guideline guideline2,
      NewToolbarBinding contentBinding, LinearLayout leftPanel, LinearLayout rightPanel,
      RecyclerView itemList, SwitchMaterial toggleSwitch, TextView textView, TextView summaryText,
      RecyclerView secondList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.contentBinding = contentBinding;
    // This must come after contentBinding is assigned, since it registers that field. It makes
    // this binding the toolbar's containing binding, so the toolbar's rebind requests are
    // scheduled through here.
    setContainedBinding(this.contentBinding);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.itemList = itemList;
    this.toggleSwitch = toggleSwitch;
    this.summaryText = summaryText;
    this.secondList = secondList;
  }

  @NonNull
  public static FocusModeBinding3 inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and attachToRoot is false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FocusModeBinding3>inflateInternal(inflater, R.layout.activity_focus_mode, null, false, DataBindingUtil.getDefaultComponent());
  }
}
