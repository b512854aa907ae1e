/*
 * Binds a radio item row to a ToneModel and an OnSingleValueListener callback in both directions.
 * The model's mutableCheck LiveData drives the radio button's checked state, and
 * checkedChangeListener writes the button's state back into it. The button text comes from the
 * model's name and isFromPhone flag. A row click goes through a ClickListener to
 * _internalCallbackOnClick, which hands the model to the callback, and executeBindings applies
 * only the views covered by the dirty bits set so far.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import landatro.device.manager.pro.R;

public class RadioItemBinding2 extends RadioItemBinding implements app.callback.ClickListener.ClickHandler {
  // Writes the radio button's checked state back into model.mutableCheck
  public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean radioButtonIsChecked = RadioItemBinding2.this.radioButton.isChecked();
      app.model.ToneModel model = RadioItemBinding2.this.mModel;
      if (model != null) {
        MutableLiveData<Boolean> modelMutableCheck = model.mutableCheck;
        if (modelMutableCheck != null) {
          modelMutableCheck.setValue(radioButtonIsChecked);
        }
      }
    }
  };

  @NonNull
  public final ConstraintLayout mboundView0;
  @Nullable
  public final View.OnClickListener mboundView0androidViewViewOnClickListener;

  public RadioItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private RadioItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (RadioButton) bindings[1]
        );
    this.radioButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mboundView0androidViewViewOnClickListener = new app.callback.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the listener bit 0x8 is set, but it falls inside both masks 0xb and 0xa, so the
        // first pass also writes the checked state and the text and installs the listeners.
        mDirtyFlags = 0x8L;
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
    // Id 6 swaps the model and sets 0x2, id 3 swaps the callback and sets 0x4; other ids return
    // false.
    if (6 == variableId) {
      this.mModel = (app.model.ToneModel) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(6);
      super.requestRebind();
    }
    else if (3 == variableId) {
      this.mCallback = (app.files.listeners.OnSingleValueListener<app.model.ToneModel>) variable;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    // Local field 0 is the mutableCheck LiveData. A change with fieldId 0 sets bit 0x1 and returns
    // true so ViewDataBinding schedules a rebind; any other fieldId is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeModelMutableCheck((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelMutableCheck(MutableLiveData<java.lang.Boolean> ModelMutableCheck, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    app.model.ToneModel model = mModel;
    boolean modelMutableCheckGetValue = false;
    java.lang.String radioButtonText;

    // Mask 0xb covers mutableCheck, model and listeners. A callback change alone (0x4) matches no
    // mask and updates no view, because the callback is read at click time.
    if ((dirtyFlags & 0xbL) != 0) {
        MutableLiveData<java.lang.Boolean> modelMutableCheck;
        if (model != null) {
            modelMutableCheck = model.mutableCheck;
        }
        else {
            modelMutableCheck = null;
        }
        // Registering again on each pass moves the observer to the current model's LiveData, or
        // removes it when there is none.
        updateLiveDataRegistration(0, modelMutableCheck);
        // safeUnbox turns a null LiveData or a null value into false, so the button is then
        // unchecked.
        modelMutableCheckGetValue = ViewDataBinding.safeUnbox(modelMutableCheck != null ? modelMutableCheck.getValue() : null);
        // Mask 0xa leaves out 0x1, so a mutableCheck change alone, with dirtyFlags 0x1, updates
        // the checked state but keeps the current text.
        if ((dirtyFlags & 0xaL) != 0 && model != null) {
            Context context = getRoot().getContext();
            if (model.isFromPhone) {
                // Example: isFromPhone with name "Bell" gives the from_phone string followed by "
                // (Bell)". An empty name gives just the from_phone string, and without isFromPhone
                // the text is the name alone, which may be null.
                if ("".equals(model.name)) {
                    radioButtonText = context.getString(R.string.from_phone);
                }
                else {
                    radioButtonText = context.getString(R.string.from_phone) + " (" + model.name + ')';
                }
            }
            else {
                radioButtonText = model.name;
            }
        }
        else {
            radioButtonText = null;
        }
    }
    else {
        radioButtonText = null;
    }
    if ((dirtyFlags & 0xbL) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.radioButton, modelMutableCheckGetValue);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.radioButton, radioButtonText);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        CompoundButtonBindingAdapter.setListeners(this.radioButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.checkedChangeListener);
        this.mboundView0.setOnClickListener(mboundView0androidViewViewOnClickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    app.model.ToneModel model = mModel;
    app.files.listeners.OnSingleValueListener<app.model.ToneModel> callback = mCallback;

    // There is a single click source, so sourceId is not checked, and the callback may receive a
    // null model.
    if (callback != null) {
        callback.onSingleValue(model);
    }
  }
  // dirty flags: 0x1L model.mutableCheck, 0x2L model, 0x4L callback, 0x8L listeners
  public long mDirtyFlags = 0xffffffffffffffffL;
}
