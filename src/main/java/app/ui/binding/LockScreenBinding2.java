/*
 * Holds the views of an unlock popup and passes them to PopupUnlockBinding. These include a
 * PatternLockView, a PinLockView with its IndicatorDots, a Button, several images and texts, and a
 * Group. No data is bound: executeBindings only clears dirtyFlags, and setVariable accepts any id.
 * The constructor looks the views up by id into a 15-slot array and then schedules the first
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

public class LockScreenBinding2 extends PopupUnlockBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        // Each id maps to a slot from 1 to 14, and slot 0 is the root. Adding a view needs a new
        // entry here, plus a larger count passed to mapBindings and a matching constructor
        // argument.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.imgBg, 1);
        viewIndexMap.put(R.id.icnClose, 2);
        viewIndexMap.put(R.id.txtHeading, 3);
        viewIndexMap.put(R.id.iconApp, 4);
        viewIndexMap.put(R.id.textView, 5);
        viewIndexMap.put(R.id.pattern_lock_view, 6);
        viewIndexMap.put(R.id.indicator_dots, 7);
        viewIndexMap.put(R.id.pin_lock_view, 8);
        viewIndexMap.put(R.id.forgetPassword, 9);
        viewIndexMap.put(R.id.icnFingerTouch, 10);
        viewIndexMap.put(R.id.txt, 11);
        viewIndexMap.put(R.id.txt2, 12);
        viewIndexMap.put(R.id.icnArrow, 13);
        viewIndexMap.put(R.id.groupInfo, 14);
    }

    public LockScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen ids in viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIndexMap));
    }

    private LockScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Views are passed in the superclass parameter order, not slot order. For example, the
        // Button from slot 9 comes first and the Group from slot 14 second. Each cast must match
        // the view type at that slot.
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (Group) bindings[14]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (IndicatorDots) bindings[7]
                , (PatternLockView) bindings[6]
                , (PinLockView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
        );
        // -1 marks all bits dirty until invalidateAll sets the single refresh bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the root tag is set, so the scheduled rebind finds a fully built binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing just marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no field change reaches here and false is
        // always returned.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variable id although nothing is stored.
        return true;
    }
}
