/*
 * Concrete data binding for a password list screen. A ConstraintLayout root holds an included
 * new-toolbar layout, two guidelines, a search field with its background and icon, category and
 * password RecyclerViews, and an add button. The public constructor maps 11 slots once, and the
 * private one casts them into the PasswordsScreenBinding constructor. invalidateAll sets
 * pendingFlags and requests a rebind; executeBindings clears the flags and runs the toolbar's
 * bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public class PasswordsBinding extends PasswordsScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =
            new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // The root, slot 0, contains the one include, layout_new_toolbar, whose binding goes to
        // slot 1.
        includedLayouts.setIncludes(
                0,
                new String[]{"layout_new_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_new_toolbar}
        );
        viewIdMap = new SparseIntArray();
        // These ids fill slots 2 to 10. With the root and the include, that gives the 11 slots
        // mapBindings is asked for.
        viewIdMap.put(R.id.guidelineStart, 2);
        viewIdMap.put(R.id.guidelineEnd, 3);
        viewIdMap.put(R.id.labelSyncYourData, 4);
        viewIdMap.put(R.id.bgSearch, 5);
        viewIdMap.put(R.id.icSearch, 6);
        viewIdMap.put(R.id.etSearch, 7);
        viewIdMap.put(R.id.rvCategory, 8);
        viewIdMap.put(R.id.rvPasswords, 9);
        viewIdMap.put(R.id.btnAdd, 10);
    }

    /**
     * Starts nonzero, so the binding reports pending work before its first executeBindings.
     */
    public long pendingFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public PasswordsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 11, includedLayouts, viewIdMap));
    }

    // The views are mapped once and then handed to the superclass
    private PasswordsBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Superclass argument order differs from slot order. The search background (slot 5) comes
        // first and the add button (slot 10, cast to AppCompatImageView) second; the end guideline
        // comes before the start guideline.
        super(component, view, 1,
                (View) bindings[5],
                (AppCompatImageView) bindings[10],
                (AppCompatEditText) bindings[7],
                (Guideline) bindings[3],
                (Guideline) bindings[2],
                (NewToolbarBinding) bindings[1],
                (AppCompatImageView) bindings[6],
                (TextView) bindings[4],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[9]
        );

        // Map view references

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, so every field, including the toolbar binding, is set before the first rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
        // The included toolbar's bindings run in the same pass, after this binding's flags are
        // reset under the lock.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller waiting on this binding
        // waits for both.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar binding observes under the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is any nonzero marker; invalidating the toolbar too makes the next pass rerun its
            // bindings as well.
            pendingFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // For included layout
                return onFieldChange(localFieldId, (NewToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(int localFieldId,
                                  NewToolbarBinding object,
                                  int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // For fieldId 0 this ORs in 1, and returning true tells ViewDataBinding to
                    // schedule a rebind.
                    pendingFlags |= (1L << fieldId);
                }
                return true;
        }
        return false;
    }
}
