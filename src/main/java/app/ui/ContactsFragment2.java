/*
 * Lists phone contacts from the app-wide AppController list in an indexed, sectioned RecyclerView,
 * and handles opening, selecting, deleting and SIM export. Row taps arrive through onCountChanged
 * or onKeyValueChanged and reach toggleItem. Outside select mode toggleItem opens the contact.
 * Inside it, toggleItem flips the contact's selected flag and updates the select-all box, index
 * bar and delete/export bar. In filter mode onCountChanged instead toggles AppController's
 * audioFiles entries, keeping selectedNumbers and the leading "All" entry in step. Deletion runs
 * as ContactFilterTask, then DeleteContactsTask.
 */
package app.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.model.ContactWithRelations;
import app.model.TextFlag;
import app.ui.adapter.AccountAdapter;
import app.ui.adapter.SectionedContactAdapter;
import app.util.AppPreferences;
import app.util.time.AppUtils;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public class ContactsFragment2 extends ContactsFragment2Base implements View.OnClickListener, OnIntCountListener, OnStringIntegerListener {
    /**
     * Texts of the enabled filter entries. onCreateView fills it with every audioFiles text, and
     * onCountChanged adds and removes texts as entries toggle.
     */
    public final ArrayList<String> selectedNumbers = new ArrayList();
    public AccountAdapter accountAdapter;
    public ArrayList<ContactWithRelations> contacts = new ArrayList();
    public LinearLayoutManager contactsLayoutManager;
    public SectionedContactAdapter contactAdapter;
    public Context context;
    public RelativeLayout deleteExportLayout;
    public IndexFastScrollRecyclerView indexRecycler;
    /**
     * True while at least one contact in contacts is selected. It is copied into
     * contactAdapter.selectable.
     */
    public boolean hasSelection;
    public LinearLayoutManager layoutManager;
    public TextView messageText;
    public RecyclerView recyclerView;
    public View rootView;
    public EditText searchBox;
    public ArrayList<ContactWithRelations> searchResults = new ArrayList();
    /**
     * When true and searchBox has text, row positions index searchResults instead of contacts.
     */
    public boolean searching;
    public CheckBox selectAllCheckBox;
    public boolean selectMode = false;

    /**
     * Sends onCountChanged to the audioFiles filter logic instead of toggleItem.
     */
    public boolean filterMode = false;
    public TextView selectDoneText;
    public ProgressBar progressBar;
    public boolean clickEnabled = true;
    public AppPreferences selectionHelper;

    public ContactsFragment2() {
    }

    // Keeps only phone contacts: a non-empty name and no account type.
    public final void loadPhoneContacts() {
        // contacts is rebuilt from scratch, and each kept contact's selected flag is reset on the
        // shared object, so earlier selections are lost.
        this.contacts.clear();
        Iterator iterator = AppController.ensureInstance().contacts.iterator();

        while (iterator.hasNext()) {
            ContactWithRelations contactWithRelations = (ContactWithRelations) iterator.next();
            if (!contactWithRelations.contact.displayName.isEmpty()) {
                if (contactWithRelations.contact.contactType.isEmpty()){
                    String fileNameKey = contactWithRelations.contact.displayName;
                    contactWithRelations.contact.selected = false;
                    this.contacts.add(contactWithRelations);
                }

            }
        }

        // messageText must be found before this runs, because this method sets its visibility.
        if (contacts.isEmpty()) {
            messageText.setVisibility(View.VISIBLE);
        } else {
            messageText.setVisibility(View.GONE);
        }
    }

    public final void toggleItem(int position) {
        if (!selectMode) {
            String contactId;
            long contactIdLong;
            // The position refers to searchResults only while a search has text in the box.
            if (searching && AppUtils.getEditTextLength(searchBox) != 0) {
                // contactId is parsed as a long, so a non-numeric id throws NumberFormatException.
                contactIdLong = Long.parseLong(searchResults.get(position).contact.contactId);

                contactId = searchResults.get(position).contact.lookUpKey;
            } else {
                contactIdLong = Long.parseLong(contacts.get(position).contact.contactId);

                contactId = contacts.get(position).contact.lookUpKey;
            }

            DeviceUtils.INSTANCE.openContactDetails(context, contactIdLong, contactId);
        } else {
            if (searching && AppUtils.getEditTextLength(searchBox) != 0) {
                ContactWithRelations updatedContact = searchResults.get(position);
                updatedContact.contact.selected = !searchResults.get(position).contact.selected;
            } else {
                ContactWithRelations updatedContact = this.contacts.get(position);

                updatedContact.contact.selected = !this.contacts.get(position).contact.selected;
            }

            // The count scans contacts only, not searchResults. allSelected becomes true as soon
            // as any contact is selected. For example, 2 of 5 selected gives startingCount 2, so
            // the box is unchecked but the delete/export bar shows.
            int startingCount = 0;
            boolean allSelected = false;
            Iterator contactList = this.contacts.iterator();

            while (contactList.hasNext()) {
                ContactWithRelations contact = (ContactWithRelations) contactList.next();
                if (contact.contact.selected) {
                    ++startingCount;
                    allSelected = true;
                }
            }

            // An empty contacts list gives 0 == 0, so the box is checked.
            if (startingCount == this.contacts.size()) {
                selectAllCheckBox.setChecked(true);
            } else {
                selectAllCheckBox.setChecked(false);
            }

            if (allSelected) {
                indexRecycler.setIndexBarVisibility(false);
                deleteExportLayout.setVisibility(View.VISIBLE);
                hasSelection = true;
            } else {
                indexRecycler.setIndexBarVisibility(true);
                deleteExportLayout.setVisibility(View.GONE);
                hasSelection = false;
            }

            contactAdapter.selectable = hasSelection;
            contactAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Rebinds the full contacts list with the current selectMode. SIM export calls it after
     * leaving select mode.
     */
    public void initAdapter() {
        contactAdapter = new SectionedContactAdapter(this.selectMode, this.context.getResources().getString(R.string.phone_contact), this.contacts, this, this);
        indexRecycler.setAdapter(contactAdapter);
    }

    /**
     * Works like initAdapter for any list. contactAdapter then points at the adapter for that
     * list, so later notify calls reach the list on screen.
     */
    public final void showFilteredContacts(ArrayList<ContactWithRelations> contacts) {
        contactAdapter = new SectionedContactAdapter(this.selectMode, this.context.getResources().getString(R.string.phone_contact), contacts, this, this);
        indexRecycler.setAdapter(contactAdapter);
    }

    @Override
    public void onCountChanged(int count) {
        boolean status;
        int i;
        if (filterMode) {

            // The "All" entry switches every filter entry at once.
            if (AppController.ensureInstance().audioFiles.get(count).text.equalsIgnoreCase("All")) {
                // status is the "All" entry's state before the click. If it was on, every entry is
                // turned off and removed from selectedNumbers. If it was off, every entry is
                // turned on and added once.
                status = AppController.ensureInstance().audioFiles.get(count).enabled;
                for (i = 0; i < AppController.ensureInstance().audioFiles.size(); ++i) {
                    if (status) {
                        AppController.ensureInstance().audioFiles.get(i).enabled = false;

                        selectedNumbers.remove(AppController.ensureInstance().audioFiles.get(i).text);
                    } else {
                        AppController.ensureInstance().audioFiles.get(i).enabled = true;

                        if (!selectedNumbers.contains(AppController.ensureInstance().audioFiles.get(i).text)) {
                            selectedNumbers.add(AppController.ensureInstance().audioFiles.get(i).text);
                        }
                    }
                }

            } else {
                if (AppController.ensureInstance().audioFiles.get(count).enabled) {
                    AppController.ensureInstance().audioFiles.get(count).enabled = false;

                    selectedNumbers.remove(AppController.ensureInstance().audioFiles.get(count).text);
                } else {
                    AppController.ensureInstance().audioFiles.get(count).enabled = true;

                    if (!selectedNumbers.contains(AppController.ensureInstance().audioFiles.get(count).text)) {
                        selectedNumbers.add(AppController.ensureInstance().audioFiles.get(count).text);
                    }
                }
                // After a single entry toggles, entry 0 ("All") is on only if every entry from
                // index 1 is on. For example, with [All, A, B], A on and B just turned on, All is
                // turned on and its text is added.
                status = true;

                for (i = 1; i < AppController.ensureInstance().audioFiles.size(); ++i) {
                    if (!AppController.ensureInstance().audioFiles.get(i).enabled) {
                        status = false;
                        break;
                    }
                }

                AppController.ensureInstance().audioFiles.get(0).enabled = status;
                if (!status) {
                    selectedNumbers.remove(AppController.ensureInstance().audioFiles.get(0).text);
                } else if (!selectedNumbers.contains(AppController.ensureInstance().audioFiles.get(0).text)) {
                    selectedNumbers.add(AppController.ensureInstance().audioFiles.get(0).text);
                }
            }
            accountAdapter.notifyDataSetChanged();
        } else {
            // clickEnabled is false only while toggleItem runs.
            this.clickEnabled = false;
            toggleItem(count);
            clickEnabled = true;
        }

    }


    /**
     * First deletion stage. For each id in numbers, deleteContactById runs off the main thread,
     * and ids for which it returns true go into found. DeleteContactsTask then updates the
     * in-memory lists for those ids.
     */
    public class ContactFilterTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<String> numbers = new ArrayList();
        public ArrayList<String> remaining = new ArrayList();
        public ArrayList<String> found = new ArrayList();

        public ContactFilterTask(ArrayList<String> number, ArrayList<String> toRemove) {
            numbers = number;
            remaining = toRemove;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            Iterator numberIterator = numbers.iterator();

            while (numberIterator.hasNext()) {
                String string = (String) numberIterator.next();
                if (DeviceUtils.INSTANCE.deleteContactById(context, string)) {
                    found.add(string);
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            (new DeleteContactsTask(found, remaining)).execute(new Void[0]);
        }
    }

    public class DeleteContactsTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<String> numbersToDelete = new ArrayList();
        public ArrayList<ContactWithRelations> matchedContacts = null;
        public ArrayList<String> deletedNumbers = new ArrayList();

        public DeleteContactsTask(ArrayList<String> numbersList, ArrayList<String> deleteNumbers) {
            this.numbersToDelete = numbersList;
            this.matchedContacts = new ArrayList();
            this.deletedNumbers = deleteNumbers;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... params) {
            // Each deleted id is matched against contactId without regard to case. A contact
            // matched by several ids is added more than once, which removeAll tolerates.
            if (!AppController.ensureInstance().contacts.isEmpty()) {
                Iterator numberIterator = numbersToDelete.iterator();

                while (numberIterator.hasNext()) {
                    String num = (String) numberIterator.next();
                    Iterator contactIterator = AppController.ensureInstance().contacts.iterator();

                    while (contactIterator.hasNext()) {
                        ContactWithRelations tempFile = (ContactWithRelations) contactIterator.next();
                        if (num.equalsIgnoreCase(tempFile.contact.contactId)) {
                            matchedContacts.add(tempFile);
                        }
                    }
                }

            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            indexRecycler.setIndexBarVisibility(true);
            deleteExportLayout.setVisibility(View.GONE);

            if (!matchedContacts.isEmpty()) {
                // The contact is removed from the shared AppController list too, so a later
                // loadPhoneContacts won't bring it back.
                contacts.removeAll(matchedContacts);
                AppController.ensureInstance().contacts.removeAll(matchedContacts);
            }

            contactAdapter.notifyDataSetChanged();
            DeviceUtils.INSTANCE.loadContactsFromPrefs(selectionHelper, deletedNumbers);
            hasSelection = false;

            // Leaves selection display on. The adapter is notified again after selectable changes.
            contactAdapter.selectable = false;
            contactAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Writes contactsToAdd to the SIM off the main thread. Back on the main thread it leaves
     * select mode, rebuilds the adapter, hides the select-all box and bulk bar, and adds the
     * contacts to the shared list.
     */
    public class SimImportTask extends AsyncTask<Void, Object, Void> {
        public ArrayList<ContactWithRelations> contactsToAdd = new ArrayList();

        public SimImportTask(ArrayList<ContactWithRelations> contactsToAdd) {
            this.contactsToAdd = contactsToAdd;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            DeviceUtils.INSTANCE.saveContactsToSim(context, contactsToAdd);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            DeviceUtils.INSTANCE.showToast(context, context.getResources().getString(R.string.added_sim_successfully));
            contactAdapter.notifyDataSetChanged();
            deleteExportLayout.setVisibility(View.GONE);
            selectMode = false;
            initAdapter();
            indexRecycler.setIndexBarVisibility(true);
            selectAllCheckBox.setVisibility(View.GONE);
            AppUtils.setTextFromResource(context, R.string.select, selectDoneText);
            // Each added contact gets the SIM contact type on the same object before joining
            // AppController's list, so the shared list records it as a SIM entry.
            Iterator addedIterator = contactsToAdd.iterator();

            while (addedIterator.hasNext()) {
                ContactWithRelations contact = (ContactWithRelations) addedIterator.next();
                contact.setContactType(StoragePaths.simContactKey);
            }
            AppController.ensureInstance().contacts.addAll(contactsToAdd);
        }
    }


    @Override
    public void onKeyValueChanged(String tag, Integer position) {
        // Only the position is used, for toggleItem.
        toggleItem(position);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.all_contact_fragment, container, false);
        context = this.getActivity();
        messageText = rootView.findViewById(R.id.messageTxt);
        // loadPhoneContacts must run after messageText is found, because it sets that view's
        // visibility.
        this.loadPhoneContacts();
        this.contactsLayoutManager = new LinearLayoutManager(this.context);
        indexRecycler = rootView.findViewById(R.id.contacRv);
        indexRecycler.setLayoutManager(this.contactsLayoutManager);
        indexRecycler.setIndexBarColor("#FFFFFF");
        indexRecycler.setIndexBarTextColor("#000000");
        // deleteExportLayout, searchBox, selectAllCheckBox and selectDoneText are looked up in the
        // host activity's layout, not this fragment's view.
        deleteExportLayout = ((RelativeLayout) this.getActivity().findViewById(R.id.deleteExportRel));
        progressBar = rootView.findViewById(R.id.pgBar);
        searchBox = getActivity().findViewById(R.id.searchTxt);
        selectAllCheckBox = getActivity().findViewById(R.id.selectDeselectChkBox);

        for (TextFlag textFlag : AppController.ensureInstance().audioFiles) {
            selectedNumbers.add(textFlag.text);
        }
        // The list is filled, cleared and filled again, ending with one copy of each audioFiles
        // text.
        selectedNumbers.clear();
        for (TextFlag textFlag : AppController.ensureInstance().audioFiles) {
            selectedNumbers.add(textFlag.text);
        }
        selectDoneText = getActivity().findViewById(R.id.selectDoneTxt);
        // Binds the adapter to contacts directly, the same result initAdapter would give.
        showFilteredContacts(this.contacts);


        return this.rootView;
    }
}
