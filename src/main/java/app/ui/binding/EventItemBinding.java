/*
 * Binds a schedule row layout to a FocusSchedule model and an OnValueChangedListener presenter.
 * setVariable stores either one and sets its dirty bit. executeBindings reads and clears the bits
 * under the lock, then writes the model's active state, name, selected days text and time range
 * into the switch and three text views. Clicks on the row and on the switch go through
 * ClickListener objects tagged with source ids, and _internalCallbackOnClick uses those ids to
 * pick which presenter method to call.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import landatro.device.manager.pro.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class EventItemBinding extends SwitchItemBinding2 implements app.callback.ClickListener.ClickHandler {
  @NonNull
  public final ConstraintLayout mboundView0;
  @Nullable
  public final View.OnClickListener mboundView4androidViewViewOnClickListener;
  @Nullable
  public final View.OnClickListener mboundView0androidViewViewOnClickListener;

  public EventItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id map, mapBindings finds the five bound views by their binding tags, with slot 0
    // being the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SwitchMaterial) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.switchToggle.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    // source id 2: switch click, source id 1: row click
    mboundView4androidViewViewOnClickListener = new app.callback.ClickListener(this, 2);
    mboundView0androidViewViewOnClickListener = new app.callback.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the listener bit is set, but the 0x5 mask includes it, so the first executeBindings
        // also writes the texts; with no model yet they become null and the switch is unchecked.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 sets the model and bit 0x1, id 3 sets the presenter and bit 0x2; any other id changes
    // nothing and returns false.
    if (6 == variableId) {
      this.mModel = (app.focus.model.FocusSchedule) variable;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(6);
      super.requestRebind();
    }
    else if (3 == variableId) {
      this.mPresenter = (app.files.listeners.OnValueChangedListener) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared inside one lock, so a change made during binding sets bits
    // for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    app.focus.model.FocusSchedule model = mModel;
    boolean modelIsActivated = false;
    java.lang.String modelName = null;
    java.lang.String javaLangStringModelGetSelectedDaysTextGetRootGetContext;
    java.lang.String javaLangStringModelGetStartTime;

    // Mask 0x5 is model or listeners. A presenter change alone (0x2) skips this block and every
    // view update, because the presenter is read only at click time.
    if ((dirtyFlags & 0x5L) != 0 && model != null) {
        Context context = getRoot().getContext();
        // all-day events show a label, others show "start - end"
        javaLangStringModelGetStartTime = (model.allDay) ? (context.getString(R.string.all_day)) : (app.util.DateUtils.instance.formatMillis(model.startTime, "hh:mm aa") + " - " + app.util.DateUtils.instance.formatMillis(model.endTime, "hh:mm aa"));
        modelIsActivated = model.isActivated;
        modelName = model.name;
        javaLangStringModelGetSelectedDaysTextGetRootGetContext = model.getSelectedDaysText(getRoot().getContext());
    }
    else {
        // With no model, all four values stay null or false, which clears the texts and unchecks
        // the switch below.
        javaLangStringModelGetSelectedDaysTextGetRootGetContext = null;
        javaLangStringModelGetStartTime = null;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setOnClickListener(mboundView0androidViewViewOnClickListener);
        this.switchToggle.setOnClickListener(mboundView4androidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Example: after a new model, dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so all four
        // views refresh; the click listeners, which need 0x4, are not set again.
        CompoundButtonBindingAdapter.setChecked(this.switchToggle, modelIsActivated);
        TextViewBindingAdapter.setText(this.titleText, modelName);
        TextViewBindingAdapter.setText(this.subtitleText, javaLangStringModelGetSelectedDaysTextGetRootGetContext);
        TextViewBindingAdapter.setText(this.valueText, javaLangStringModelGetStartTime);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

      switch(sourceId) {
        case 2: {
          // localize variables for thread safety
          app.focus.model.FocusSchedule model = mModel;
          app.files.listeners.OnValueChangedListener presenter = mPresenter;

          if (presenter != null) {
            if (model != null) {
              // The toggle passes the model's stored isActivated flag and needs both presenter and
              // model. The row click below needs only a presenter and may pass a null model.
              presenter.onValueToggled(model, model.isActivated);
            }
          }
          break;
        }
        case 1: {
          // localize variables for thread safety
          app.focus.model.FocusSchedule model = mModel;
          app.files.listeners.OnValueChangedListener presenter = mPresenter;

          if (presenter != null) {
              presenter.onValueSet(model);
          }
          break;
        }
      }
  }
  // dirty flags: 0x1L model, 0x2L presenter, 0x4L listeners
  public long mDirtyFlags = 0xffffffffffffffffL;
}
