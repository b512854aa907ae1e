package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.pro.BR;
import landatro.device.manager.pro.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for the activity_password_settings layout (password manager settings screen). It has no
 * variables: the views are found by id, the included layouts are bound through the mapper, and all
 * are handed to PasswordSettingsBinding2. A binding pass only runs the included bindings.
 */
public class BackupSettingsBinding extends PasswordSettingsBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The included layouts hang directly off the root, slot 0, in this order.
        sIncludes.setIncludes(0,
                new String[] {"layout_new_toolbar"},
                new int[] {9},
                new int[] {R.layout.layout_new_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.lockDetail, 2);
        sViewsWithIds.put(R.id.divider4, 3);
        sViewsWithIds.put(R.id.notifyToggle, 4);
        sViewsWithIds.put(R.id.hideDetail, 5);
        sViewsWithIds.put(R.id.divider3, 6);
        sViewsWithIds.put(R.id.guideline4, 7);
        sViewsWithIds.put(R.id.guideline5, 8);
        sViewsWithIds.put(R.id.lockTitle, 10);
        sViewsWithIds.put(R.id.lockDescription, 11);
        sViewsWithIds.put(R.id.lockDesc, 12);
        sViewsWithIds.put(R.id.lockRight, 13);
        sViewsWithIds.put(R.id.hideTitle, 14);
        sViewsWithIds.put(R.id.hideLabel, 15);
        sViewsWithIds.put(R.id.notifyTitle, 16);
        sViewsWithIds.put(R.id.notifyLabel, 17);
        sViewsWithIds.put(R.id.footerSecurity, 18);
        sViewsWithIds.put(R.id.textView19, 19);
        sViewsWithIds.put(R.id.footerText, 20);
        sViewsWithIds.put(R.id.separator1, 21);
        sViewsWithIds.put(R.id.edit, 22);
        sViewsWithIds.put(R.id.separator, 23);
        sViewsWithIds.put(R.id.separator2, 24);
        sViewsWithIds.put(R.id.confirm, 25);
        sViewsWithIds.put(R.id.lockToggle, 26);
        sViewsWithIds.put(R.id.notifyToggleSwitch, 27);
        sViewsWithIds.put(R.id.hideToggle, 28);
        sViewsWithIds.put(R.id.screenTitle, 29);
    }

    /**
     * The root view; it carries the layout tag until the views are mapped.
     */
    @NonNull
    private final View mboundView0;

    /**
     * All bits start set, so the first pass always runs.
     */
    private long mDirtyFlags = -1L;

    public BackupSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private BackupSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (View) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (Guideline) bindings[7]
                , (Guideline) bindings[8]
                , (LayoutNewToolbarBinding) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (View) bindings[21]
                , (View) bindings[22]
                , (View) bindings[23]
                , (View) bindings[24]
                , (View) bindings[25]
                , (SwitchMaterial) bindings[26]
                , (SwitchMaterial) bindings[27]
                , (SwitchMaterial) bindings[28]
                , (TextView) bindings[29]);
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding is observed under its own local field id; a change to any of
        // its properties marks that bit dirty.
        switch (localFieldId) {
            case 0:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
}
