/*
 * Concrete binding for the pattern-lock layout. mapBindings walks the inflated tree into an 8-slot
 * array: slot 0 is the root container and slots 1 to 7 come from sViewsWithIds. The constructor
 * passes those views to the superclass. No variables or observed fields exist, so the dirty flag
 * only tracks whether an invalidation has been executed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class PatternLockBindingImpl extends PassAuthActivityBinding  {

    /**
     * Example: R.id.okTxt maps to slot 5, which is passed as the fourth view argument below.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTxt, 1);
        sViewsWithIds.put(R.id.pattern_lock_view, 2);
        sViewsWithIds.put(R.id.optionLin, 3);
        sViewsWithIds.put(R.id.cancelTxt, 4);
        sViewsWithIds.put(R.id.okTxt, 5);
        sViewsWithIds.put(R.id.icnFingerTouch, 6);
        sViewsWithIds.put(R.id.txt, 7);
    }
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public PatternLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private PatternLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (com.andrognito.patternlockview.PatternLockView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        // container holds slot 0, the root; clearing its tag removes the marker that mapBindings
        // matched.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only clears the flag; no view is written, so a bind pass just ends the pending state.
     */
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag to 1 and schedules executeBindings, which returns it to 0.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
