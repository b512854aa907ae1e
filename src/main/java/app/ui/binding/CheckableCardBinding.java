/*
 * Binds one AppInfo to a checkable card: an icon, the app name, a last-used text, a formatted size
 * shown as the checkbox's text, and the checked state read from the item's selection LiveData.
 * setVariable stores the item (id 6) or a click callback (id 3), sets a dirty bit and schedules a
 * rebind. executeBindings then takes and clears the bits under the instance lock and refreshes
 * only the views those bits cover. The bits are 0x1 for a selection change, 0x2 for the item, 0x4
 * for the callback and 0x8 for a full refresh. Taps on the card root or the checkbox both reach
 * onClick, which hands the current item to the callback.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import landatro.device.manager.pro.R;

import app.binding.callback.ClickListener;
import app.device.util.DeviceUtils;
import app.files.listeners.OnSingleValueListener;
import app.files.model.AppInfo;

public class CheckableCardBinding extends CheckItemBinding2 implements ClickListener.ClickHandler {

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // cardImage fills slot 5 of the six-slot array that mapBindings returns; the private
        // constructor casts slots 0 to 5 to the views the superclass expects.
        viewsWithIds.put(R.id.cardImage, 5);
    }

    @Nullable
    public final android.view.View.OnClickListener rootClickListener;
    @Nullable
    public final android.view.View.OnClickListener checkClickListener;

    public CheckableCardBinding(
            @Nullable DataBindingComponent ylc, @NonNull android.view.View root) {
        this(ylc, root, ViewDataBinding.mapBindings(ylc, root, 6, null, viewsWithIds));
    }

    /**
     * sourceId 1 comes from rootClickListener and 2 from checkClickListener. Both read option and
     * optionStore at tap time, so a callback set after binding works without a rebind, and a null
     * callback makes the tap do nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                final AppInfo optionInfo = this.option;
                final OnSingleValueListener<AppInfo> optionClick = this.optionStore;

                boolean optionStore = optionClick != null;

                if (optionStore) {
                    optionClick.onSingleValue(optionInfo);
                }
                break;
            }

            case 2: {
                final AppInfo optionInfo = this.option;
                final OnSingleValueListener<AppInfo> clickListOption = this.optionStore;

                boolean clickStore = clickListOption != null;
                if (clickStore) {
                    clickListOption.onSingleValue(optionInfo);
                }
                break;
            }
        }
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    private CheckableCardBinding(@Nullable DataBindingComponent ylc, @NonNull android.view.View root,
                                 Object[] bindings) {

        // A local field count of 1 reserves local id 0 for the selection LiveData that
        // executeBindings registers.
        super(ylc, root, 1, (com.google.android.material.card.MaterialCardView) bindings[5],
                (com.google.android.material.checkbox.MaterialCheckBox) bindings[4], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found again from
        // the view.
        this.setRootTag(root);

        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // listeners
        rootClickListener = new ClickListener(this, 1);
        checkClickListener = new ClickListener(this, 2);

        // Sets the full-refresh bit, so the first executeBindings attaches the click listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        LiveData<Boolean> getLiveDataItem = null;
        long dirtyFlags = 0;
        android.graphics.drawable.Drawable allWidgets = null;
        boolean isStatus = false;
        String subtitle = null;
        String title = null;
        String isCheckStatus = null;

        // The bits are copied and cleared together under the lock, so flags raised by another
        // thread during this pass stay set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final AppInfo option = this.option;

        // 0xb covers the LiveData bit, the item bit and the full bit. Example: a selection change
        // sets only 0x1, which passes this test but fails the 0xa test, so only the checked state
        // is read again.
        if ((dirtyFlags & (0xbL << 0L)) != 0L) {
            if ((dirtyFlags & (0xaL << 0L)) != 0L) {
                if (option != null) {
                    title = option.getLastUsedText();

                    boolean getTypeItem = option.isSizeCalculated;

                    if (getTypeItem) {
                        // trims leading and trailing characters up to the space character
                        isCheckStatus = DeviceUtils.INSTANCE.formatFileSizeOneDecimal(option.size).trim();
                    } else {
                        isCheckStatus = "";
                    }
                    allWidgets = option.getIcon();
                    subtitle = option.appName;
                }
            }
            if (option != null) {
                getLiveDataItem = option.selectionLiveData;
            }
            // Registering the item's LiveData under local id 0 sends its changes to onFieldChange
            // case 0, which sets bit 0x1 so that a rebind follows.
            updateLiveDataRegistration(0 , getLiveDataItem);

            if (getLiveDataItem != null) {
                // safeUnbox turns a null value into false, so a LiveData with no value leaves the
                // box unchecked.
                isStatus = ViewDataBinding.safeUnbox(getLiveDataItem.getValue());
            }

        }

        if ((dirtyFlags & (0xbL << 0L)) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isStatus);
        }

        // In this class only invalidateAll sets 0x8, so the listeners are attached on full
        // refreshes and not on item or selection changes.
        if ((dirtyFlags & (0x8L << 0L)) != 0L) {
            this.checkBox.setOnClickListener(checkClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);

        }

        // appName goes to titleText, the last-used text goes to subtitleText, and the size string
        // (or "" when no size has been calculated) goes to the checkbox's text.
        if ((dirtyFlags & (0xaL << 0L)) != 0L) {
            TextViewBindingAdapter.setText(this.checkBox, isCheckStatus);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, allWidgets);
            TextViewBindingAdapter.setText(this.titleText, subtitle);
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L << 0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Example: setVariable(6, info) sets 0x2, so the next pass refreshes the texts, the icon
        // and the LiveData registration but leaves the listeners alone. Id 3 sets 0x4, which no
        // view depends on because onClick reads the callback at tap time. Any other id returns
        // false.
        if (6 == variableId) {
            this.option = (AppInfo) variable;
            synchronized (this) {
                mDirtyFlags |= (0x2L << 0L);
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else if (3 == variableId) {
            this.optionStore = (OnSingleValueListener<AppInfo>) variable;
            synchronized (this) {
                mDirtyFlags |= (0x4L << 0L);
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOptionSelectedLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1. Returning true reports the change as relevant, so a rebind
     * follows.
     */
    private boolean onChangeOptionSelectedLiveData(androidx.lifecycle.MutableLiveData<Boolean> OptionSelectedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 0L);
            }
            return true;
        }
        return false;
    }
}
