/*
 * Binds the account setup form into PasswordFormBinding: an icon, name and email fields with their
 * layouts, a fingerprint switch, a continue button and two guidelines. The layout has no variables
 * and no observed data. The public constructor maps the view tree into ten slots through
 * viewIdMap, passes them to the superclass and schedules one rebind. executeBindings then only
 * clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AccountSetupBinding extends PasswordFormBinding  {
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 and becomes 1 in invalidateAll. Any non-zero value means a pass is pending.
     */
    public long dirtyFlags = -1;

    public AccountSetupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 is the root container, and slots 1 to 9 come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private AccountSetupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the observed field count. Each slot is cast by the index viewIdMap gave it; for
        // example, slot 7 is the continue button and slot 6 the fingerprint switch.
        super(bindingComponent, root, 0, (Button) bindings[7], (Guideline) bindings[9], (TextInputEditText) bindings[5], (TextInputEditText) bindings[3], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (Guideline) bindings[8], (Switch) bindings[6], (TextInputLayout) bindings[4], (TextInputLayout) bindings[2]);
        this.container.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 1 rather than OR-ing, because this binding tracks a single flag.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, since the layout declares no
        // variables.
        return true;
    }

    static {
        // Keys are view ids and values are slot indices in the bindings array. Slot 0 is not
        // listed because the root container is found without an id.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icnUser, 1);
        viewIdMap.put(R.id.tilName, 2);
        viewIdMap.put(R.id.etName, 3);
        viewIdMap.put(R.id.tilEmail, 4);
        viewIdMap.put(R.id.etEmal, 5);
        viewIdMap.put(R.id.switchFingerPrint, 6);
        viewIdMap.put(R.id.btnContinue, 7);
        viewIdMap.put(R.id.startGuideline, 8);
        viewIdMap.put(R.id.endGuideline, 9);
    }
}
