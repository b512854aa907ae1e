/*
 * Concrete PinLockBinding for a PIN entry screen whose root is a ScrollView. mapBindings collects
 * the root and seven identified views into an eight-slot array: container, title, indicator dots,
 * PIN pad, option row, cancel text and OK text. The private constructor passes these views to the
 * superclass in its own parameter order. The dirty flag in mDirtyFlags is the only binding state:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

public class PinLockBinding2 extends PinLockBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    @NonNull
    public final ScrollView rootView;

    public long mDirtyFlags;

    static {
        // These views use slots 1 to 7, because slot 0 belongs to the ScrollView root.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.mainRel, 1);
        sViewIds.put(R.id.titleTxt, 2);
        sViewIds.put(R.id.indicator_dots, 3);
        sViewIds.put(R.id.pin_lock_view, 4);
        sViewIds.put(R.id.optionLin, 5);
        sViewIds.put(R.id.cancelTxt, 6);
        sViewIds.put(R.id.okTxt, 7);

    }

    public PinLockBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8,
                        null, sViewIds));
    }

    private PinLockBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order passes slot 6 (cancelTxt) first and slot 3 (indicator_dots) second, then slots
        // 1, 7, 5 and 4, with slot 2 (titleTxt) last.
        super(bindingComponent, root, 0,
                (TextView) bindings[6],
                (IndicatorDots) bindings[3],
                (RelativeLayout) bindings[1],
                (TextView) bindings[7],
                (LinearLayout) bindings[5],
                (PinLockView) bindings[4],
                (TextView) bindings[2]);
        mDirtyFlags = -1;

        // rootView is cast from slot 0, so the layout root must be a ScrollView or this cast
        // throws ClassCastException.
        rootView = (ScrollView) bindings[0];
        rootView.setTag(null);

        setRootTag(root);

        // Runs after every field is set, since it schedules a rebind of this binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // A nonzero value covers both the -1 from construction and the 1 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
