/*
 * Shows the contacts parsed from a VCF file as a selectable, indexed list and writes the chosen
 * ones into the device contacts provider. onCreate builds the views, reads the file path and title
 * from the intent, and parses the file on an RxJava io thread. The result goes to
 * ContactsLoadConsumer on the main thread. Taps arrive through onCountChanged, which toggles one
 * entry of contactList and shows the save footer while any contact is selected. The save button
 * asks for confirmation, then startSave either opens a duplicate dialog or runs SaveContactsTask,
 * whose background loop calls insertContact once per contact.
 */
package landatro.device.manager.activity;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import landatro.device.manager.pro.R;

import app.files.listeners.OnStringIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.async.tasks.ExtractVcfTask;
import app.async.tasks.SelectAllCheckListener;
import app.async.tasks.DuplicateCheckClickListener;
import app.async.tasks.ExtractVcfExecuteListener;
import app.async.tasks.ExtractVcfCheckListener;
import app.async.tasks.UpdateFailedRunnable;
import app.async.tasks.ExtractVcfBaseActivity;
import app.async.tasks.ContactsLoadConsumer;
import app.async.tasks.VcfExtractErrorConsumer;
import app.ui.adapter.SectionedContactAdapter;
import app.model.ContactWithRelations;
import app.model.ContactEntity;
import app.data.entity2.Account2;
import app.data.entity2.Address2;
import app.data.entity2.Email2;
import app.data.entity2.Event;
import app.data.entity2.InstantMessage;
import app.data.entity2.Organization2;
import app.data.entity2.Telephone2;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.analytics.AnalyticsLogger;
import app.ui.binding.ContactHeaderBinding;
import app.ui.binding.FastScrollListBinding;
import app.ui.dialog2.DismissOnClickListener;
import app.ui.dialog2.DismissAndNotifyListener;
import app.ui.dialog2.AppDialogs;
import app.util.ButtonWord;
import app.util.time.AppUtils;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The activity is its own click, count and key-value listener, and it hands itself whole to every
 * helper listener and consumer it creates.
 */
public class ExtractVcfActivity extends ExtractVcfBaseActivity
        implements View.OnClickListener, OnIntCountListener, OnStringIntegerListener {

    public FastScrollListBinding binding;
    public AnalyticsLogger analytics;
    public Context context;
    /**
     * Stays null unless the intent carries the VCF path extra; whatever it holds is passed to
     * ExtractVcfTask as is.
     */
    public File file;
    /**
     * Shown as the header subtitle; it keeps its empty value unless the path extra is present, and
     * getStringExtra yields null if the name extra is then absent.
     */
    public String title = "";
    public boolean saving = false;
    /**
     * Set to true by insertContact on the worker thread when a batch fails, reset in onPreExecute,
     * and read in onPostExecute to skip the success toast.
     */
    private boolean saveFailed = false;
    /**
     * Set to false only while code changes selection flags or the select-all box, and set back to
     * true as soon as that is done.
     */
    public boolean ignoreCheckChanges = true;
    /**
     * Every contact parsed from the file; each entry's contact.selected flag is the selection that
     * taps toggle and startSave reads.
     */
    public final ArrayList<ContactWithRelations> contactList = new ArrayList<>();
    /**
     * Filled by startSave with only those chosen contacts whose first websites entry has a phone
     * number already on the device; it is cleared at the start of every save.
     */
    public ArrayList<ContactWithRelations> selectedContacts = new ArrayList<>();
    public SectionedContactAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent so the root itself can become the content view below.
        View rootView = getLayoutInflater().inflate(
                R.layout.extract_vcf_activity,
                null,
                false);

        // id always holds the ID of the view looked up last, so if a lookup returns null the
        // exception at the end names that view; for example, a missing progress bar leaves id at
        // R.id.pgBar.
        int id = R.id.contactRv;
        IndexFastScrollRecyclerView contactRv = rootView.findViewById(R.id.contactRv);
        if (contactRv != null) {
            id = R.id.header;
            View headerView = rootView.findViewById(R.id.header);
            if (headerView != null) {
                ContactHeaderBinding headerBinding = ContactHeaderBinding.bind(headerView);
                id = R.id.pgBar;
                ProgressBar pgBar = rootView.findViewById(R.id.pgBar);
                if (pgBar != null) {
                    id = R.id.savePhoneBookRel;
                    RelativeLayout savePhoneBookRel = rootView.findViewById(R.id.savePhoneBookRel);
                    if (savePhoneBookRel != null) {
                        id = R.id.savePhoneLin;
                        LinearLayout savePhoneLin = rootView.findViewById(R.id.savePhoneLin);
                        if (savePhoneLin != null) {
                            // The binding is built only once all five required views have been
                            // found.
                            binding = new FastScrollListBinding((RelativeLayout) rootView, contactRv, headerBinding, pgBar, savePhoneBookRel, savePhoneLin);
                            setContentView(binding.rootView);
                            analytics.logScreenView(this, "Extract VCF");

                            context = ExtractVcfActivity.this;

                            // The index bar is drawn white with black letters; it is hidden while
                            // any contact is selected.
                            binding.fastScrollList.setIndexBarColor("#FFFFFF");
                            binding.fastScrollList.setIndexBarTextColor("#000000");

                            binding.headerBinding.playButton.setOnClickListener(this);
                            ButtonWord.writeUnder(binding.headerBinding.playButton);
                            binding.footerLayout.setOnClickListener(this);

                            binding.headerBinding.menuButton.setVisibility(View.GONE);
                            binding.headerBinding.backButton.setVisibility(View.GONE);
                            binding.headerBinding.headerLayout.setVisibility(View.VISIBLE);
                            binding.headerBinding.selectCheckBox.setVisibility(View.VISIBLE);
                            // CompoundButton also fires this listener when code later calls
                            // setChecked and the state changes, as onCountChanged and
                            // onPostExecute do.
                            binding.headerBinding.selectCheckBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));

                            if (getIntent() != null) {
                                Intent intent = getIntent();
                                // The path and name are read only when the path extra is present;
                                // otherwise file stays null and the title keeps its empty value.
                                if (intent.hasExtra(StoragePaths.vcfFileKey)) {
                                    Intent fileIntent = getIntent();
                                    String vcfFile = fileIntent.getStringExtra(StoragePaths.vcfFileKey);
                                    file = new File(vcfFile);
                                    Intent titleIntent = getIntent();
                                    title = titleIntent.getStringExtra(StoragePaths.vcfFileNameKey);
                                }
                                binding.headerBinding.subtitleText.setText(title);

                                binding.progressBar.setVisibility(View.VISIBLE);

                                // ExtractVcfTask runs on the io scheduler, while both the success
                                // and error consumers run on the main thread; the subscription is
                                // registered through the base class's addDisposable.
                                addDisposable(Observable.fromCallable(new ExtractVcfTask(this, file))
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                new ContactsLoadConsumer(ExtractVcfActivity.this),
                                                new VcfExtractErrorConsumer(ExtractVcfActivity.this),
                                                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                                                io.reactivex.internal.functions.Functions.emptyConsumer()
                                        ));
                            }

                            // Returning here skips the exception below, which is reached only when
                            // a required view is missing.
                            return;
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Left empty, like the four setup hooks after it; this screen does all its setup in onCreate.
     */
    @Override
    public void bindViews() {

    }

    @Override
    public void initDependencies() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setupViewModel() {

    }

    /**
     * Saves a fixed list of contacts off the main thread. Its callbacks touch the enclosing
     * activity's binding, flags and contactList, so it is an inner class created through an
     * activity instance.
     */
    public class SaveContactsTask extends AsyncTask<Void, String, Void> {

        public ArrayList<ContactWithRelations> items = new ArrayList<>();

        public SaveContactsTask(ArrayList<ContactWithRelations> items) {
            // The list is stored by reference, so the caller's list and the task's items are the
            // same object.
            this.items = items;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            binding.progressBar.setVisibility(View.VISIBLE);
            // Cleared before any insert runs, so a failure from an earlier save cannot suppress
            // this run's success toast.
            saveFailed = false;
            // All selection flags are dropped up front. The contacts to save are already held in
            // items, so clearing the flags does not change what gets written.
            if (!contactList.isEmpty()) {
                for (ContactWithRelations item : contactList) {
                    item.contact.selected = false;
                }
            }
        }

        @Override
        public Void doInBackground(Void... params) {

            if (!items.isEmpty()) {

                for (ContactWithRelations object : items) {
                    ContactEntity contact = object.contact;
                    insertContact(ExtractVcfActivity.this, contact.displayName, (List) object.websites, (List) object.groups, object.notes, object.tags, (List) object.organizations, (List) object.events, (List) object.addresses, object.phones, contact.photoData);
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // An empty items list means nothing was selected, and a failed save has shown its own
            // toast. The toast is skipped then, but the screen is still reset below.
            if (!items.isEmpty() && !saveFailed) {
                Context context = ExtractVcfActivity.this.context;
                Toast.makeText(context, context.getResources().getString(R.string.contact_save_successfully), Toast.LENGTH_SHORT).show();
            }

            binding.progressBar.setVisibility(View.GONE); // Hides the progress bar

            saving = false;
            // ignoreCheckChanges is false while the select-all box is set by code, as in
            // onCountChanged. Here, as there, it is set back to true afterwards.
            ignoreCheckChanges = false;
            binding.headerBinding.selectCheckBox.setChecked(false);
            ignoreCheckChanges = true;
            // Hides the save footer and shows the index bar again, since no contact is selected
            // any more.
            binding.fastScrollList.setIndexBarVisibility(true);
            binding.contentLayout.setVisibility(View.GONE);
            // Redraws the list so it shows the cleared selection flags.
            adapter.notifyDataSetChanged();
            items.size();
        }
    }

    /**
     * Runs from the confirm button on the main thread. It copies every selected contact into data,
     * clearing each flag along the way, and checks each one against the device contacts. Example:
     * five contacts selected, two of whose first websites numbers already exist, give a data list
     * of five and a selectedContacts list of two. The duplicate dialog then opens with all five.
     * With no match, SaveContactsTask starts at once with the five.
     */
    public static void startSave(ExtractVcfActivity activity) {

        ArrayList<ContactWithRelations> data = new ArrayList<>();
        // Cleared first so matches from an earlier save do not carry over.
        activity.selectedContacts.clear();
        if (!activity.contactList.isEmpty()) {

            for (ContactWithRelations rcm : activity.contactList) {
                if (rcm.contact.selected) {
                    data.add(rcm);

                    // The flag is dropped as the contact is taken, so no contact taken here stays
                    // marked once the save begins.
                    rcm.contact.selected = false;

                    // Contacts whose first number already exists are collected for the duplicate dialog
                    if (!rcm.websites.isEmpty()
                            && DeviceUtils.INSTANCE.isContactExists(activity.context, rcm.websites.get(0).phoneNumber)) {
                        activity.selectedContacts.add(rcm);
                    }
                }
            }
        }
        // Any match routes the save through the dialog, whose click and execute listeners are both
        // built with the full data list. The task starts here directly only when no match was
        // found.
        if (!activity.selectedContacts.isEmpty()) {
            DuplicateCheckClickListener dClickListener = new DuplicateCheckClickListener(activity, data);
            ExtractVcfExecuteListener vcfExecuteListener = new ExtractVcfExecuteListener(activity, data);
            ExtractVcfCheckListener vcfCheckListener = new ExtractVcfCheckListener(activity);
            AppDialogs.showDuplicateContactDialog(activity.context,
                    dClickListener, vcfExecuteListener, vcfCheckListener);
        } else {
            // SaveContactsTask is an inner class, so it is created through the activity instance.
            activity.new SaveContactsTask(data).execute();
        }

    }

    @Override
    public void onClick(View view) {
        // Views registered with this listener whose IDs match neither case, such as the play
        // button, are ignored.
        switch (view.getId()) {

            // Asks for confirmation first. Only the positive button leads to startSave; the
            // negative button's own listener does nothing.
            case R.id.savePhoneLin:
                Context context = this.context;
                String message = context.getString(R.string.sure_to_save_contact);
                View.OnClickListener cancelListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                };
                View.OnClickListener confirmListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startSave(ExtractVcfActivity.this);
                    }
                };

                DismissOnClickListener negativeListener = new DismissOnClickListener(cancelListener);
                DismissAndNotifyListener positiveListener = new DismissAndNotifyListener(confirmListener);

                // The dialog is shown only when context is set, which onCreate does once all views
                // are found.
                if (context != null) {
                    AppUtils.showNegativeButton(context, R.string.no,
                            AppUtils.createMessageDialog(context, message)
                                    .setPositiveButton(context.getString(R.string.yes), positiveListener), negativeListener);
                }

                break;
            case R.id.backImgBtn:
                onBackPressed();
                break;
        }
    }

    /**
     * count is the position of the tapped contact in contactList. The flag is toggled, selected
     * entries are counted again, and the select-all box is checked only when every contact is
     * selected. Example: with three contacts and one now selected, the box is unchecked, the
     * footer shown and the index bar hidden. Unselecting that one hides the footer and shows the
     * bar again.
     */
    @Override
    public void onCountChanged(int count) {
        ignoreCheckChanges = false;

        // Toggles the selection of the tapped contact
        ContactWithRelations ci = contactList.get(count);
        ci.contact.selected = !contactList.get(count).contact.selected;

        int selectedCount = 0;

        // The count is rebuilt from scratch on every tap, so it does not depend on any earlier
        // total.
        for (ContactWithRelations contactWithRelations : contactList) {
            if (contactWithRelations.contact.selected) {
                selectedCount++;
            }
        }

        binding.headerBinding.selectCheckBox.setChecked(selectedCount == contactList.size());
        boolean show = selectedCount > 0;

        if (show) {
            binding.fastScrollList.setIndexBarVisibility(false);
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.fastScrollList.setIndexBarVisibility(true);
            binding.contentLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        ignoreCheckChanges = true;
    }

    /**
     * Required by OnStringIntegerListener; it does nothing here.
     */
    @Override
    public void onKeyValueChanged(String key, Integer value) {

    }

    /**
     * Writes one contact as a single ContentProviderOperation batch: raw-contact rows first, then
     * one data row per name, phone, photo, email, website, IM, event, organization and address
     * entry. phoneList, emails and groups are dereferenced unchecked, so a null one throws inside
     * the try and is handled as a failure; the later lists may be null. Any exception is logged,
     * sets saveFailed and posts UpdateFailedRunnable to the UI thread, so nothing is thrown to the
     * caller.
     */
    public static void insertContact(ExtractVcfActivity activity,
                                    String displayName,
                                    List<Telephone2> phoneList,
                                    List<Email2> emails,
                                    List<Account2> groups,
                                    List<String> websites,
                                    List<InstantMessage> instantMessages,
                                    List<Event> events,
                                    List<Organization2> organizations,
                                    List<Address2> addresses,
                                    byte[] profileImage) {
        try {
            ArrayList<ContentProviderOperation> ops = new ArrayList<>();
            // Always 0, since ops is still empty; every data row below back-references this first
            // raw-contact insert, even when several account rows are added.
            int rawContactInsertIndex = ops.size();

            if (!groups.isEmpty()) {

                for (Account2 group : groups) {
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                            .withValue("account_type", group.accountType)
                            .withValue("account_name", group.accountName)
                            .build());
                }
            } else {
                // With no accounts, one raw contact with null account type and name is inserted,
                // so the data rows still have a row to reference.
                ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue("account_type", null)
                        .withValue("account_name", null)
                        .build());
            }

            // withValueBackReference fills raw_contact_id with the ID returned by operation 0 when
            // the batch is applied.
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                    .withValue("mimetype", "vnd.android.cursor.item/name")
                    .withValue("data1", displayName)
                    .build());

            if (phoneList.size() != 0) {
                for (int i = 0; i < phoneList.size(); i++) {
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                            .withValue("mimetype", "vnd.android.cursor.item/phone_v2")
                            .withValue("data1", phoneList.get(i).phoneNumber)
                            .withValue("data2", phoneList.get(i).phoneType)
                            .build());
                }
            }

            // The photo row is added only for a non-null, non-empty byte array.
            if (profileImage != null && profileImage.length != 0) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                        .withValue("mimetype", "vnd.android.cursor.item/photo")
                        .withValue("data15", profileImage)
                        .build());
            }

            if (emails.size() != 0) {
                for (int i = 0; i < emails.size(); i++) {
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                            .withValue("mimetype", "vnd.android.cursor.item/email_v2")
                            .withValue("data1", emails.get(i).emailName)
                            .withValue("data2", emails.get(i).emailType)
                            .build());
                }
            }

            // From here on, null or empty lists simply add no rows.
            if (websites != null && !websites.isEmpty()) {
                for (String url : websites) {
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                            .withValue("mimetype", "vnd.android.cursor.item/website")
                            .withValue("data1", url)
                            .build());
                }
            }

            if (instantMessages != null && !instantMessages.isEmpty()) {
                for (InstantMessage message : instantMessages) {
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                            .withValue("mimetype", "vnd.android.cursor.item/im")
                            .withValue("data1", message.imName)
                            .withValue("data2", message.imType)
                            .build());
                }
            }

            if (events != null && !events.isEmpty()) {
                for (Event event : events) {
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                            .withValue("mimetype", "vnd.android.cursor.item/contact_event")
                            .withValue("data1", event.eventDate)
                            .withValue("data2", event.eventType)
                            .build());
                }
            }

            if (organizations != null && !organizations.isEmpty()) {
                for (Organization2 org : organizations) {
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                            .withValue("mimetype", "vnd.android.cursor.item/organization")
                            .withValue("data1", org.organizationName)
                            .withValue("data4", org.organizationTitle)
                            .build());
                }
            }

            if (addresses != null && !addresses.isEmpty()) {
                for (Address2 address : addresses) {
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                            .withValue("mimetype", "vnd.android.cursor.item/postal-address_v2")
                            .withValue("data4", address.address)
                            .withValue("data9", address.postCode)
                            .withValue("data10", address.county)
                            .withValue("data7", address.city)
                            .withValue("data2", address.addressType)
                            .build());
                }
            }

            try {
                // Batch errors are printed and passed on to the outer catch, which runs
                // UpdateFailedRunnable.
                activity.getContentResolver().applyBatch("com.android.contacts", ops);
            } catch (RemoteException | OperationApplicationException ex) {
                ex.printStackTrace();
                throw new RuntimeException(ex);
            }

        } catch (final Exception exc) {
            // Each stack frame is then logged on its own line under the same tag.
            Log.w("UpdateContact", exc.getMessage());

            for (StackTraceElement item : exc.getStackTrace()) {
                Log.w("UpdateContact", "\t" + item.toString());
            }

            // Set from the worker thread before the failure runnable is posted; onPostExecute
            // reads it to skip the success toast.
            activity.saveFailed = true;
            activity.runOnUiThread(new UpdateFailedRunnable(activity));
        }
    }
}
