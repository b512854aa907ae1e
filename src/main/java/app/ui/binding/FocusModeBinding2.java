/*
 * Locates sixteen views of a layout (the root plus the fifteen ids below) and passes them to the
 * superclass. It has no variables and no observed fields, so its binding cycle tracks only one
 * refresh bit. invalidateAll sets that bit and schedules a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.MaskedCardView;

public class FocusModeBinding2 extends MaskedCardsBinding {

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.guidelineStart, 1);
        viewsWithIds.put(R.id.guidelineEnd, 2);
        viewsWithIds.put(R.id.tvMentalWellbeing, 3);
        viewsWithIds.put(R.id.btnHowItWorks, 4);
        viewsWithIds.put(R.id.btnMilaRelMode, 5);
        viewsWithIds.put(R.id.tvMilaRelMode, 6);
        viewsWithIds.put(R.id.btnFocusMode, 7);
        viewsWithIds.put(R.id.dotFocusMode, 8);
        viewsWithIds.put(R.id.dotPausedApps, 9);
        viewsWithIds.put(R.id.dotAppLimit, 10);
        viewsWithIds.put(R.id.tvFocusMode, 11);
        viewsWithIds.put(R.id.btnPausedApp, 12);
        viewsWithIds.put(R.id.tvPause, 13);
        viewsWithIds.put(R.id.btnAppLimit, 14);
        // Each id's value is its slot in the array from mapBindings; slot 0 is the root, which is
        // kept as rootLayout.
        viewsWithIds.put(R.id.tvAppLimit, 15);
    }

    public FocusModeBinding2(@Nullable DataBindingComponent ylc, @NonNull android.view.View root) {
        this(ylc, root, ViewDataBinding.mapBindings(ylc, root, 16, null, viewsWithIds));
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private FocusModeBinding2(@Nullable DataBindingComponent ylc, @NonNull android.view.View root,
                              Object[] bindings) {

        // The slots are passed in the superclass constructor's parameter order, not in slot order.
        // For example, slot 14 (btnAppLimit) comes first and slot 6 (tvMilaRelMode) comes last. A
        // local field count of 0 means nothing is observed.
        super(ylc, root, 0, (MaskedCardView) bindings[14]
                , (MaskedCardView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (MaskedCardView) bindings[12]
                , (MaskedCardView) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[10]
                , (com.google.android.material.card.MaterialCardView) bindings[8]
                , (com.google.android.material.card.MaterialCardView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        // Leaves one pending bit, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    /**
     * Every variable id is reported as accepted by returning true, and the value is not stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
