/*
 * Binds the home screen layout to a HomeViewModel. Six LiveData values from the view model fill
 * the usage percent text, the progress indicator and seven other text views, and two included
 * layouts are refreshed alongside. onFieldChange sets one bit per observed source in dirtyFlags,
 * while setViewModel and invalidateAll set the view-model and full-rebind bits. executeBindings
 * takes and clears those bits under the lock, recomputes only the values whose mask matches,
 * re-registers each LiveData it reads and then runs the included bindings. LiveData observers are
 * only active once setLifecycleOwner has been given an owner.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import shared.MemoryInfo;
import app.util.time.AppUtils;

import landatro.device.manager.pro.R;
import landatro.device.manager.ui.home.HomeViewModel;
import landatro.device.manager.utils.MaskedCardView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public class DashboardBinding extends FragmentHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Outermost scroll container, slot 0.
     */
    @NonNull
    public final NestedScrollView rootScrollView;
    /**
     * Content layout in slot 1; the two included layouts are placed inside it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Shows the contacts status as a percentage, slot 3. It is kept here because the superclass
     * constructor does not receive it.
     */
    @NonNull
    public final MaterialTextView usagePercentText;
    // Bit set of pending binding changes, one bit per observed field plus the view model and a full rebind
    public long dirtyFlags;

    public DashboardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Maps the view tree into 84 slots. Slots 11 and 12 hold the included bindings, slots 13
        // to 83 come from viewIdMap, and slots 0 to 10 are tagged views.
        this(component, view, mapBindings(component, view, 84, includedLayouts, viewIdMap));
    }

    private DashboardBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Passes 8 as the observed field count, which matches local field ids 0 to 7 used by
        // onFieldChange and updateLiveDataRegistration.
        super(component, view, 8, (androidx.appcompat.widget.AppCompatImageView) bindings[64], (androidx.appcompat.widget.AppCompatImageView) bindings[81], (androidx.appcompat.widget.AppCompatImageView) bindings[77], (androidx.appcompat.widget.AppCompatImageView) bindings[72], (androidx.constraintlayout.widget.Barrier) bindings[32], (androidx.constraintlayout.widget.Barrier) bindings[42], (landatro.device.manager.utils.MaskedCardView) bindings[79], (landatro.device.manager.utils.MaskedCardView) bindings[50], (landatro.device.manager.utils.MaskedCardView) bindings[30], (landatro.device.manager.utils.MaskedCardView) bindings[47], (landatro.device.manager.utils.MaskedCardView) bindings[49], (landatro.device.manager.utils.MaskedCardView) bindings[28], (landatro.device.manager.utils.MaskedCardView) bindings[66], (landatro.device.manager.utils.MaskedCardView) bindings[36], (landatro.device.manager.utils.MaskedCardView) bindings[53], (landatro.device.manager.utils.MaskedCardView) bindings[57], (landatro.device.manager.utils.MaskedCardView) bindings[55], (landatro.device.manager.utils.MaskedCardView) bindings[62], (landatro.device.manager.utils.MaskedCardView) bindings[40], (landatro.device.manager.utils.MaskedCardView) bindings[16], (androidx.appcompat.widget.AppCompatImageView) bindings[58], (androidx.appcompat.widget.AppCompatImageView) bindings[56], (landatro.device.manager.utils.MaskedCardView) bindings[18], (landatro.device.manager.utils.MaskedCardView) bindings[22], (landatro.device.manager.utils.MaskedCardView) bindings[46], (landatro.device.manager.utils.MaskedCardView) bindings[20], (landatro.device.manager.utils.MaskedCardView) bindings[38], (landatro.device.manager.utils.MaskedCardView) bindings[15], (landatro.device.manager.utils.MaskedCardView) bindings[17], (landatro.device.manager.utils.MaskedCardView) bindings[48], (landatro.device.manager.utils.MaskedCardView) bindings[21], (landatro.device.manager.utils.MaskedCardView) bindings[75], (landatro.device.manager.utils.MaskedCardView) bindings[24], (landatro.device.manager.utils.MaskedCardView) bindings[26], (landatro.device.manager.utils.MaskedCardView) bindings[70], (landatro.device.manager.utils.MaskedCardView) bindings[45], (landatro.device.manager.utils.MaskedCardView) bindings[34], (landatro.device.manager.utils.MaskedCardView) bindings[19], (ConstraintLayout) bindings[78], (ConstraintLayout) bindings[65], (ConstraintLayout) bindings[61], (ConstraintLayout) bindings[74], (ConstraintLayout) bindings[69], (StatsCardBinding) bindings[12], (HorizontalScrollView) bindings[52], (Guideline) bindings[83], (MaskedCardsBinding) bindings[11], (View) bindings[73], (HorizontalScrollView) bindings[14], (HorizontalScrollView) bindings[44], (CircularProgressIndicator) bindings[2], (Guideline) bindings[82], (MaterialTextView) bindings[10], (MaterialTextView) bindings[80], (MaterialTextView) bindings[31], (MaterialTextView) bindings[23], (MaterialTextView) bindings[5], (MaterialTextView) bindings[29], (MaterialTextView) bindings[37], (MaterialTextView) bindings[33], (MaterialTextView) bindings[68], (MaterialTextView) bindings[67], (MaterialTextView) bindings[60], (MaterialTextView) bindings[54], (MaterialTextView) bindings[51], (MaterialTextView) bindings[7], (MaterialTextView) bindings[63], (MaterialTextView) bindings[41], (MaterialTextView) bindings[59], (MaterialTextView) bindings[39], (MaterialTextView) bindings[13], (MaterialTextView) bindings[9], (MaterialTextView) bindings[76], (MaterialTextView) bindings[25], (MaterialTextView) bindings[27], (MaterialTextView) bindings[43], (MaterialTextView) bindings[8], (MaterialTextView) bindings[71], (MaterialTextView) bindings[4], (MaterialTextView) bindings[6], (MaterialTextView) bindings[35]);
        // All bits are set first; invalidateAll at the end of the constructor replaces this with
        // the full-rebind bit 512.
        this.dirtyFlags = -1L;
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Tags on each bound view are cleared once mapping has used them.
        this.rootScrollView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag((Object) null);
        this.usagePercentText = (MaterialTextView) bindings[3];
        this.usagePercentText.setTag((Object) null);
        this.progressIndicator.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.usageText.setTag((Object) null);
        this.freeText.setTag((Object) null);
        this.totalText.setTag((Object) null);
        this.percentText.setTag((Object) null);
        this.footerText.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Also invalidates both included bindings and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        // The view model is stored before the bit is set, so the pass that follows reads the new
        // model. A null model makes every source read as null.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 256 is part of all six update masks, so a new view model recomputes every value.
            this.dirtyFlags |= 256;
        }
        // Notifies listeners of property id 4, the same id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        String backupStatusText;
        String accountsCountText;
        String restoreStatusText;
        String systemAndAppsText;
        String availableRamText;
        String totalRamText;
        String lastBackupText;
        int contactsStatusProgress;
        String contactsPercentText;
        // Snapshot and clear under the lock. A change that arrives while this pass runs sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every source in this pass comes from the same model even if setViewModel
        // runs meanwhile.
        HomeViewModel viewModel2 = this.viewModel;
        // 1018 is every bit except 1 and 4. Those two belong to the included bindings and need no
        // value computed here.
        if ((1018 & dirtyFlags2) != 0) {
            // Each mask is its source bit plus 256 (view model) and 512 (full rebind); for
            // example, 770 = 512 + 256 + 2 for the backup status.
            if ((770 & dirtyFlags2) != 0) {
                LiveData backupStatusStatus;
                if (viewModel2 != null) {
                    backupStatusStatus = viewModel2.getBackupStatus();
                } else {
                    backupStatusStatus = null;
                }
                // Re-registers the observer for local field 1 on the current LiveData. Passing
                // null removes the previous observer, so a cleared view model stops further
                // updates.
                updateLiveDataRegistration(1, backupStatusStatus);
                if (backupStatusStatus != null) {
                    backupStatusText = (String) backupStatusStatus.getValue();
                } else {
                    backupStatusText = null;
                }
            } else {
                backupStatusText = null;
            }
            if ((776 & dirtyFlags2) != 0) {
                LiveData zeroCountStatus;
                if (viewModel2 != null) {
                    // The value of zeroCount is itself a LiveData, and that inner one is what gets
                    // observed under field 3.
                    zeroCountStatus = (MutableLiveData) viewModel2.zeroCount.getValue();
                } else {
                    zeroCountStatus = null;
                }
                updateLiveDataRegistration(3, zeroCountStatus);
                Integer accountsCount = zeroCountStatus != null ? (Integer) zeroCountStatus.getValue() : null;
                // A missing count is passed to the format resource as null rather than replaced by
                // a number.
                accountsCountText = this.titleText.getResources().getString(R.string.totoal_num_accounts, accountsCount);
            } else {
                accountsCountText = null;
            }
            if ((784 & dirtyFlags2) != 0) {
                LiveData restoreStatusStatus;
                if (viewModel2 != null) {
                    restoreStatusStatus = viewModel2.getRestoreStatus();
                } else {
                    restoreStatusStatus = null;
                }
                updateLiveDataRegistration(4, restoreStatusStatus);
                if (restoreStatusStatus != null) {
                    restoreStatusText = (String) restoreStatusStatus.getValue();
                } else {
                    restoreStatusText = null;
                }
            } else {
                restoreStatusText = null;
            }
            if ((800 & dirtyFlags2) != 0) {
                LiveData contactsStatusStatus;
                if (viewModel2 != null) {
                    // As with zeroCount, the inner LiveData held by contactsStatus is observed,
                    // under field 5.
                    contactsStatusStatus = (MutableLiveData) viewModel2.contactsStatus.getValue();
                } else {
                    contactsStatusStatus = null;
                }
                updateLiveDataRegistration(5, contactsStatusStatus);
                Integer contactsStatusValue;
                if (contactsStatusStatus != null) {
                    contactsStatusValue = (Integer) contactsStatusStatus.getValue();
                } else {
                    contactsStatusValue = null;
                }
                String contactsStatusText = contactsStatusValue != null ? contactsStatusValue.toString() : null;
                // safeUnbox turns null into 0, so the progress indicator falls back to 0. For
                // example, a value of 42 gives progress 42 and text built by joining "42" with
                // "%".
                contactsStatusProgress = ViewDataBinding.safeUnbox(contactsStatusValue);
                contactsPercentText = AppUtils.concatStrings(contactsStatusText, "%");
            } else {
                contactsStatusProgress = 0;
                contactsPercentText = null;
            }
            if ((832 & dirtyFlags2) != 0) {
                LiveData memoryStatus;
                if (viewModel2 != null) {
                    // The value of lastBackup holds a LiveData of MemoryInfo, which supplies the
                    // three RAM strings under field 6.
                    memoryStatus = (MutableLiveData) viewModel2.lastBackup.getValue();
                } else {
                    memoryStatus = null;
                }
                updateLiveDataRegistration(6, memoryStatus);
                MemoryInfo dataMemoryStatus;
                if (memoryStatus != null) {
                    dataMemoryStatus = (MemoryInfo) memoryStatus.getValue();
                } else {
                    dataMemoryStatus = null;
                }
                String ramInfo;
                String ramAvailable;
                String ramTotal;
                // Without a MemoryInfo, all three strings are null and are still passed through
                // their format resources.
                if (dataMemoryStatus != null) {
                    ramInfo = (String) dataMemoryStatus.systemAndApps;
                    ramAvailable = (String) dataMemoryStatus.availableRam;
                    ramTotal = (String) dataMemoryStatus.totalRam;
                } else {
                    ramAvailable = null;
                    ramTotal = null;
                    ramInfo = null;
                }
                systemAndAppsText = this.percentText.getResources().getString(R.string.system_and_apps_s, ramInfo);
                availableRamText = this.subtitleText.getResources().getString(R.string.available_ram_s, ramAvailable);
                totalRamText = this.footerText.getResources().getString(R.string.total_ram_space_s, ramTotal);
            } else {
                availableRamText = null;
                totalRamText = null;
                systemAndAppsText = null;
            }
            // Bit 128 is the LiveData returned by getLastBackup. It is a different source from the
            // lastBackup field read above under bit 64.
            if ((896 & dirtyFlags2) != 0) {
                LiveData lastBackupStatus;
                if (viewModel2 != null) {
                    lastBackupStatus = viewModel2.getLastBackup();
                } else {
                    lastBackupStatus = null;
                }
                updateLiveDataRegistration(7, lastBackupStatus);
                if (lastBackupStatus != null) {
                    lastBackupText = (String) lastBackupStatus.getValue();
                } else {
                    lastBackupText = null;
                }
            } else {
                lastBackupText = null;
            }
        } else {
            // No view-model bit is set here, so every local gets a default. None of these defaults
            // is written, because each setter below checks a mask that needs one of those bits.
            lastBackupText = null;
            availableRamText = null;
            totalRamText = null;
            backupStatusText = null;
            accountsCountText = null;
            restoreStatusText = null;
            contactsPercentText = null;
            systemAndAppsText = null;
            contactsStatusProgress = 0;
        }
        // Example: a contactsStatus change sets only bit 32. Both 32 & 1018 and 32 & 800 are
        // non-zero while every other mask gives 0, so only the percent text and the progress
        // indicator change.
        if ((800 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.usagePercentText, (CharSequence) contactsPercentText);
            this.progressIndicator.setProgress(contactsStatusProgress);
        }
        if ((dirtyFlags2 & 776) != 0) {
            TextViewBindingAdapter.setText(this.titleText, (CharSequence) accountsCountText);
        }
        // All three RAM texts come from one MemoryInfo and are written together.
        if ((dirtyFlags2 & 832) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, (CharSequence) availableRamText);
            TextViewBindingAdapter.setText(this.percentText, (CharSequence) systemAndAppsText);
            TextViewBindingAdapter.setText(this.footerText, (CharSequence) totalRamText);
        }
        if ((dirtyFlags2 & 896) != 0) {
            TextViewBindingAdapter.setText(this.usageText, (CharSequence) lastBackupText);
        }
        // The backup status goes to freeText and, below, the restore status goes to totalText; the
        // LiveData source, not the view name, decides the content.
        if ((dirtyFlags2 & 770) != 0) {
            TextViewBindingAdapter.setText(this.freeText, (CharSequence) backupStatusText);
        }
        if ((dirtyFlags2 & 784) != 0) {
            TextViewBindingAdapter.setText(this.totalText, (CharSequence) restoreStatusText);
        }
        // Included bindings run after this binding's own views on every pass, whether or not their
        // bits were set.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.statsHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for the whole screen.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.statsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 512 alone matches every update mask and therefore
            // recomputes everything.
            this.dirtyFlags = 512;
        }
        this.toolbarBinding.invalidateAll();
        this.statsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the ids given to updateLiveDataRegistration and setIncludes; ids 0
        // and 2 are the included bindings, and ids 1 and 3 to 7 are LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeStatsHeader((StatsCardBinding) object, fieldId);
            case 1:
                return onChangeViewModelBackupStatus((MutableLiveData) object, fieldId);
            case 2:
                return onChangeMaskedloader((MaskedCardsBinding) object, fieldId);
            case 3:
                return onChangeViewModelZeroCount((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelRestoreStatus((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelContactsStatus((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelLastBackup((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelStatusLastBackup((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler accepts only field id 0, a change to the whole observed object, and then sets
     * bit 1 << localFieldId. Any other id returns false and marks nothing.
     */
    private boolean onChangeStatsHeader(StatsCardBinding statsHeader2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2, matched by mask 770.
     */
    private boolean onChangeViewModelBackupStatus(MutableLiveData<String> viewModelBackupStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeMaskedloader(MaskedCardsBinding maskedloader, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8, matched by mask 776 for the account count text.
     */
    private boolean onChangeViewModelZeroCount(MutableLiveData<Integer> viewModelZeroCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16, matched by mask 784 for the restore status text.
     */
    private boolean onChangeViewModelRestoreStatus(MutableLiveData<String> viewModelRestoreStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32, matched by mask 800 for the percent text and progress.
     */
    private boolean onChangeViewModelContactsStatus(MutableLiveData<Integer> viewModelContactsStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64, matched by mask 832 for the three RAM texts.
     */
    private boolean onChangeViewModelLastBackup(MutableLiveData<MemoryInfo> viewModelLastBackup, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128, matched by mask 896 for usageText.
     */
    private boolean onChangeViewModelStatusLastBackup(MutableLiveData<String> viewModelStatusLastBackup, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their observers follow the same lifecycle
        // as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.statsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4, the view model, is accepted. Any other id returns false so the
        // caller can tell it was not applied.
        if (4 != variableId) {
            return false;
        }
        setViewModel((HomeViewModel) variable);
        return true;
    }

    // Included layouts and the binding index of each view id in the layout
    static {

        // 84 slots. The two included layouts are placed inside slot 1 and fill slots 11 and 12, in
        // the same order as their layout ids.
        includedLayouts = new IncludedLayouts(84);
        includedLayouts.setIncludes(1, new String[]{"layout_mental_wellness", "internet_usage_layout"}, new int[]{11, 12}, new int[]{R.layout.layout_mental_wellness, R.layout.internet_usage_layout});
        // Ids here map to slots 13 to 83. Slots 0 to 10 are not in this map, and two ids share the
        // start and end guideline names used by other layouts.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.txtPrivacy, 13);
        viewIdMap.put(R.id.optionsPrivacy, 14);
        viewIdMap.put(R.id.cardLockApps, 15);
        viewIdMap.put(R.id.cardIcon, 16);
        viewIdMap.put(R.id.cardPassGenerate, 17);
        viewIdMap.put(R.id.cardIconPassGenerate, 18);
        viewIdMap.put(R.id.cardVaultGallery, 19);
        viewIdMap.put(R.id.cardIconVault, 20);
        viewIdMap.put(R.id.cardPrivatePhotos, 21);
        viewIdMap.put(R.id.cardIconPrivatePhotos, 22);
        viewIdMap.put(R.id.txtAppManager, 23);
        viewIdMap.put(R.id.cardRecentApps, 24);
        viewIdMap.put(R.id.txtRecentApp, 25);
        viewIdMap.put(R.id.cardReviewOnStore, 26);
        viewIdMap.put(R.id.txtQuameLia, 27);
        viewIdMap.put(R.id.cardBackup, 28);
        viewIdMap.put(R.id.txtBackup, 29);
        viewIdMap.put(R.id.cardAppCategory, 30);
        viewIdMap.put(R.id.txtAppCategory, 31);
        viewIdMap.put(R.id.barrierAppManagerOptions, 32);
        viewIdMap.put(R.id.txtCleanMaster, 33);
        viewIdMap.put(R.id.cardUninstallApps, 34);
        viewIdMap.put(R.id.txtUninstall, 35);
        viewIdMap.put(R.id.cardCacheFiles, 36);
        viewIdMap.put(R.id.txtCacheFiles, 37);
        viewIdMap.put(R.id.cardJunk, 38);
        viewIdMap.put(R.id.txtJunk, 39);
        viewIdMap.put(R.id.cardDuplicateFiles, 40);
        viewIdMap.put(R.id.txtDuplicateFiles, 41);
        viewIdMap.put(R.id.barrierClean, 42);
        viewIdMap.put(R.id.txtSecurity, 43);
        viewIdMap.put(R.id.optionsSecurity, 44);
        viewIdMap.put(R.id.cardSuspeciousApps, 45);
        viewIdMap.put(R.id.cardIconSuspecious, 46);
        viewIdMap.put(R.id.cardAppPermissions, 47);
        viewIdMap.put(R.id.cardPotentialMalicious, 48);
        viewIdMap.put(R.id.cardAppsWithAds, 49);
        viewIdMap.put(R.id.cardAdminPermission, 50);
        viewIdMap.put(R.id.txtDeviceInfo, 51);
        viewIdMap.put(R.id.deviceInformationScroll, 52);
        viewIdMap.put(R.id.cardCpu, 53);
        viewIdMap.put(R.id.txtCpu, 54);
        viewIdMap.put(R.id.cardDeviceInformation, 55);
        viewIdMap.put(R.id.cardIconDeviceInfo, 56);
        viewIdMap.put(R.id.cardDeviceHardware, 57);
        viewIdMap.put(R.id.cardIconDeviceHardware, 58);
        viewIdMap.put(R.id.txtInternetDataUsage, 59);
        viewIdMap.put(R.id.txtContactManagement, 60);
        viewIdMap.put(R.id.constDuplicateContacts, 61);
        viewIdMap.put(R.id.cardDuplicateContacts, 62);
        viewIdMap.put(R.id.txtDuplicateContactTitle, 63);
        viewIdMap.put(R.id.arrow, 64);
        viewIdMap.put(R.id.constBackupImportContacts, 65);
        viewIdMap.put(R.id.cardBackupImports, 66);
        viewIdMap.put(R.id.txtContactBackupTitle, 67);
        viewIdMap.put(R.id.txtContactBackupDesc, 68);
        viewIdMap.put(R.id.constSimContacts, 69);
        viewIdMap.put(R.id.cardSimContacts, 70);
        viewIdMap.put(R.id.txtSimContactsTitle, 71);
        viewIdMap.put(R.id.arrowSimContacts, 72);
        viewIdMap.put(R.id.lineRarelyUsedContact, 73);
        viewIdMap.put(R.id.constRarelyUsedContacts, 74);
        viewIdMap.put(R.id.cardRarelyUsedContacts, 75);
        viewIdMap.put(R.id.txtRarelyContactsTitle, 76);
        viewIdMap.put(R.id.arrowRecentContacts, 77);
        viewIdMap.put(R.id.constAccounts, 78);
        viewIdMap.put(R.id.cardAccounts, 79);
        viewIdMap.put(R.id.txtAccountsTitle, 80);
        viewIdMap.put(R.id.arrowAccounts, 81);
        viewIdMap.put(R.id.startGuideline, 82);
        viewIdMap.put(R.id.endGuideline, 83);
    }
}
