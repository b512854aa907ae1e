/*
 * Holds the views of a category listing screen and inflates whats_specific_category_activity with
 * the default binding component, detached from any parent. The views are back and more buttons, a
 * title and subtitle, a check box, save and cancel buttons, a bottom bar, a progress bar, an
 * empty-state text, a root layout and a recycler list. The constructor copies twelve of its view
 * arguments into public final fields by parameter name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;

public abstract class WhatsSpecificCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes 21 views in layout order, and twelve of them are stored. Seven are
   * ImageButtons and three are RelativeLayouts, so subclasses must keep this exact order. A swap
   * still compiles but binds the wrong view.
   */
  public WhatsSpecificCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, MaterialButton saveButton, CheckBox selectCheckBox,
      ConstraintLayout rootLayout, MaterialButton cancelButton, ImageButton emptyIcon,
      ImageButton imageButton2, ImageButton imageButton3,
      ImageButton moreButton, RelativeLayout relativeLayout1, LinearLayout linearLayout,
      TextView titleText, LinearLayout linearLayout1, ProgressBar progressBar,
      ImageButton imageButton, ImageButton imageButton1, TextView emptyText,
      RelativeLayout bottomBar, TextView subtitleText, RelativeLayout relativeLayout2,
      RecyclerView categoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.selectCheckBox = selectCheckBox;
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.moreButton = moreButton;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.bottomBar = bottomBar;
    this.subtitleText = subtitleText;
    this.categoryList = categoryList;
  }

  @NonNull
  public static WhatsSpecificCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and attachToRoot is false, so the returned root has no layout params
    // until the caller attaches it.
    return ViewDataBinding.<WhatsSpecificCategoryBinding>inflateInternal(inflater, R.layout.whats_specific_category_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
