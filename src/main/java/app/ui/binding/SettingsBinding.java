package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.pro.BR;
import landatro.device.manager.pro.R;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the option_activity layout (options screen). It has no variables: the views are found
 * by id, the included layouts are bound through the mapper, and all are handed to
 * OptionActivityBinding. A binding pass only runs the included bindings.
 */
public class SettingsBinding extends OptionActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The included layouts hang directly off the root, slot 0, in this order.
        sIncludes.setIncludes(0,
                new String[] {"header"},
                new int[] {15},
                new int[] {R.layout.header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.acTheme, 1);
        sViewsWithIds.put(R.id.backgroundMusicChck, 2);
        sViewsWithIds.put(R.id.backupFileChck, 3);
        sViewsWithIds.put(R.id.firstLabel, 4);
        sViewsWithIds.put(R.id.changePasswordRel, 5);
        sViewsWithIds.put(R.id.changePasswordWrapper, 6);
        sViewsWithIds.put(R.id.firstLabel2, 7);
        sViewsWithIds.put(R.id.secondRow2, 8);
        sViewsWithIds.put(R.id.clrRecycleBinTxt, 9);
        sViewsWithIds.put(R.id.currentLangText, 10);
        sViewsWithIds.put(R.id.dayNightAutoChck, 11);
        sViewsWithIds.put(R.id.faqTxt, 12);
        sViewsWithIds.put(R.id.feebbackTxt, 13);
        sViewsWithIds.put(R.id.header, 14);
        sViewsWithIds.put(R.id.helpTxt, 16);
        sViewsWithIds.put(R.id.installUninstallChck, 17);
        sViewsWithIds.put(R.id.scroll, 18);
        sViewsWithIds.put(R.id.newFilesChck, 19);
        sViewsWithIds.put(R.id.privacyPolicyTxt, 20);
        sViewsWithIds.put(R.id.quickAppChck, 21);
        sViewsWithIds.put(R.id.quickAppSortRel, 22);
        sViewsWithIds.put(R.id.ramBoosterChck, 23);
        sViewsWithIds.put(R.id.rateAppTxt, 24);
        sViewsWithIds.put(R.id.remindChck, 25);
        sViewsWithIds.put(R.id.showNotificationChck, 26);
        sViewsWithIds.put(R.id.sortBySpinner, 27);
        sViewsWithIds.put(R.id.termsTxt, 28);
        sViewsWithIds.put(R.id.tilTheme, 29);
        sViewsWithIds.put(R.id.txtCustomizeDashboard, 30);
        sViewsWithIds.put(R.id.txtDarkMode, 31);
        sViewsWithIds.put(R.id.whatsAppchck, 32);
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

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MaterialAutoCompleteTextView) bindings[1]
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[3]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (CheckBox) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (MaterialTextView) bindings[14]
                , (MediaControlsBinding) bindings[15]
                , (TextView) bindings[16]
                , (CheckBox) bindings[17]
                , (ScrollView) bindings[18]
                , (CheckBox) bindings[19]
                , (TextView) bindings[20]
                , (CheckBox) bindings[21]
                , (RelativeLayout) bindings[22]
                , (CheckBox) bindings[23]
                , (TextView) bindings[24]
                , (CheckBox) bindings[25]
                , (CheckBox) bindings[26]
                , (Spinner) bindings[27]
                , (TextView) bindings[28]
                , (TextInputLayout) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (CheckBox) bindings[32]);
        setContainedBinding(this.optionHeader);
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
        optionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (optionHeader.hasPendingBindings()) {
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
        optionHeader.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(optionHeader);
    }
}
