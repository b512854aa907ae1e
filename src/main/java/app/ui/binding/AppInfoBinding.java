/*
 * Binds one app entry card. From an AppInfo item it fills the icon, name, version and size views,
 * shows a lock icon for locked apps, and passes card clicks to an OnValueListener. setVariable
 * stores the item (id 6) or the listener (id 3), sets a dirty bit and requests a rebind.
 * executeBindings then copies and clears the bits under the lock, and it recomputes the item views
 * only when the item bit or the full-rebind bit is set. onClick reads the listener when the click
 * happens, so a listener change needs no view work.
 */
package app.ui.binding;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.MaskedCardView;
import app.async.tasks.AppUtils;
import app.device.util.DeviceUtils;
import app.files.listeners.OnValueListener;
import app.files.model.AppInfo;
import app.util.InputUtils;
import app.ui.callback.ClickListener;

public class AppInfoBinding extends DetailItemBinding implements ClickListener.ClickHandler{

    /**
     * Created once in the constructor with this binding as its handler and source id 1, and
     * attached to the card only on a full rebind.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    @NonNull
    public final MaskedCardView cardView;
    @NonNull
    public final ConstraintLayout rootLayout;
    // Bit 1: app item changed, bit 2: listener changed, bit 4: full rebind.
    public long dirtyFlags;

    public AppInfoBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots and no id map: slot 0 is the root layout, and slots 1–6 are the card, two
        // icons and three texts cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    // Receives the views mapped from the layout and hands them to the base binding.
    private AppInfoBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[6],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);

        dirtyFlags = -1L;

        // Clears the tags that mapBindings used to locate these views.
        firstIcon.setTag(null);
        secondIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.cardView = (MaskedCardView) bindings[1];
        this.cardView.setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);

        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        // invalidateAll leaves only the full-rebind bit (4), so the first pass both fills the item
        // views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change made while binding marks
            // a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppInfo deviceState = this.deviceState;
        int appIsLocked = 0;
        // Mask 5 joins the item bit (1) and the full-rebind bit (4); either one recomputes every
        // item-driven view.
        long itemChanged = dirtyFlags & 5L;
        String appName;
        int lockedVisibility;
        String sizeText;
        String versionText;
        Drawable icon;
        int sizeVisibility;
        int versionVisibility;
        if (itemChanged != 0L) {
            int isAppLocked;
            long size;
            String versionName;
            String packageName;
            // A null item gives null texts, size 0 and not locked, so the size text is hidden and
            // no icon is looked up.
            if (deviceState != null) {
                isAppLocked = deviceState.isAppLocked ? 1 : 0;
                size = deviceState.size;
                versionName = deviceState.versionName;
                appName = deviceState.appName;
                packageName = deviceState.packageName;
            } else {
                packageName = null;
                isAppLocked = 0;
                versionName = null;
                appName = null;
                size = 0L;
            }
            if (itemChanged != 0L) {
                dirtyFlags |= isAppLocked != 0 ? 0x100L : 0x80L;
            }
            lockedVisibility = isAppLocked != 0 ? View.VISIBLE : View.GONE;
            int sizeUnknown;
            // A size of zero or below counts as unknown. For example, size 0 hides the size text,
            // while size 2048 shows the formatted value.
            if (size <= 0L) {
                sizeUnknown = 1;
            } else {
                sizeUnknown = 0;
            }
            sizeText = DeviceUtils.formatFileSizeTwoDecimals(size);
            // The version text is built from the ver_value resource even for a null version name;
            // it is hidden below when the name is blank.
            versionText = secondText.getResources().getString(R.string.ver_value, versionName);
            InputUtils inputUtils = InputUtils.instance;
            boolean versionBlank = InputUtils.isBlankText(versionName);
            Context context = getRoot().getContext();
            // The icon is looked up by package name. With no context or no package it stays null,
            // and an unknown package falls back to the ic_not_found drawable.
            try {
                if (context != null && packageName != null) {
                    final PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        icon = packageManager.getApplicationIcon(packageName);
                    } else {
                        icon = null;
                    }
                } else {
                    icon = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                icon = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= sizeUnknown != 0 ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= versionBlank ? 0x10L : 0x8L;
            }
            sizeVisibility = sizeUnknown != 0 ? View.GONE : View.VISIBLE;
            versionVisibility = versionBlank ? View.GONE : View.VISIBLE;
            appIsLocked = isAppLocked;
        } else {
            icon = null;
            lockedVisibility = 0;
            sizeVisibility = 0;
            appName = null;
            sizeText = null;
            versionText = null;
            versionVisibility = 0;
        }

        // All item views are written together. For example, a locked app with size 0 and a blank
        // version shows the lock icon and the name but hides the version and size texts.
        if ((dirtyFlags & 5L) != 0L) {
            AppUtils.loadAppIcon(firstIcon, icon, null, null);
            AppUtils.setViewVisible(secondIcon, appIsLocked != 0);
            // This runs after setViewVisible, so lockedVisibility decides the lock icon's final
            // visibility.
            secondIcon.setVisibility(lockedVisibility);
            TextViewBindingAdapter.setText(firstText, appName);
            TextViewBindingAdapter.setText(secondText, versionText);
            secondText.setVisibility(versionVisibility);
            TextViewBindingAdapter.setText(thirdText, sizeText);
            thirdText.setVisibility(sizeVisibility);
        }
        // The listener is attached only when bit 4 is set, never on an item change or listener
        // change alone.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.cardView.setOnClickListener(clickListener);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit alone; bit 4 falls inside mask 5,
            // so the item views refresh as well.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the app item and id 3 the value listener; any other id is rejected by
        // returning false.
        if (6 == variableId) {
            deviceState = (AppInfo) variable;
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else if (3 == variableId) {
            itemModel = (OnValueListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The item and listener are read when the click happens, so the latest values from
        // setVariable are used. With no listener the click does nothing, and a null item is passed
        // on unchanged.
        AppInfo deviceState = this.deviceState;
        OnValueListener itemModel = this.itemModel;
        boolean itemModelNotNull = itemModel != null;
        if (itemModelNotNull) {
            itemModel.onValueReceived(deviceState);
        }
    }
}
