/*
 * Abstract data binding base for an ear-proximity screen, exposing the included toolbar binding,
 * the start and end icons and the root layout. inflate builds the concrete binding from
 * R.layout.activity_ear_proximity without a parent. The constructor registers the toolbar as a
 * contained binding of this one. The middle icon and the two subheading texts passed to the
 * constructor are accepted but not stored.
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

public abstract class EarProximityBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNewToolbarBinding includedLayout;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final ConstraintLayout rootLayout;

  public EarProximityBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final AppCompatImageView iconEnd,
      final AppCompatImageView iconStart,
      final ConstraintLayout rootLayout, final LayoutNewToolbarBinding includedLayout,
      final AppCompatImageView iconMiddle, final MaterialTextView txtSubheading,
      final MaterialTextView txtSubheadingDesc) {
    super( _bindingComponent, _root, _localFieldCount);

    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.rootLayout = rootLayout;
    this.includedLayout = includedLayout;
    // Registers the same toolbar instance stored in includedLayout as a child binding, so this
    // binding manages it together with its own views.
    setContainedBinding(includedLayout);
  }

  @NonNull
  public static EarProximityBinding inflate(@NonNull final LayoutInflater inflater) {
      // A null parent with attachToRoot false means the root gets no parent layout parameters and
      // is not attached; the caller must add it to the screen.
      final ViewDataBinding binding = ViewDataBinding.<EarProximityBinding>inflateInternal(inflater,
        R.layout.activity_ear_proximity, null, false, DataBindingUtil.getDefaultComponent());
    // The cast succeeds only if the binding created for this layout extends EarProximityBinding.
    return  (EarProximityBinding) binding;
  }

}
