/*
 * Binding for the activity_finger_print layout that keeps its back and menu icons, its title and
 * the binding of an included toolbar layout. The inflate method builds the layout as a standalone
 * view tree. The constructor registers the included binding as a child, so both are driven
 * together.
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

public abstract class FingerPrintBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final LayoutNewToolbarBinding contentBinding;

  public FingerPrintBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView backIcon, AppCompatImageView menuIcon, ConstraintLayout contentLayout,
      LayoutNewToolbarBinding contentBinding, AppCompatImageView logoImage,
      MaterialTextView subTitleText, MaterialTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
    this.contentBinding = contentBinding;
    // Makes this binding the container of the toolbar binding, so rebind requests from the child
    // are routed through this one. It reads the field, so it must follow the assignment above.
    setContainedBinding(this.contentBinding);
    this.titleText = titleText;
  }

  @NonNull
  public static FingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FingerPrintBinding>inflateInternal(inflater, R.layout.activity_finger_print, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
