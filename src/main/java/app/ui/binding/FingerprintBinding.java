/*
 * Concrete binding for a fingerprint test layout whose root includes a toolbar layout as a nested
 * binding. includedLayouts puts the toolbar's binding in slot 1 of an 8-slot array, and the other
 * views take slots 2 to 7. Each step is passed on to the nested binding: invalidateAll invalidates
 * it, hasPendingBindings asks it, executeBindings runs it, and setLifecycleOwner hands it the
 * owner. In the dirty word, bit 0x1 marks a toolbar change and bit 0x2 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public class FingerprintBinding extends VolumeUpButtonBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        includedLayouts = new IncludedLayouts(8);
        // Index 0 attaches this include to the root in slot 0. The toolbar is inflated from
        // layout_new_toolbar and its binding lands in slot 1, which is why the plain views start
        // at slot 2.
        includedLayouts.setIncludes(0, new String[]{"layout_new_toolbar"}, new int[]{1}, new int[]{R.layout.layout_new_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.constLayout, 2);
        viewIds.put(R.id.ivHardware, 3);
        viewIds.put(R.id.txtDesc, 4);
        viewIds.put(R.id.txtFingerprintResult, 5);
        viewIds.put(R.id.btnFail, 6);
        viewIds.put(R.id.btnPass, 7);
    }

    public FingerprintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    // The views are looked up once and handed on to the superclass.
    private FingerprintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the toolbar binding; that is the
        // id onFieldChange switches on.
        super(bindingComponent, root, 1,
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[7],
                (ConstraintLayout) bindings[2],
                (NewToolbarBinding) bindings[1],
                (AppCompatImageView) bindings[3],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full invalidation, kept apart from bit 0x1, which a toolbar
            // change sets.
            this.dirtyFlags = 2L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated as well or its views
        // would not be rebound.
        this.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // This runs outside the lock. A pending toolbar alone still yields true; for example, own
        // flags of 0 with a dirty toolbar returns true.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeToolbar((LayoutNewToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeToolbar(final LayoutNewToolbarBinding IncludeToolbar, final int fieldId) {
        boolean retval = false;
        switch (fieldId) {
            // Field id 0 is the id sent when the whole observed object changed. It sets bit 0x1
            // and returns true so a rebind follows, while any other id returns false.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return retval;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so lifecycle-aware observers in the toolbar binding use the same
        // owner as this binding.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
