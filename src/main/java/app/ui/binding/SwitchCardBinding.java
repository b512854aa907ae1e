/*
 * Binds a toggle card to an AntiPickPocketOptionsModel. setVariable stores either the selected
 * item or the itemOptions listener and marks a dirty flag. executeBindings then reads the item,
 * observes its isChecked LiveData and writes the checked state, the image, the title and the
 * subtitle to the views. When the user flips the switch, the new state goes back into isChecked
 * through the inverse listener. A click on the root passes the item to itemOptions.onValueSet. The
 * flags are 0x1 for isChecked, 0x2 for the item, 0x4 for itemOptions and 0x8 for the one-time
 * setup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.async.tasks.AppUtils;
import app.files.listeners.OnValueChangedListener;
import app.generated.callback.CheckedChangeCallback;
import app.generated.callback.ClickCallback;
import app.model.AntiPickPocketOptionsModel;

import landatro.device.manager.pro.R;

public class SwitchCardBinding extends FilterCardBinding implements CheckedChangeCallback.CheckedChangeHandler, ClickCallback.ClickHandler  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Only these two views need an id lookup. Slots 1 to 4 are found through the binding tags
        // on views that have expressions, and the constructor clears those tags.
        viewIdMap.put(R.id.cardImage, 5);
        viewIdMap.put(R.id.bottomBarrier, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    // listeners
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public InverseBindingListener toggleSwitchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back into selectedItem.isChecked
            boolean checked = SwitchCardBinding.this.toggleSwitch.isChecked();
            AntiPickPocketOptionsModel selectedItem = SwitchCardBinding.this.selectedItem;
            if (selectedItem != null) {
                MutableLiveData<Boolean> selectedItemIsChecked = selectedItem.isChecked;
                if (selectedItemIsChecked != null) {
                    // LiveData.setValue must run on the main thread. Switch checked-change
                    // callbacks are delivered there.
                    selectedItemIsChecked.setValue(checked);
                }
            }
        }
    };

    public SwitchCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root, views 1 to 4 found by tag, and views 5 and 6 found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, viewIdMap));
    }
    private SwitchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which executeBindings fills with the item's
        // isChecked LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the tagged views now that they have been found.
        this.toggleSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CheckedChangeCallback(this, 2);
        mCallback2 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but that bit is in both the 0xb and 0xa masks. The first bind
                // therefore reads every item value and also installs the listeners.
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
        // variable id 6 is selectedItem, 3 is itemOptions
        if (6 == variableId) {
            this.selectedItem = (AntiPickPocketOptionsModel) variable;
            synchronized(this) {
                // Flag 0x2 refreshes the checked state, the image and the text.
                // notifyPropertyChanged(6) tells observers of this binding's property, and
                // requestRebind schedules executeBindings.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (3 == variableId) {
            this.itemOptions = (OnValueChangedListener) variable;
            synchronized(this) {
                // 0x4 is in none of the masks that executeBindings tests, so setting only
                // itemOptions leads to a pass that writes no views. The listener is read at click
                // time instead.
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
        // Local field 0 is the isChecked LiveData registered in executeBindings. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedItemIsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedItemIsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SelectedItemIsChecked, int fieldId) {
        // fieldId 0 reports a change to the whole object, which is how LiveData updates arrive.
        // Returning true makes the base class request a rebind.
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
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> selectedItemIsChecked = null;
        java.lang.String selectedItemDesc = null;
        java.lang.Boolean selectedItemIsCheckedGetValue = null;
        int selectedItemIcon = 0;
        boolean selectedItemIsCheckedGetValueUnbox = false;
        java.lang.String selectedItemName = null;
        AntiPickPocketOptionsModel selectedItem = this.selectedItem;

        // 0xb covers isChecked, the item and the setup flag. If only isChecked changed (0x1), this
        // block runs but the inner 0xa block does not, so only the switch's checked state is
        // rewritten.
        if ((dirtyFlags & 0xbL) != 0) {

                if (selectedItem != null) {
                    // read selectedItem.isChecked
                    selectedItemIsChecked = selectedItem.isChecked;
                }
                // Re-registers slot 0 on every pass. A new item moves the observation to that
                // item's isChecked, and a null item or null LiveData stops the observation.
                updateLiveDataRegistration(0, selectedItemIsChecked);

                if (selectedItemIsChecked != null) {
                    // read selectedItem.isChecked.getValue()
                    selectedItemIsCheckedGetValue = selectedItemIsChecked.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(selectedItem.isChecked.getValue())
                selectedItemIsCheckedGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selectedItemIsCheckedGetValue);
            // 0xa covers the item and the setup flag. For example, a pass with only 0x1 set gives
            // 0x1 & 0xa = 0 and skips these reads.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (selectedItem != null) {
                        // read selectedItem.icon
                        selectedItemIcon = selectedItem.icon;
                        // read selectedItem.desc
                        selectedItemDesc = selectedItem.desc;
                        // read selectedItem.name
                        selectedItemName = selectedItem.name;
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, selectedItemIsCheckedGetValueUnbox);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on the 0x8 pass. setListeners installs one checked-change listener that
            // calls both mCallback1 and the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, mCallback1, toggleSwitchCheckedAttrChanged);
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null item this passes icon 0 and null text, because the locals keep their
            // defaults.
            AppUtils.setImage(this.mboundView1, selectedItemIcon, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, selectedItemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, selectedItemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // selectedItem
        AntiPickPocketOptionsModel selectedItem = this.selectedItem;
        // itemOptions
        OnValueChangedListener<AntiPickPocketOptionsModel> itemOptions = this.itemOptions;
        // itemOptions != null
        boolean itemOptionsJavaLangObjectNull = false;

        // If itemOptions is null, the click is ignored. selectedItem is passed on even when it is
        // null.
        itemOptionsJavaLangObjectNull = (itemOptions) != (null);
        if (itemOptionsJavaLangObjectNull) {

            itemOptions.onValueSet(selectedItem);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedItem.isChecked
        flag 1 (0x2L): selectedItem
        flag 2 (0x4L): itemOptions
        flag 3 (0x8L): null
    flag mapping end*/
}
