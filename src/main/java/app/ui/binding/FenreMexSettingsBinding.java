/*
 * Binds an alarm settings screen to an AlarmSettings object and to an included toolbar layout.
 * setSettingsViewModel, also reached through setVariable with id 6, stores the model and marks bit
 * 1; invalidateAll marks bit 2 and invalidates the toolbar; requestRebind schedules
 * executeBindings, which copies four boolean flags into four check boxes and the tone into a text
 * view. The toolbar binding is driven as a child: pending state, invalidation, lifecycle owner and
 * each binding pass are all forwarded to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.model.AlarmSettings;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class FenreMexSettingsBinding extends AntiTheftSettingsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
    static {
        // Twenty-one slots in all; the include entry puts the layout_new_toolbar binding at slot
        // 6, inside the root layout at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        int[] includeIndexes = {6};
        sIncludes.setIncludes(0, new String[]{"layout_new_toolbar"}, includeIndexes, new int[]{R.layout.layout_new_toolbar});
        // Slots 1 to 5 have no id entry, so mapBindings finds those views by their binding tags.
        sViewsWithIds.put(R.id.txtAlarmTone, 7);
        sViewsWithIds.put(R.id.txtChargerConnected, 8);
        sViewsWithIds.put(R.id.txtVibrate, 9);
        sViewsWithIds.put(R.id.txtFlash, 10);
        sViewsWithIds.put(R.id.txtAlertIntruder, 11);
        sViewsWithIds.put(R.id.txtMelraRel,12);
        sViewsWithIds.put(R.id.txtSensitivityValue, 13);
        sViewsWithIds.put(R.id.seekBar, 14);
        sViewsWithIds.put(R.id.txtMelraRelDesc, 15);
        sViewsWithIds.put(R.id.txtFenreMex, 16);
        sViewsWithIds.put(R.id.txtFenreMexDesc, 17);
        sViewsWithIds.put(R.id.tilAttemptsCount, 18);
        sViewsWithIds.put(R.id.etAttemptsCount, 19);
        sViewsWithIds.put(R.id.btnIntruders, 20);
    }

    public FenreMexSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    // views are mapped once and shared between the super call and this constructor
    private FenreMexSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field is reserved for observed changes, and onFieldChange handles only id 0.
        super(bindingComponent, root, 1, (MaterialButton) bindings[20], (MaterialCheckBox) bindings[5], (MaterialCheckBox) bindings[2], (MaterialCheckBox) bindings[4], (MaterialCheckBox) bindings[3], (MaterialAutoCompleteTextView) bindings[19], (NewToolbarBinding) bindings[6], (AppCompatSeekBar) bindings[14], (TextInputLayout) bindings[18], (MaterialTextView) bindings[7], (MaterialTextView) bindings[1], (MaterialTextView) bindings[11], (MaterialTextView) bindings[12], (MaterialTextView) bindings[15], (MaterialTextView) bindings[8], (MaterialTextView) bindings[10], (MaterialTextView) bindings[16], (MaterialTextView) bindings[17], (MaterialTextView) bindings[13], (MaterialTextView) bindings[9]);
        this.mDirtyFlags = -1L;
        this.lockCheckBox.setTag(null);
        this.alarmCheckBox.setTag(null);
        this.photoCheckBox.setTag(null);
        this.videoCheckBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSettingsViewModel(@Nullable AlarmSettings viewModel) {
        this.settingsViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean alarmFlash;
        boolean chargerNotify;
        boolean alarmIntruder;
        boolean vibrateAlarm;
        boolean intruderValue;
        String tone = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AlarmSettings settingsViewModel = this.settingsViewModel;
        // bit 1: view model changed, bit 2: full rebind
        if ((dirtyFlags & 6) == 0 || settingsViewModel == null) {
            alarmFlash = false;
            chargerNotify = false;
            alarmIntruder = false;
            vibrateAlarm = false;
            intruderValue = false;
        } else {
            tone = settingsViewModel.tone;
            intruderValue = settingsViewModel.alarmIntruder;
            alarmFlash = settingsViewModel.alarmFlash;
            chargerNotify = settingsViewModel.chargerNotify;
            vibrateAlarm = settingsViewModel.vibrateAlarm;
            // Worked case: a model with alarmIntruder true and the rest false, set through
            // setSettingsViewModel, gives flags 2; 2 & 6 is non-zero, so lockCheckBox is checked
            // and the other three boxes are cleared.
            alarmIntruder = intruderValue;
        }
        if ((dirtyFlags & 6) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.lockCheckBox, alarmIntruder);
            CompoundButtonBindingAdapter.setChecked(this.alarmCheckBox, chargerNotify);
            CompoundButtonBindingAdapter.setChecked(this.photoCheckBox, alarmFlash);
            CompoundButtonBindingAdapter.setChecked(this.videoCheckBox, vibrateAlarm);
            TextViewBindingAdapter.setText(this.summaryView, tone);
        }
        // Runs on every pass, even when this binding's own flags are zero, so toolbar changes are
        // applied together with this screen's.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the own flags are clear; a pending change in the toolbar still reports
        // true.
        return this.includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidating the toolbar too keeps its views in step after a full rebind.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int caseFlags) {
        switch (localFieldId) {
            case 0:
                // the included toolbar binding changed
                if (caseFlags == 0) {
                    synchronized (this) {
                        // Returning true makes ViewDataBinding request a rebind; since bit 0 lies
                        // outside mask 6 in executeBindings, that pass touches only the toolbar.
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passed on so the toolbar binding observes LiveData with the same owner.
        this.includedBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (6 == variableId) {
            setSettingsViewModel((AlarmSettings) value);
            return true;
        }
        // Any other id is reported as not handled and the value is dropped.
        return false;
    }
}
