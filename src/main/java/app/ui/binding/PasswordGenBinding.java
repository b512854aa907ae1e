/*
 * Binds a password generator layout. It holds two background views, a label, the password text,
 * views with ids btnRegen, btnCopy, btnStrong and btnMedium, and two guidelines. It also holds a
 * length seek bar, six switches with their six labels, a reminder text and a submit view. A single
 * view scan fills 28 slots, which the constructor hands to PasswordGeneratorBinding by position.
 * There are no variables or observed fields, so the dirty mask only tracks a requested full
 * refresh: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class PasswordGenBinding extends PasswordGeneratorBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 27 follow layout order, and slot 0 is the root ConstraintLayout. A new view
        // needs a slot here, a larger count in mapBindings and a matching cast argument.
        viewIndexMap = new SparseIntArray() {{
            put(R.id.bgBlue, 1);
            put(R.id.bgWhite, 2);
            put(R.id.labelPasswordGen, 3);
            put(R.id.tvPassword, 4);
            put(R.id.btnRegen, 5);
            put(R.id.btnCopy, 6);
            put(R.id.btnStrong, 7);
            put(R.id.btnMedium, 8);
            put(R.id.guidelineStart, 9);
            put(R.id.guidelineEnd, 10);
            put(R.id.tvPasswordLength, 11);
            put(R.id.seekBarPassword, 12);
            put(R.id.tvCharacterSet, 13);
            put(R.id.tvAToZ, 14);
            put(R.id.switchAtoZ, 15);
            put(R.id.tvSmallAToZ, 16);
            put(R.id.switchSmallAtoZ, 17);
            put(R.id.tv0To9, 18);
            put(R.id.switch0To9, 19);
            put(R.id.tvSpecialChar, 20);
            put(R.id.switchSpecialChar, 21);
            put(R.id.tvSimilarChart, 22);
            put(R.id.switchSimilarChart, 23);
            put(R.id.tvAmbiguousChar, 24);
            put(R.id.switchAmbiguousChar, 25);
            put(R.id.tvRememberYourPass, 26);
            put(R.id.btnSubmit, 27);
        }};
    }

    public PasswordGenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 covers the highest slot, 27, plus one for the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIndexMap));
    }

    private PasswordGenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. Slot 6 (btnCopy) is passed third
        // and slot 5 (btnRegen) fifth, and guidelineEnd (10) comes before guidelineStart (9). The
        // switches go in slot order 19, 25, 15, 23, 17, 21, so moving one cast hands a different
        // switch to the superclass.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.TextView) bindings[27]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[19]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[25]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[15]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[23]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[17]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.widget.TextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Replaces the root's layout tag with this binding before the first full refresh is
        // requested.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever set.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and its value dropped, since the layout declares none.
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing needs evaluating, so a binding pass only resets the mask.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0, no local field is observed, and each id reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
