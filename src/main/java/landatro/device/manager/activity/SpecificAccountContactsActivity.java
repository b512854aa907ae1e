/*
 * Shows the contacts of one account, taken from the shared AppController contact list, and lets
 * the user select, search, export or delete them. onCreate binds the views by hand and reads the
 * account name from the intent. It keeps each contact that has an Account2 entry with that name,
 * sorts them and hands them to a SectionedContactAdapter. Row taps arrive in onCountChanged, which
 * flips a contact's selected flag and shows the export and delete area while anything is selected.
 * Export runs ExportContactsTask to append each selected contact's vCard to one file. Delete runs
 * CheckContactsTask, which removes contacts through DeviceUtils and then starts DeleteContactsTask
 * to drop the removed ones from the lists on the main thread.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.async.tasks.SpecificAccountContactsBaseActivity;
import app.async.tasks.SpecificAccountSelectAllListener;
import app.async.tasks.SpecificAccountContactsComparator;
import app.async.tasks.SpecificAccountSearchWatcher;
import app.async.tasks.SpecificAccountProgressHider;
import app.ui.adapter.SectionedContactAdapter;
import app.model.ContactWithRelations;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.ui.binding.IndexedListBinding;
import app.ui.binding.ContactHeaderBinding;
import app.ui.dialog2.DismissOnClickListener;
import app.ui.dialog2.DismissAndNotifyListener;
import app.util.ButtonWord;
import app.util.time.AppUtils;
import app.analytics.AnalyticsLogger;
import app.data.entity2.Account2;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.io.ByteStreamsKt;

public class SpecificAccountContactsActivity extends SpecificAccountContactsBaseActivity implements View.OnClickListener, OnIntCountListener, OnStringIntegerListener {
    public IndexedListBinding binding;
    public Context context;
    public AnalyticsLogger tracker;
    public SectionedContactAdapter adapter;
    /**
     * isUpdating is false only while onCountChanged is changing flags. isSearching is not assigned
     * in this class; it is only read, to pick whether positions and selections refer to
     * filteredContacts or contacts.
     */
    public boolean isSearching, isUpdating = true;
    public boolean isAlSelectClicked;
    /**
     * contacts holds every contact of the account in sorted order; filteredContacts is used in its
     * place while a search has text.
     */
    public final ArrayList<ContactWithRelations> contacts = new ArrayList<>(), filteredContacts = new ArrayList<>();
    /**
     * Stays empty unless the intent carries the StoragePaths.fromKey extra; matching against it is
     * exact and case-sensitive.
     */
    public String accountName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.specific_account_contact_activity, null, false);
        // missingId is set to each id just before its lookup, so the error names exactly the view
        // that was absent.
        int missingId;
        // Binds the required views; on the first missing one, falls through to the error below
        bind:
        {
            missingId = R.id.contacRv;
            IndexFastScrollRecyclerView contactList = (IndexFastScrollRecyclerView) view.findViewById(R.id.contacRv);
            if (contactList == null) {
                break bind;
            }
            missingId = R.id.deleteExportLin;
            LinearLayout deleteExportLin = (LinearLayout) view.findViewById(R.id.deleteExportLin);
            if (deleteExportLin == null) {
                break bind;
            }
            missingId = R.id.deleteExportRel;
            RelativeLayout deleteExportRel = (RelativeLayout) view.findViewById(R.id.deleteExportRel);
            if (deleteExportRel == null) {
                break bind;
            }
            missingId = R.id.deleteLin;
            LinearLayout deleteLin = (LinearLayout) view.findViewById(R.id.deleteLin);
            if (deleteLin == null) {
                break bind;
            }
            missingId = R.id.exportLin;
            LinearLayout exportLin = (LinearLayout) view.findViewById(R.id.exportLin);
            if (exportLin == null) {
                break bind;
            }
            missingId = R.id.header;
            View headerView = view.findViewById(R.id.header);
            if (headerView == null) {
                break bind;
            }
            // The header view is wrapped in its own binding before the screen binding is built.
            ContactHeaderBinding header = ContactHeaderBinding.bind(headerView);
            missingId = R.id.pgBar;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pgBar);
            if (progressBar == null) {
                break bind;
            }
            // The arguments follow the order of the lookups above, and the inflated root must be a
            // RelativeLayout for the cast.
            binding = new IndexedListBinding((RelativeLayout) view, contactList, deleteExportLin, deleteExportRel,
                    deleteLin, exportLin, header, progressBar);
            setContentView(binding.root);
            tracker.logScreenView(this, "Specific Account Contact");
            // The dialogs and tasks below read context, so they only work after onCreate reaches
            // this point.
            context = this;
            binding.fileList.setIndexBarColor("#FFFFFF");
            binding.fileList.setIndexBarTextColor("#000000");

            binding.toolbarBinding.headerLayout.setVisibility(View.VISIBLE);
            binding.toolbarBinding.menuButton.setVisibility(View.VISIBLE);
            binding.toolbarBinding.menuButton.setOnClickListener(this);

            binding.toolbarBinding.backButton.setVisibility(View.GONE);
            binding.toolbarBinding.backButton.setOnClickListener(this);
            binding.toolbarBinding.playButton.setOnClickListener(this);

            binding.toolbarBinding.closeButton.setOnClickListener(this);
            // The header's back, search and close buttons read their words under their images.
            for (ImageView button : new ImageView[] {binding.toolbarBinding.playButton, binding.toolbarBinding.menuButton,
                    binding.toolbarBinding.closeButton}) {
                ButtonWord.writeUnder(button);
            }
            binding.leftPanel.setOnClickListener(this);
            binding.rightPanel.setOnClickListener(this);
            binding.toolbarBinding.selectCheckBox.setVisibility(View.VISIBLE);
            binding.toolbarBinding.selectCheckBox.setOnCheckedChangeListener(new SpecificAccountSelectAllListener(this));
            if (getIntent() != null && getIntent().hasExtra(StoragePaths.fromKey)) {
                accountName = getIntent().getStringExtra(StoragePaths.fromKey);
            }
            binding.toolbarBinding.subtitleText.setText(this.accountName);
            // The inner break adds a contact only once, even when several of its Account2 entries
            // carry the name; a null accountName never matches.
            if (!AppController.ensureInstance().contacts.isEmpty()) {
                for (ContactWithRelations contact : AppController.ensureInstance().contacts) {
                    for (Account2 accountEntity : contact.notes) {
                        if (accountEntity.accountName != null && accountEntity.accountName.equals(accountName)) {
                            contacts.add(contact);
                            break;
                        }
                    }
                }
            }
            // Sorting before the adapter is built keeps row positions equal to indexes in
            // contacts, which onCountChanged depends on.
            Collections.sort(contacts, new SpecificAccountContactsComparator(this));
            setupAdapter(contacts);
            binding.toolbarBinding.nameInput.addTextChangedListener(new SpecificAccountSearchWatcher(this));
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setupViewModel() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initDependencies() {

    }

    @Override
    public void onKeyValueChanged(String value, Integer count) {

    }

    /**
     * position indexes filteredContacts while a search has text, and contacts otherwise, so it
     * must match the list being shown. The count afterwards always runs over contacts, so the
     * select-all box is checked only when every contact of the account is selected: 3 of 3 checks
     * it, 2 of 3 clears it. Any selection hides the index bar and shows the export and delete
     * area; no selection restores them.
     */
    @Override
    public void onCountChanged(int position) {
        // isUpdating stays false while the flags and the select-all box change, and is set back
        // once the list is redrawn.
        isUpdating = false;
        if (isSearching && AppUtils.getInputLength(binding.toolbarBinding.nameInput) != 0) {
            filteredContacts.get(position).contact.selected = !filteredContacts.get(position).contact.selected;
        } else {
            contacts.get(position).contact.selected = !contacts.get(position).contact.selected;
        }
        int selected = 0;
        boolean enableButtons = false;
        for (ContactWithRelations baseFileModelModel : contacts) {
            if (baseFileModelModel.contact.selected) {
                selected++;
                enableButtons = true;
            }
        }
        binding.toolbarBinding.selectCheckBox.setChecked(selected == contacts.size());
        if (enableButtons) {
            binding.fileList.setIndexBarVisibility(false);
            binding.contentArea.setVisibility(View.VISIBLE);
        } else {
            binding.fileList.setIndexBarVisibility(true);
            binding.contentArea.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        isUpdating = true;
    }

    /**
     * Builds a new adapter on each call; this activity is passed twice, as the adapter's
     * callbacks.
     */
    public final void setupAdapter(ArrayList<ContactWithRelations> array) {
        adapter = new SectionedContactAdapter(false, context.getResources().getString(R.string.phonebook_accounts), array, this, this);
        binding.fileList.setAdapter(adapter);

    }
    @Override
    public void onClick(View view) {
        // Views are told apart by id; any id without a case is ignored.
        switch (view.getId()) {
            case R.id.backImgBtn:
                onBackPressed();
                break;
            case R.id.exportLin:
                // Asks for confirmation first: "yes" builds the list of keys and starts the
                // export, while "no" only closes the dialog.
                String title = context.getString(R.string.sure_to_export);
                if (context != null) {
                    AppUtils.showNegativeButton(context, R.string.no, AppUtils.createMessageDialog(context, title).setPositiveButton(context.getString(R.string.yes), new DismissAndNotifyListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // In search mode only filtered contacts are exported
                                            // and their flags stay set. Otherwise every selected
                                            // contact is exported and its flag cleared. The ids
                                            // are lookup keys, which the vCard uri expects.
                                            ArrayList<String> contactIds = new ArrayList<String>();
                                            if (isSearching && AppUtils.getInputLength(binding.toolbarBinding.nameInput) != 0) {
                                                for (ContactWithRelations contact : filteredContacts) {
                                                    if (contact.contact.selected) {
                                                        contactIds.add(contact.contact.lookUpKey);
                                                    }
                                                }
                                            } else {
                                                for (ContactWithRelations contact : contacts) {
                                                    if (contact.contact.selected) {
                                                        contactIds.add(contact.contact.lookUpKey);
                                                        contact.contact.selected = false;
                                                    }
                                                }

                                            }

                                            ExportContactsTask exportContactsTask = new ExportContactsTask(contactIds);
                                            exportContactsTask.execute();
                                        }
                                    }

                            )

                    ), new DismissOnClickListener(

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }

                    )
                    );
                }
                break;
            case R.id.deleteLin:
                // Same confirmation dialog as export; "yes" collects the selected contacts and
                // starts CheckContactsTask.
                String title1 = context.getString(R.string.sure_to_delete_contact);
                if (context != null) {
                    AppUtils.showNegativeButton(context, R.string.no, AppUtils.createMessageDialog(context, title1).setPositiveButton(context.getString(R.string.yes), new DismissAndNotifyListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // contactIds gets each contact's contactId and
                                            // contactName gets its lookUpKey, in the same order;
                                            // selection flags are not cleared here.
                                            ArrayList<String> contactIds = new ArrayList<String>();
                                            ArrayList<String> contactName = new ArrayList<String>();
                                            if (isSearching && AppUtils.getInputLength(binding.toolbarBinding.nameInput) != 0) {
                                                for (ContactWithRelations contact : filteredContacts) {
                                                    if (contact.contact.selected) {
                                                        contactIds.add(contact.contact.contactId);
                                                        contactName.add(contact.contact.lookUpKey);
                                                    }
                                                }
                                            } else {
                                                for (ContactWithRelations contact : contacts) {
                                                    if (contact.contact.selected) {
                                                        contactIds.add(contact.contact.contactId);
                                                        contactName.add(contact.contact.lookUpKey);
                                                    }
                                                }

                                            }

                                            CheckContactsTask checkContactsTask = new CheckContactsTask(contactIds, contactName);
                                            checkContactsTask.execute();
                                        }
                                    }

                            )

                    ), new DismissOnClickListener(

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }

                    )
                    );
                }
                break;
            case R.id.searchImgBtn:
                binding.toolbarBinding.contentLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.closeImgBtn:
                // Clearing the text first makes the input length zero, so selections and actions
                // go back to using contacts rather than filteredContacts.
                binding.toolbarBinding.nameInput.setText("");
                binding.toolbarBinding.contentLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Writes the vCards of the given lookup keys, one after another, into a single .vcf file.
     * onPreExecute prepares the folder and file on the main thread, doInBackground appends on a
     * worker thread, and onPostExecute hides the progress and shows a toast.
     */
    public class ExportContactsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set when the task is created, so one task writes one file; a clock value of 42 gives
         * contacts_42.vcf.
         */
        public String fileNamePrefix = AppUtils.newBuilderFromString("contacts_").append(System.currentTimeMillis()).toString();
        public File vcfFile;
        public File exportDir;
        public ArrayList<String> contactIds = new ArrayList<String>();
        public final SpecificAccountContactsActivity activity = SpecificAccountContactsActivity.this;

        public ExportContactsTask(ArrayList<String> contactIds) {
            this.contactIds = contactIds;

        }

        @Override
        public Void doInBackground(Void... params) {
            // With no keys, nothing is written and no file is created.
            if (contactIds.size() > 0) {
                for (String id : contactIds) {
                    // Contacts.CONTENT_VCARD_URI with a lookup key appended yields that contact's
                    // vCard.
                    Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, id);
                    try {
                        AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
                        try (FileInputStream fis = fd.createInputStream()) {
                            // The whole stream is read, as the provider may declare no length.
                            // Any exception for one contact is printed and that contact skipped,
                            // and the loop continues.
                            byte[] buf = ByteStreamsKt.readBytes(fis);
                            // The bytes are decoded and then encoded again with the platform
                            // default charset before being written.
                            String VCard = new String(buf);
                            // Append mode keeps the cards of earlier contacts; the first write
                            // creates the file.
                            try (FileOutputStream mFileOutputStream = new FileOutputStream(vcfFile, true)) {
                                mFileOutputStream.write(VCard.getBytes());
                            }
                            Log.d("VcardSelected", VCard);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.progressBar.setVisibility(View.VISIBLE);
            // The folder comes from StoragePaths.contactsPath and is made here, on the main
            // thread, before any writing starts.
            exportDir = new File(StoragePaths.contactsPath);
            if (!exportDir.exists()) {
                // The app's folder may not exist yet either, so missing parents are made too.
                exportDir.mkdirs();
            }
            vcfFile = new File(exportDir, AppUtils.appendTwoToString(new StringBuilder(), fileNamePrefix, ".vcf"));
            if (!vcfFile.exists()) {
                vcfFile = new File(exportDir, AppUtils.appendTwoToString(new StringBuilder(), fileNamePrefix, ".vcf"));
            }
            // The action area is hidden and the index bar shown before the export begins.
            binding.fileList.setIndexBarVisibility(true);
            binding.contentArea.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute already runs on the main thread, so runOnUiThread runs the hider right
            // away.
            runOnUiThread(new SpecificAccountProgressHider(this));
            Toast.makeText(context, context.getResources().getString(R.string.vcf_created), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the contacts whose ids were deleted from this screen's lists (all and searched) and
     * the shared AppController list. Ids match contactId ignoring case.
     */
    public class DeleteContactsTask extends AsyncTask<Void, Void, Void> {

        /**
         * ids are the contact ids that were actually deleted, matchedContacts collects the entries
         * that match them, and displayNames is passed on unchanged to DeviceUtils at the end.
         */
        public ArrayList<String> ids = new ArrayList<String>();
        public ArrayList<ContactWithRelations> matchedContacts = null;
        public ArrayList<String> displayNames = new ArrayList<String>();

        public DeleteContactsTask(ArrayList<String> ids, ArrayList<String> displayNames) {
            this.ids = ids;
            this.matchedContacts = new ArrayList<ContactWithRelations>();
            this.displayNames = (displayNames);

        }

        /**
         * Every contact whose contactId equals an id, ignoring case, is collected; one matched by
         * two equal ids is added twice, which removeAll tolerates. With an empty shared list
         * nothing is collected.
         */
        @Override
        public Void doInBackground(Void... params) {
            if (!AppController.ensureInstance().contacts.isEmpty()) {
                for (String id : ids) {
                    for (ContactWithRelations contact : AppController.ensureInstance().contacts) {
                        if (id.equalsIgnoreCase(contact.contact.contactId)) {
                            matchedContacts.add(contact);
                        }
                    }
                }
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, so the three lists and the adapter change together;
            // removeAll drops every entry equal to a matched one.
            if (!matchedContacts.isEmpty()) {
                contacts.removeAll(matchedContacts);
                filteredContacts.removeAll(matchedContacts);
                AppController.ensureInstance().contacts.removeAll(matchedContacts);
            }
            binding.progressBar.setVisibility(View.GONE);
            binding.fileList.setIndexBarVisibility(true);
            binding.contentArea.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            // prefs comes from the base activity. The lookup keys of all contacts chosen for
            // deletion are passed on, not only those of the removed ones.
            DeviceUtils.INSTANCE.loadContactsFromPrefs(prefs, this.displayNames);

        }
    }

    /**
     * Deletes each id through DeviceUtils on a worker thread and keeps only those it reports as
     * deleted. onPostExecute then chains DeleteContactsTask with them so the lists are updated.
     * The progress bar shown here is hidden at the end of DeleteContactsTask.
     */
    public class CheckContactsTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<String> ids = new ArrayList<String>();
        public ArrayList<String> displayNames = new ArrayList<String>();
        public ArrayList<String> matchedIds = new ArrayList<String>();

        public CheckContactsTask(ArrayList<String> ids, ArrayList<String> displayNames) {
            this.ids = ids;
            this.displayNames = (displayNames);

        }

        @Override
        public Void doInBackground(Void... params) {
            for (String id : ids) {
                // An id is kept only when deleteContactById returns true, so a failed delete
                // leaves that contact in every list.
                if (DeviceUtils.INSTANCE.deleteContactById(context, id)) {
                    matchedIds.add(id);
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Started from onPostExecute, which runs on the main thread, where AsyncTask.execute
            // must be called.
            DeleteContactsTask contactsTask = new DeleteContactsTask(matchedIds, this.displayNames);
            contactsTask.execute();
        }
    }

}
