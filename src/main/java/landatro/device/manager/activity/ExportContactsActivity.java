/*
 * Shows the device contacts as a selectable, sectioned list and writes the chosen ones to a vCard
 * file through VcfExportTask. After onCreate inflates the layout and calls init, loadData checks
 * the contacts permissions, loadContacts observes the repository and queues a fetch, and
 * onContactsLoaded fills contactItems with every contact selected. Row taps go to onCountChanged
 * and the select-all box goes to onSelectAllChanged; both flip the selected flag on the shared
 * ContactEntity objects and keep the box, index bar and export button in step, using
 * ignoreCheckChanges to skip the box's own callback. The export button leads either to Google
 * Drive sign-in or, after storage permissions and the folder picker, through onActivityResult to
 * exportContacts, which writes into the chosen folder or, for a null uri, into the app cache.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;

import app.ui.adapter.SectionedContactAdapter;
import app.analytics.AnalyticsLogger;
import app.ui.binding.ExportContactFragmentBinding;
import app.async.tasks.AppUtils;
import app.device.manager.common.DialogUtils;
import app.async.tasks.ExportContactsHost;
import app.async.tasks.ExportContactsSearchWatcher;
import app.async.tasks.ExportContactsSignInCallback;
import app.async.tasks.VcfExportTask;
import app.ui.dialog2.DialogButtonCallbacks;
import app.accountsecurity.GoogleDriveLoginDialog;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.model.ContactEntity;
import app.model.ContactWithRelations;
import app.contacts.repository.ContactsRepository;
import app.ui.sheet2.PermissionBottomSheet;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.contacts.WorkScheduler;
import landatro.device.manager.pro.R;

import app.ui.data.LoadState;
import app.util.ButtonWord;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Dispatchers;

/**
 * Serves as click listener for the toolbar views and the export button. It is also the
 * OnIntCountListener whose onCountChanged toggles one contact, and the OnStringIntegerListener
 * whose onKeyValueChanged does nothing beyond a null check.
 */
public final class ExportContactsActivity extends ExportContactsHost implements View.OnClickListener, OnIntCountListener, OnStringIntegerListener {
    /**
     * Assigned in onCreate before init runs; every method here that reads it throws the
     * uninitialized-property exception while it is null.
     */
    public ExportContactFragmentBinding binding;
    public SectionedContactAdapter contactsAdapter;
    /**
     * Full loaded list, replaced by a fresh copy on each successful load. Its objects' selected
     * flags are the selection state read by the select-all logic, onCountChanged and
     * exportContacts.
     */
    public ArrayList<ContactWithRelations> contactItems = new ArrayList<>();

    /**
     * Neither this nor myWorkerManager is assigned in this class; bindViews throws if this is
     * still null, and loadContacts throws if myWorkerManager is.
     */
    public AnalyticsLogger myAnalytics;
    public WorkScheduler myWorkerManager;
    /**
     * Indexed in step with the rows shown while a search has text. onCountChanged toggles its
     * entry at index i, and exportContacts exports its selected entries instead of those of
     * contactItems.
     */
    public final ArrayList<ContactWithRelations> filteredContactItems = new ArrayList<>();
    /**
     * Request code sent with the folder picker intent and matched in onActivityResult; results
     * under any other code are ignored there.
     */
    public final int folderRequestCode = 8;

    /**
     * Its getContactsLive stream feeds onContactsLoaded; loadContacts throws if this is still
     * null.
     */
    public ContactsRepository contactsRepository;

    // When false, the next select-all change comes from code and is not handled.
    public boolean ignoreCheckChanges = true;
    /**
     * Together with non-empty search text, selects filteredContactItems over contactItems in
     * onCountChanged and exportContacts; with empty text the full list is used even when this is
     * true.
     */
    public boolean isSearchActive;
    /**
     * Read from the starting intent's export_to_drive extra on first access, then cached by Lazy.
     * A missing extras bundle gives false, which sends the export button down the local folder
     * path.
     */
    public final Lazy exportToDrive = kotlin.LazyKt.lazy(new Function0<Boolean>() {

        @Override
        public Boolean invoke() {
            Bundle extras = getIntent().getExtras();
            return extras == null ? false : extras.getBoolean("export_to_drive");
        }
    });

    @Override
    public void initDependencies() {
    }

    /**
     * Loads contacts directly when both READ_CONTACTS and WRITE_CONTACTS are held. Otherwise it
     * shows the permission sheet and returns, and the list stays empty until the user grants both,
     * after which ContactsPermissionListener calls loadContacts.
     */
    @Override
    public void loadData() {
        if (!AppUtils.hasPermissions(this, "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS")) {
            PermissionBottomSheet.Companion companion = PermissionBottomSheet.Companion;
            String string = getString(R.string.write_contact_read_contacts);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.write_contact_read_contacts)");
            PermissionBottomSheet newInstance = companion.newInstance(string);
            if (newInstance != null) {
                newInstance.setListener(new PermissionBottomSheet.Listener() {

                    @Override
                    public void onGranted() {
                        // Dexter asks the system for both permissions; a full grant reaches
                        // loadContacts through ContactsPermissionListener.
                        Dexter.withContext(ExportContactsActivity.this).withPermissions("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS").withListener(new ContactsPermissionListener(ExportContactsActivity.this)).check();
                    }

                    // Dismissing the sheet or a permanent denial does nothing, so no contacts are
                    // loaded and no progress bar is shown.
                    @Override
                    public void onNegativeAction() {
                    }

                    @Override
                    public void onPermanentlyDenied() {
                    }
                });
            }
            // When newInstance returns null, no sheet is shown and nothing is loaded.
            if (newInstance != null) {
                Context context = getActivityContext();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                newInstance.showIfPermissionsMissing(context, supportFragmentManager);
                return;
            }
            return;
        }
        loadContacts();
    }

    /**
     * Throws on a null key and otherwise has no effect; the integer is not read.
     */
    @Override
    public void onKeyValueChanged(String str, Integer num) {
        Intrinsics.checkNotNullParameter(str, "type");
    }

    /**
     * Wires view listeners only. Toolbar views and the export button go to onClick, the select-all
     * box to onSelectAllChanged and the search field to ExportContactsSearchWatcher. Each repeated
     * binding read throws if binding is null.
     */
    @Override
    public void setupViewModel() {
        ExportContactFragmentBinding exportContactFragmentBinding = this.binding;
        if (exportContactFragmentBinding != null) {
            exportContactFragmentBinding.toolbar.iconImage.setOnClickListener(this);
            ExportContactFragmentBinding exportContactFragmentBinding2 = this.binding;
            if (exportContactFragmentBinding2 != null) {
                exportContactFragmentBinding2.toolbar.menuButton.setOnClickListener(this);
                ExportContactFragmentBinding exportContactFragmentBinding3 = this.binding;
                if (exportContactFragmentBinding3 != null) {
                    exportContactFragmentBinding3.toolbar.playButton.setOnClickListener(this);
                    ExportContactFragmentBinding exportContactFragmentBinding4 = this.binding;
                    if (exportContactFragmentBinding4 != null) {
                        exportContactFragmentBinding4.toolbar.closeButton.setOnClickListener(this);
                        ExportContactFragmentBinding exportContactFragmentBinding5 = this.binding;
                        if (exportContactFragmentBinding5 != null) {
                            exportContactFragmentBinding5.exportContactRel.setOnClickListener(this);
                            ExportContactFragmentBinding exportContactFragmentBinding6 = this.binding;
                            if (exportContactFragmentBinding6 != null) {
                                // setChecked called from code also fires this listener when the
                                // state changes, which is why onCountChanged and onContactsLoaded
                                // clear ignoreCheckChanges before calling it.
                                exportContactFragmentBinding6.toolbar.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                                        ExportContactsActivity.onSelectAllChanged(ExportContactsActivity.this, compoundButton, z);
                                    }
                                });
                                ExportContactFragmentBinding exportContactFragmentBinding7 = this.binding;
                                if (exportContactFragmentBinding7 != null) {
                                    // Every text change goes to ExportContactsSearchWatcher, which
                                    // is built with this activity.
                                    exportContactFragmentBinding7.toolbar.nameInput.addTextChangedListener(new ExportContactsSearchWatcher(this));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Logs the screen view under the name Export Contacts; throws if myAnalytics is null.
     */
    @Override
    public void bindViews() {
        AnalyticsLogger analyticsLogger = this.myAnalytics;
        if (analyticsLogger != null) {
            analyticsLogger.logScreenViewWithClass("Export Contacts", "");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myAnalytics");
            throw null;
        }
    }

    /**
     * Sets only visuals: the index bar is white with black letters, the action layout, menu button
     * and select-all box are shown, and iconImage is hidden.
     */
    @Override
    public void setupListeners() {
        ExportContactFragmentBinding exportContactFragmentBinding = this.binding;
        if (exportContactFragmentBinding != null) {
            exportContactFragmentBinding.recyclerView.setIndexBarColor("#FFFFFF");
            ExportContactFragmentBinding exportContactFragmentBinding2 = this.binding;
            if (exportContactFragmentBinding2 != null) {
                exportContactFragmentBinding2.recyclerView.setIndexBarTextColor("#000000");
                ExportContactFragmentBinding exportContactFragmentBinding3 = this.binding;
                if (exportContactFragmentBinding3 != null) {
                    exportContactFragmentBinding3.toolbar.actionLayout.setVisibility(View.VISIBLE);
                    ExportContactFragmentBinding exportContactFragmentBinding4 = this.binding;
                    if (exportContactFragmentBinding4 != null) {
                        exportContactFragmentBinding4.toolbar.menuButton.setVisibility(View.VISIBLE);
                        ExportContactFragmentBinding exportContactFragmentBinding5 = this.binding;
                        if (exportContactFragmentBinding5 != null) {
                            exportContactFragmentBinding5.toolbar.iconImage.setVisibility(View.GONE);
                            ExportContactFragmentBinding exportContactFragmentBinding6 = this.binding;
                            if (exportContactFragmentBinding6 != null) {
                                exportContactFragmentBinding6.toolbar.selectCheckBox.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Static target of the select-all box listener. The checked value z is not read; the action
     * comes from the selection flags alone. When every contact is selected, all flags are cleared;
     * any other mix selects every contact. The box, index bar and export button are then set to
     * match.
     */
    public static final void onSelectAllChanged(ExportContactsActivity exportContactsActivity, CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(exportContactsActivity, "this$0");
        // A false flag skips the whole body.
        if (exportContactsActivity.ignoreCheckChanges) {
            int selectedCount = 0;
            boolean allSelected = true;
            // With an empty list the loop never runs, so allSelected stays true and the clear
            // branch runs. Nothing changes except that the box is unchecked, the index bar shown
            // and the export button hidden.
            for (ContactWithRelations contactWithRelations : exportContactsActivity.contactItems) {
                if (!contactWithRelations.contact.selected) {
                    allSelected = false;
                } else {
                    selectedCount++;
                }
            }
            // Example: 5 contacts, all selected, gives allSelected true. All are cleared, the box is
            // unchecked, the index bar is shown and the export button hidden.
            if (allSelected) {
                for (ContactWithRelations contactWithRelations2 : exportContactsActivity.contactItems) {
                    contactWithRelations2.contact.selected = false;
                }
                ExportContactFragmentBinding exportContactFragmentBinding14 = exportContactsActivity.binding;
                if (exportContactFragmentBinding14 != null) {
                    exportContactFragmentBinding14.toolbar.selectCheckBox.setChecked(false);
                    ExportContactFragmentBinding exportContactFragmentBinding15 = exportContactsActivity.binding;
                    if (exportContactFragmentBinding15 != null) {
                        exportContactFragmentBinding15.recyclerView.setIndexBarVisibility(true);
                        ExportContactFragmentBinding exportContactFragmentBinding16 = exportContactsActivity.binding;
                        if (exportContactFragmentBinding16 != null) {
                            exportContactFragmentBinding16.exportContactRel.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (allSelected || selectedCount == 0) {
                if (!allSelected && selectedCount == 0) {
                    for (ContactWithRelations contactWithRelations3 : exportContactsActivity.contactItems) {
                        contactWithRelations3.contact.selected = true;
                    }
                    ExportContactFragmentBinding exportContactFragmentBinding17 = exportContactsActivity.binding;
                    if (exportContactFragmentBinding17 != null) {
                        exportContactFragmentBinding17.toolbar.selectCheckBox.setChecked(true);
                        ExportContactFragmentBinding exportContactFragmentBinding18 = exportContactsActivity.binding;
                        if (exportContactFragmentBinding18 != null) {
                            exportContactFragmentBinding18.recyclerView.setIndexBarVisibility(false);
                            ExportContactFragmentBinding exportContactFragmentBinding19 = exportContactsActivity.binding;
                            if (exportContactFragmentBinding19 != null) {
                                exportContactFragmentBinding19.exportContactRel.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                // Some but not all selected, e.g. 2 of 5, gives selectedCount 2 and allSelected false. All are
                // selected, the same as the none-selected case.
                for (ContactWithRelations contactWithRelations4 : exportContactsActivity.contactItems) {
                    contactWithRelations4.contact.selected = true;
                }
                ExportContactFragmentBinding exportContactFragmentBinding20 = exportContactsActivity.binding;
                if (exportContactFragmentBinding20 != null) {
                    exportContactFragmentBinding20.toolbar.selectCheckBox.setChecked(true);
                    ExportContactFragmentBinding exportContactFragmentBinding21 = exportContactsActivity.binding;
                    if (exportContactFragmentBinding21 != null) {
                        exportContactFragmentBinding21.recyclerView.setIndexBarVisibility(false);
                        ExportContactFragmentBinding exportContactFragmentBinding22 = exportContactsActivity.binding;
                        if (exportContactFragmentBinding22 != null) {
                            exportContactFragmentBinding22.exportContactRel.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // The adapter is pointed back at the full list unless a search is showing filtered
            // results.
            SectionedContactAdapter contactAdapter2 = exportContactsActivity.contactsAdapter;
            if (contactAdapter2 != null) {
                if (!exportContactsActivity.isSearchActive || String.valueOf(exportContactsActivity.binding.toolbar.nameInput.getText()).length() == 0) {
                    contactAdapter2.items = exportContactsActivity.contactItems;
                }
                contactAdapter2.notifyDataSetChanged();
            }
        }
        // Runs on every path, including a skipped body, so one false value suppresses just one
        // callback and the next user change is handled.
        exportContactsActivity.ignoreCheckChanges = true;
    }

    /**
     * Flips the selected flag of the contact at index i. It then recomputes the select-all box,
     * index bar and export button from the whole of contactItems and redraws the list.
     */
    @Override
    public void onCountChanged(int i) {
        boolean hasSearchText;
        boolean anySelected = false;
        // Cleared before setChecked below, because setChecked calls the select-all listener when
        // the state changes. With the flag false, that listener skips its body instead of
        // selecting or clearing every contact.
        this.ignoreCheckChanges = false;
        if (!this.isSearchActive) {
            // Without an active search, i indexes contactItems; an index outside the list throws.
            this.contactItems.get(i).contact.selected = !this.contactItems.get(i).contact.selected;
        } else {
            ExportContactFragmentBinding exportContactFragmentBinding = this.binding;
            if (exportContactFragmentBinding != null) {
                if (String.valueOf(exportContactFragmentBinding.toolbar.nameInput.getText()).length() > 0) {
                    hasSearchText = true;
                } else {
                    hasSearchText = false;
                }
                // While search is active, non-empty text means i indexes filteredContactItems;
                // empty text falls back to contactItems.
                if (hasSearchText) {
                    this.filteredContactItems.get(i).contact.selected = !this.filteredContactItems.get(i).contact.selected;
                } else {
                    this.contactItems.get(i).contact.selected = !this.contactItems.get(i).contact.selected;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The count covers contactItems only, so a toggle made in filteredContactItems shows here
        // only if both lists hold the same objects.
        int selectedCount = 0;
        for (ContactWithRelations contactWithRelations : this.contactItems) {
            if (contactWithRelations.contact.selected) {
                selectedCount++;
                anySelected = true;
            }
        }
        ExportContactFragmentBinding exportContactFragmentBinding2 = this.binding;
        if (exportContactFragmentBinding2 != null) {
            // Example: with 5 contacts all selected, tapping one gives 4 of 5, so the box unchecks
            // while the export button stays visible. Tapping the last selected one gives 0, which
            // shows the index bar and hides the export button.
            exportContactFragmentBinding2.toolbar.selectCheckBox.setChecked(selectedCount == this.contactItems.size());
            if (anySelected) {
                ExportContactFragmentBinding exportContactFragmentBinding3 = this.binding;
                if (exportContactFragmentBinding3 != null) {
                    exportContactFragmentBinding3.recyclerView.setIndexBarVisibility(false);
                    ExportContactFragmentBinding exportContactFragmentBinding4 = this.binding;
                    if (exportContactFragmentBinding4 != null) {
                        exportContactFragmentBinding4.exportContactRel.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ExportContactFragmentBinding exportContactFragmentBinding5 = this.binding;
                if (exportContactFragmentBinding5 != null) {
                    exportContactFragmentBinding5.recyclerView.setIndexBarVisibility(true);
                    ExportContactFragmentBinding exportContactFragmentBinding6 = this.binding;
                    if (exportContactFragmentBinding6 != null) {
                        exportContactFragmentBinding6.exportContactRel.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // checkNotNull throws if updateAdapter has not created an adapter yet, as before the
            // first successful load.
            RecyclerView.Adapter adapter = this.contactsAdapter;
            Intrinsics.checkNotNull(adapter);
            adapter.notifyDataSetChanged();
            // Re-armed only after the box update, so later user clicks on the box are handled.
            this.ignoreCheckChanges = true;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Shows the progress bar, subscribes onContactsLoaded to the repository's contact stream and
     * queues the fetch work. Each null dependency throws the uninitialized-property exception.
     */
    public final void loadContacts() {
        ExportContactFragmentBinding exportContactFragmentBinding = this.binding;
        if (exportContactFragmentBinding != null) {
            View view = exportContactFragmentBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(view, "binding.pgBar");
            view.setVisibility(View.VISIBLE);
            ContactsRepository contactsRepository3 = this.contactsRepository;
            if (contactsRepository3 != null) {
                // Observing with this activity as lifecycle owner delivers results only while it
                // is started, and drops the observer when it is destroyed.
                contactsRepository3.getContactsLive().observe(this, resource -> onContactsLoaded(this, resource));
                WorkScheduler workScheduler = this.myWorkerManager;
                if (workScheduler != null) {
                    // Queues the fetch through WorkScheduler and returns without waiting for the
                    // work.
                    workScheduler.enqueueFetchContacts();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("myWorkerManager");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("contactsRepository");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Handles each resource from the contacts stream; the progress bar tracks LOADING. On SUCCESS
     * the list is rebuilt with every contact selected, the adapter is created or refreshed, and
     * the box, index bar and export button are set for the all-selected state. Any other status
     * only sets the progress bar.
     */
    public static final void onContactsLoaded(ExportContactsActivity exportContactsActivity, app.ui.data.Resource resource) {
        Intrinsics.checkNotNullParameter(exportContactsActivity, "this$0");
        ExportContactFragmentBinding exportContactFragmentBinding = exportContactsActivity.binding;
        if (exportContactFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = exportContactFragmentBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(view, "binding.pgBar");
        // 0 is View.VISIBLE and 8 is View.GONE, so the bar shows only while the status is LOADING.
        view.setVisibility(resource.status == LoadState.LOADING ? 0 : 8);
        if (resource.status == LoadState.SUCCESS) {
            List data = (List) resource.data;
            // Null data becomes an empty list, giving an empty screen rather than an exception.
            List list = data == null ? EmptyList.INSTANCE : data;
            // Copies the list but not the contacts. The ContactWithRelations objects are shared
            // with resource.data, so the selected flags set below change them there too.
            exportContactsActivity.contactItems = new ArrayList<>(list);
            for (ContactWithRelations contactWithRelations : exportContactsActivity.contactItems) {
                // Each load starts with everything selected, which discards earlier choices
                // whenever the stream emits again.
                contactWithRelations.contact.selected = true;
            }
            // Cleared so the setChecked(true) below does not run the select-all logic, which, with
            // every contact selected, would clear them all; it is re-armed right after.
            exportContactsActivity.ignoreCheckChanges = false;
            exportContactsActivity.updateAdapter(exportContactsActivity.contactItems);
            ExportContactFragmentBinding exportContactFragmentBinding3 = exportContactsActivity.binding;
            if (exportContactFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            exportContactFragmentBinding3.recyclerView.setIndexBarVisibility(false);
            ExportContactFragmentBinding exportContactFragmentBinding4 = exportContactsActivity.binding;
            if (exportContactFragmentBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            exportContactFragmentBinding4.toolbar.selectCheckBox.setChecked(true);
            exportContactsActivity.ignoreCheckChanges = true;
            ExportContactFragmentBinding exportContactFragmentBinding5 = exportContactsActivity.binding;
            if (exportContactFragmentBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            exportContactFragmentBinding5.exportContactRel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the adapter on first use and attaches it to the recycler view. Later calls assign the
     * passed list itself to items and redraw, so flag changes on those contacts show at the next
     * notifyDataSetChanged.
     */
    public final void updateAdapter(ArrayList<ContactWithRelations> arrayList) {
        SectionedContactAdapter contactAdapter2 = this.contactsAdapter;
        if (contactAdapter2 == null) {
            SectionedContactAdapter newAdapter = new SectionedContactAdapter(true, getString(R.string.export), arrayList, this, this);
            this.contactsAdapter = newAdapter;
            ExportContactFragmentBinding exportContactFragmentBinding = this.binding;
            if (exportContactFragmentBinding != null) {
                exportContactFragmentBinding.recyclerView.setAdapter(newAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            contactAdapter2.items = arrayList;
            contactAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches on the clicked view's id; ids not listed are ignored.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        switch (view.getId()) {
            case R.id.backImgBtn:
                onBackPressed();
                return;
            // Clearing the text first makes the search watcher see empty text before the search
            // layout is hidden.
            case R.id.closeImgBtn:
                ExportContactFragmentBinding exportContactFragmentBinding4 = this.binding;
                if (exportContactFragmentBinding4 != null) {
                    exportContactFragmentBinding4.toolbar.nameInput.setText("");
                    ExportContactFragmentBinding exportContactFragmentBinding5 = this.binding;
                    if (exportContactFragmentBinding5 != null) {
                        exportContactFragmentBinding5.toolbar.contentLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Chooses between Drive and a local folder from the export_to_drive extra. The Drive
            // path needs a network connection; the local path needs both storage permissions.
            case R.id.exportContactRel:
                if (((Boolean) this.exportToDrive.getValue()).booleanValue()) {
                    if (DeviceUtils.INSTANCE.isNetworkConnected(getActivityContext())) {
                        GoogleDriveLoginDialog googleDriveLoginDialog = new GoogleDriveLoginDialog();
                        // ExportContactsSignInCallback receives the sign-in result; the string
                        // passed to show is the dialog's fragment tag.
                        googleDriveLoginDialog.setResultListener(new ExportContactsSignInCallback(this));
                        googleDriveLoginDialog.show(getSupportFragmentManager(), "GoogleDriveLoginActivity");
                        return;
                    }
                    // With no connection only a toast is shown and nothing is exported.
                    DeviceUtils.INSTANCE.showToast(getActivityContext(), getString(R.string.no_internet_connection));
                    return;
                } else if (AppUtils.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    showFolderPicker();
                    return;
                } else {
                    PermissionBottomSheet.Companion companion = PermissionBottomSheet.Companion;
                    String string = getString(R.string.write_storage_contacts_backup);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.write_storage_contacts_backup)");
                    PermissionBottomSheet newInstance = companion.newInstance(string);
                    if (newInstance != null) {
                        newInstance.setListener(new PermissionBottomSheet.Listener() {

                            @Override
                            public void onGranted() {
                                // A full grant reaches showFolderPicker through
                                // ExportStoragePermissionListener and onStoragePermissionGranted.
                                Dexter.withContext(ExportContactsActivity.this).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").withListener(new ExportStoragePermissionListener(ExportContactsActivity.this)).check();
                            }

                            @Override
                            public void onPermanentlyDenied() {
                                    }

                            // Declining shows an alert built from the alert and
                            // contacts_cant_backup strings; a permanent denial does nothing.
                            @Override
                            public void onNegativeAction() {
                                ExportContactsActivity exportContactsActivity = ExportContactsActivity.this;
                                DialogUtils.showAlertDialog(exportContactsActivity, exportContactsActivity.getString(R.string.alert), ExportContactsActivity.this.getString(R.string.contacts_cant_backup), null, null, null, 28, null);
                            }
                        });
                    }
                    // A null sheet leaves the click with no effect.
                    if (newInstance != null) {
                        Context context = getActivityContext();
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        newInstance.showIfPermissionsMissing(context, supportFragmentManager);
                        return;
                    }
                    return;
                }
            // Only reveals the search layout; typed text then goes to ExportContactsSearchWatcher.
            case R.id.searchImgBtn:
                ExportContactFragmentBinding exportContactFragmentBinding6 = this.binding;
                if (exportContactFragmentBinding6 != null) {
                    exportContactFragmentBinding6.toolbar.contentLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                return;
        }
    }

    /**
     * Shows an explanation dialog first. Only its positive button launches the system folder
     * picker, whose result comes back to onActivityResult under folderRequestCode; the negative
     * button just dismisses, so nothing is exported.
     */
    public final void showFolderPicker() {
        DialogUtils.showAlertDialog(this, getString(R.string.select_folder), getString(R.string.info_select_contact_backup_location), null, null, new DialogButtonCallbacks() {

            @Override
            public void onPositive(DialogInterface dialogInterface) {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogFragment");
                dialogInterface.dismiss();
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                // The persistable grant is what allows takePersistableUriPermission later.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                try {
                    // When no app handles the tree action, startActivityForResult throws
                    // ActivityNotFoundException; it is caught and printed, leaving the screen as
                    // it was.
                    ExportContactsActivity.this.startActivityForResult(intent, ExportContactsActivity.this.folderRequestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNegative(DialogInterface dialogInterface) {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogFragment");
                dialogInterface.dismiss();
            }
        }, 12, null);
    }

    /**
     * Handles the result of the folder picker started by showFolderPicker; the base class sees
     * every result first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri data;
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on this request code, RESULT_OK and a non-null tree uri; cancelling the
        // picker exports nothing.
        if (requestCode == folderRequestCode && resultCode == RESULT_OK && intent != null && (data = intent.getData()) != null) {
            // Read plus write access, kept across restarts so the folder stays
            // writable.
            getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            exportContacts(data);
        }
    }

    // Always exports to the app cache, whatever uri is passed.
    public static void exportContactsWithDefaults(ExportContactsActivity activity, Uri uri, int mask) {
        activity.exportContacts(null);
    }

    /**
     * Gathers the selected contacts, picks the destination uri, resets the export controls and
     * starts VcfExportTask on the IO dispatcher. A non-null uri is treated as a document tree the
     * app can create files in; a null uri targets the app cache.
     */
    public final void exportContacts(Uri uri) {
        ArrayList arrayList = new ArrayList();
        ArrayList<ContactWithRelations> selectedContacts = new ArrayList<>();
        // Used as a flag. It becomes 1 only when a search is active and its text is non-empty,
        // which sends collection to filteredContactItems. Otherwise it stays 0 and contactItems is
        // used, even with search active.
        int i = 0;
        if (this.isSearchActive) {
            ExportContactFragmentBinding exportContactFragmentBinding2 = this.binding;
            if (exportContactFragmentBinding2 != null) {
                if (String.valueOf(exportContactFragmentBinding2.toolbar.nameInput.getText()).length() > 0) {
                    i = 1;
                }
                if (i != 0) {
                    Iterator<ContactWithRelations> it = this.filteredContactItems.iterator();
                    while (it.hasNext()) {
                        ContactWithRelations next = it.next();
                        ContactEntity contact = next.contact;
                        // Filtered entries keep their selected flag after export.
                        if (contact.selected) {
                            arrayList.add(contact.lookUpKey);
                            selectedContacts.add(next);
                        }
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (i == 0) {
            for (ContactWithRelations contactWithRelations : this.contactItems) {
                ContactEntity contact = contactWithRelations.contact;
                if (contact.selected) {
                    arrayList.add(contact.lookUpKey);
                    selectedContacts.add(contactWithRelations);
                    // Flags are cleared as contacts are collected. Example: 3 of 5 selected puts 3
                    // in selectedContacts and leaves none selected, which the list shows after the
                    // adapter redraw below.
                    contactWithRelations.contact.selected = false;
                }
            }
        }
        // The base name is StoragePaths.contactsPrefix followed by the current epoch milliseconds,
        // with .vcf added in each branch below; two exports in the same millisecond share a name.
        String fileName = StoragePaths.contactsPrefix + System.currentTimeMillis();
        ExportContactFragmentBinding exportContactFragmentBinding3 = this.binding;
        if (exportContactFragmentBinding3 != null) {
            exportContactFragmentBinding3.progressBar.setVisibility(View.VISIBLE);
            // Holds the destination so the value chosen in either branch below reaches the task as
            // one object.
            Ref.ObjectRef<Uri> objectRef = new Ref.ObjectRef<>();
            objectRef.element = uri;
            if (uri == null) {
                // For a null uri the file goes in a Contacts folder under the cache directory,
                // created if absent.
                File file = new File(getActivityContext().getCacheDir(), "Contacts");
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file2 = new File(file, fileName + ".vcf");
                Context context = getActivityContext();
                Intrinsics.checkNotNullParameter(file2, "<this>");
                // From API 24 the file is exposed as a content uri through the FileProvider
                // authority; older versions use a plain file uri.
                objectRef.element = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(context, "landatro.device.manager.pro.com.vansuita.pickimage.provider", file2)
                        : Uri.fromFile(file2);
            } else {
                // fromTreeUri and createFile both return null on failure; either way the task is
                // handed a null uri.
                DocumentFile fromTreeUri = DocumentFile.fromTreeUri(this, uri);
                DocumentFile createFile = fromTreeUri != null ? fromTreeUri.createFile("*/*", fileName + ".vcf") : null;
                objectRef.element = createFile != null ? createFile.getUri() : null;
            }
            ExportContactFragmentBinding exportContactFragmentBinding4 = this.binding;
            if (exportContactFragmentBinding4 != null) {
                // Export controls are reset before the task starts: the index bar is shown, the
                // export button hidden and the list redrawn.
                exportContactFragmentBinding4.recyclerView.setIndexBarVisibility(true);
                ExportContactFragmentBinding exportContactFragmentBinding5 = this.binding;
                if (exportContactFragmentBinding5 != null) {
                    exportContactFragmentBinding5.exportContactRel.setVisibility(View.GONE);
                    RecyclerView.Adapter adapter = this.contactsAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // The task runs on the IO dispatcher inside the lifecycle scope, so it is
                    // cancelled when the activity is destroyed. It receives the file name, the uri
                    // holder and the selected contacts.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new VcfExportTask(this, fileName, objectRef, selectedContacts).execute(continuation));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Inflates the layout, stores it in binding and shows it, then sets the subtitle and button
     * words before calling init.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExportContactFragmentBinding inflate = ExportContactFragmentBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate != null) {
            setContentView(inflate.getRoot());
            ExportContactFragmentBinding exportContactFragmentBinding = this.binding;
            if (exportContactFragmentBinding != null) {
                exportContactFragmentBinding.toolbar.subtitleText.setText(getString(R.string.export));
                // The header's back, search and close buttons read their words under their images.
                for (ImageView button : new ImageView[] {exportContactFragmentBinding.toolbar.playButton,
                        exportContactFragmentBinding.toolbar.menuButton, exportContactFragmentBinding.toolbar.closeButton}) {
                    ButtonWord.writeUnder(button);
                }
                // Called last, after binding is set, so methods it reaches can read binding
                // without throwing.
                init();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Static bridge that ExportStoragePermissionListener calls once both storage permissions are
     * granted.
     */
    public static final void onStoragePermissionGranted(ExportContactsActivity ExportContactsActivity) {
        ExportContactsActivity.showFolderPicker();
    }
}
