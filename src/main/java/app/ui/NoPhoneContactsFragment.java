/*
 * Lists contacts from the shared AppController list that have a display name, an empty phone
 * number and a non-null empty websites list. The user can open these contacts, multi-select them,
 * delete them or save them to the SIM. Adapter callbacks arrive through onKeyValueChanged and
 * onCountChanged, which route to toggleSelection. toggleSelection either flips a contact's
 * selected flag or opens the contact's details. Deleting chains two AsyncTasks: ScanContactsTask
 * deletes on the device, then DeleteContactsTask prunes both the fragment's list and the shared
 * list. The fragment's contacts hold the same ContactWithRelations objects as the shared list.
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
import app.util.InputUtils;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.util.time.AppUtils;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

public class NoPhoneContactsFragment extends NoPhoneContactsFragmentBase implements View.OnClickListener, OnIntCountListener, OnStringIntegerListener {
    /**
     * True while at least one contact in contacts is selected. toggleSelection recomputes it,
     * deletion resets it, and it is copied into adapter.selectable.
     */
    public boolean hasSelection;
    /**
     * When true and searchField has text, positions index into filteredContacts instead of
     * contacts.
     */
    public boolean isSearching;
    public SectionedContactAdapter adapter;

    // region Instance Fields
    public IndexFastScrollRecyclerView indexScrollView;   // Main RecyclerView with FastScroll
    public EditText searchField;                          // Search EditText
    /**
     * Texts of the filter entries from the shared audioFiles list. onCreateView fills it and
     * onCountChanged keeps it in step with each entry's enabled flag.
     */
    public final ArrayList<String> selectedNumbers = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public RelativeLayout deleteExportLayout;
    public AccountAdapter searchAdapter;
    public TextView messageText;                          // Message when no content
    /**
     * Chooses what onCountChanged does: true toggles filter entries, false toggles contact
     * selection.
     */
    public boolean isSearchFiltered = false;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * onCountChanged clears this around its toggleSelection call and then sets it back.
     */
    public boolean isItemClickEnabled = true;
    /**
     * Picks toggleSelection's branch and is passed to each new adapter. SaveToSimTask resets it to
     * false.
     */
    public boolean isSelectMode = false;
    public View rootView;                                 // Inflated root view
    public CheckBox selectAllBox;                         // Select all checkbox
    public TextView selectDoneText;                       // "Select/Done" label
    public LinearLayoutManager contactsLayoutManager;
    public ArrayList<ContactWithRelations> contacts = new ArrayList<>();  // Main data
    public ArrayList<ContactWithRelations> filteredContacts = new ArrayList<>();
    public AppPreferences preferences;
    /**
     * The host activity, captured in onCreateView. The tasks and adapters take their resources and
     * device access from it.
     */
    public Context context;
    // endregion

    // region Helper Methods

    public final void refreshContacts() {
        // Clearing first rebuilds the list from scratch, so calling this again never duplicates
        // entries.
        contacts.clear();
        for (ContactWithRelations c : AppController.ensureInstance().contacts) {
            if (c.contact.displayName != null && c.contact.phoneNumber.equals("") && c.websites != null && c.websites.size() == 0) {
                // Every kept contact starts unselected, so a refresh also drops any earlier
                // selection.
                c.contact.selected = false;
                contacts.add(c);
            }
        }
        // messageText must already be looked up before this runs, which onCreateView does.
        if (contacts.isEmpty()) {
            messageText.setVisibility(View.VISIBLE);
        } else {
            messageText.setVisibility(View.GONE);
        }
    }

    /**
     * position indexes filteredContacts while a search with text is active, and contacts
     * otherwise. In select mode this flips that contact's selected flag and updates the selection
     * UI. Outside select mode it opens the contact's device details.
     */
    public final void toggleSelection(int position) {
        int count = 0;
        boolean hasSelection = false;

        if (isSelectMode) {
            if (isSearching && AppUtils.getEditTextLength(searchField) != 0) {
                ContactWithRelations item = filteredContacts.get(position);
                item.contact.selected = !filteredContacts.get(position).contact.selected;
            } else {
                ContactWithRelations item = contacts.get(position);
                item.contact.selected = !contacts.get(position).contact.selected;
            }

            // The count always runs over contacts, not filteredContacts.
            for (ContactWithRelations data : contacts) {
                if (data.contact.selected) {
                    count++;
                    hasSelection = true;
                }
            }
            // Example: with 4 contacts, selecting the fourth after three others gives count 4 and
            // checks the box. Deselecting any one then gives 3 and unchecks it.
            selectAllBox.setChecked(count == contacts.size());

            // Any selection hides the index bar and shows the delete/export bar. Clearing the last
            // selection reverses both.
            if (hasSelection) {
                indexScrollView.setIndexBarVisibility(false);
                deleteExportLayout.setVisibility(View.VISIBLE);
                this.hasSelection = true;
            } else {
                indexScrollView.setIndexBarVisibility(true);
                deleteExportLayout.setVisibility(View.GONE);
                this.hasSelection = false;
            }

            // selectable is set before notifyDataSetChanged so the redraw happens with the new
            // flag.
            adapter.selectable = this.hasSelection;
            adapter.notifyDataSetChanged();
        } else {
            long contactId;
            String lookupKey;

            // The id comes from the stored contactId string through InputUtils.parseLongOrZero and
            // is passed to openContactDetails together with the lookup key.
            if (isSearching && AppUtils.getEditTextLength(searchField) != 0) {
                contactId = InputUtils.parseLongOrZero(filteredContacts.get(position).contact.contactId);
                lookupKey = filteredContacts.get(position).contact.lookUpKey;
            } else {
                contactId = InputUtils.parseLongOrZero(contacts.get(position).contact.contactId);
                lookupKey = contacts.get(position).contact.lookUpKey;
            }

            DeviceUtils.INSTANCE.openContactDetails(context, contactId, lookupKey);
        }
    }

    /**
     * Configure FastScroll adapter
     */
    public void setupAdapter() {
        // Builds a fresh adapter so the current isSelectMode takes effect. SaveToSimTask calls
        // this after leaving select mode.
        adapter = new SectionedContactAdapter(isSelectMode, context.getResources().getString(R.string.no_phone_contact), contacts, this, this);
        indexScrollView.setAdapter(adapter);
    }

    // endregion

    // region Async Tasks

    // =========================
    // Async Task: delete contacts, then update the lists
    // =========================
    public class ScanContactsTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<String> numbers = new ArrayList<>();
        public ArrayList<String> names = new ArrayList<>();
        public ArrayList<String> foundNumbers = new ArrayList<>();

        public ScanContactsTask(ArrayList<String> numbers, ArrayList<String> names) {
            this.numbers = numbers;
            this.names = names;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread. Each entry is passed to deleteContactById, and only the
            // entries for which it returns true move on. Entries that fail to delete stay in both
            // lists.
            for (String num : numbers) {
                if (DeviceUtils.INSTANCE.deleteContactById(context, num)) {
                    foundNumbers.add(num);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Starting the second task here, on the main thread after all deletions finish, gives
            // it the full set of deleted ids. The progress bar stays visible until that task hides
            // it.
            new DeleteContactsTask(foundNumbers, names).execute();
        }
    }


    // =========================
    // Async Task: remove deleted contacts from the lists
    // =========================
    public class DeleteContactsTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<String> phoneNumbers = new ArrayList<>();
        public ArrayList<ContactWithRelations> matchedContacts = null;
        public ArrayList<String> names = new ArrayList<>();


        public DeleteContactsTask(ArrayList<String> numbers, ArrayList<String> names) {
            this.phoneNumbers = numbers;
            this.matchedContacts = new ArrayList<>();
            this.names = names;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The shared list is read off the main thread here. Each id is compared with each
            // contactId, ignoring case, and a contact is added once per matching id. Example: ids
            // ["12","40"] against contactIds 12 and 33 collect only the contact with id 12.
            if (!AppController.ensureInstance().contacts.isEmpty()) {
                for (String id : phoneNumbers) {
                    for (ContactWithRelations c : AppController.ensureInstance().contacts) {
                        if (id.equalsIgnoreCase(c.contact.contactId)) {
                            matchedContacts.add(c);
                        }
                    }
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (!matchedContacts.isEmpty()) {
                // removeAll compares with equals and drops every matching element from the
                // fragment's list and from the shared list, so repeated entries in matchedContacts
                // cause no harm.
                contacts.removeAll(matchedContacts);
                AppController.ensureInstance().contacts.removeAll(matchedContacts);
            }
            // The UI reset runs whether or not anything matched, which ends the selection state in
            // every case.
            progressBar.setVisibility(View.GONE);
            indexScrollView.setIndexBarVisibility(true);
            deleteExportLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            // The names passed into ScanContactsTask reach loadContactsFromPrefs here, together
            // with preferences.
            DeviceUtils.INSTANCE.loadContactsFromPrefs(preferences, names);
            hasSelection = false;
            adapter.selectable = false;
            adapter.notifyDataSetChanged();
        }


    }


    // =========================
    // Async Task: Save selected contacts to SIM
    // =========================
    public class SaveToSimTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<ContactWithRelations> contactsToSave = new ArrayList<>();

        public SaveToSimTask(ArrayList<ContactWithRelations> contactsToSave) {
            this.contactsToSave = contactsToSave;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a background thread and does not change any list.
            DeviceUtils.INSTANCE.saveContactsToSim(context, contactsToSave);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            DeviceUtils.INSTANCE.showToast(context, context.getResources().getString(R.string.added_sim_successfully));
            adapter.notifyDataSetChanged();
            deleteExportLayout.setVisibility(View.GONE);
            isSelectMode = false;
            // isSelectMode is cleared first, so the adapter rebuilt here is out of select mode.
            setupAdapter();
            indexScrollView.setIndexBarVisibility(true);
            selectAllBox.setVisibility(View.GONE);
            // Resets the activity's select/done label to the select text.
            AppUtils.setTextFromResource(context, R.string.select, selectDoneText);
            // Saved contacts now belong to the SIM
            for (ContactWithRelations c : contactsToSave) {
                c.setContactType(StoragePaths.simContactKey);
            }
            // Only the shared list grows. The fragment's contacts stay as they are
            // until refreshContacts runs again.
            AppController.ensureInstance().contacts.addAll(contactsToSave);
        }
    }

    // endregion

    // region Lifecycle
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views found on rootView belong to this fragment. The delete bar, search field,
        // select-all box and label come from the activity's layout, so the host activity must
        // already hold them.
        rootView = inflater.inflate(R.layout.all_contact_fragment, container, false);



        // context must be set before showContacts, which reads resources through it.
        context = getActivity();


        // Initialize views

        messageText = rootView.findViewById(R.id.messageTxt);

// Initialize data and UI setup
        refreshContacts();


// Setup layout manager
        contactsLayoutManager = new LinearLayoutManager(context);


// Setup index scroll view
        indexScrollView = rootView.findViewById(R.id.contacRv);
        // The layout manager is set before showContacts attaches the adapter.
        indexScrollView.setLayoutManager(contactsLayoutManager);
        indexScrollView.setIndexBarColor("#FFFFFF");
        indexScrollView.setIndexBarTextColor("#000000");


// Setup action buttons
        deleteExportLayout = getActivity().findViewById(R.id.deleteExportRel);


// Setup search components
        searchField = getActivity().findViewById(R.id.searchTxt);
        // progressBar is the only one of these lookups made on rootView, and the tasks show and
        // hide it.
        progressBar = rootView.findViewById(R.id.pgBar);
        selectAllBox = getActivity().findViewById(R.id.selectDeselectChkBox);


// Initialize selected numbers list
        for (TextFlag bean : AppController.ensureInstance().audioFiles) {
            // Each filter entry's text is added, whatever its enabled flag.
            selectedNumbers.add(bean.text);
        }


        selectDoneText = getActivity().findViewById(R.id.selectDoneTxt);



        // The adapter is built over the contacts already loaded by refreshContacts.
        showContacts(contacts);
        return rootView;
    }

    /**
     * Clicks passed to this fragment as a View.OnClickListener are ignored.
     */
    @Override
    public void onClick(View v) {

    }
    // endregion

    // region UI Helpers
    public final void showContacts(ArrayList<ContactWithRelations> contacts) {
        // The parameter hides the field of the same name, so the adapter uses whatever list is
        // passed in.
        adapter = new SectionedContactAdapter(isSelectMode, context.getResources().getString(R.string.no_phone_contact), contacts, this, this);
        indexScrollView.setAdapter(adapter);
    }

    // endregion

    @Override
    public void onKeyValueChanged(String key, Integer value) {
        // value is the tapped position, and unboxing throws NullPointerException if it is null.
        toggleSelection(value);
    }

    // region Listener Implementations
    @Override
    public void onCountChanged(int count) {
        // count is an index into the shared audioFiles filter list when isSearchFiltered is true,
        // and a contact position otherwise.
        if (isSearchFiltered) {
            boolean enabled;
            // Tapping the "All" entry sets every entry to the opposite of All's old state. With
            // All enabled, all entries become disabled and their texts leave selectedNumbers. With
            // All disabled, all entries become enabled and each text is added once.
            if (AppController.ensureInstance().audioFiles.get(count).text.equalsIgnoreCase("All")) {
                enabled = AppController.ensureInstance().audioFiles.get(count).enabled;
                for (int i = 0; i < AppController.ensureInstance().audioFiles.size(); i++) {
                    if (enabled) {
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
                // Any other entry toggles on its own. The contains check keeps selectedNumbers
                // free of duplicates.
                if (AppController.ensureInstance().audioFiles.get(count).enabled) {
                    AppController.ensureInstance().audioFiles.get(count).enabled = false;
                    selectedNumbers.remove(AppController.ensureInstance().audioFiles.get(count).text);
                } else {
                    AppController.ensureInstance().audioFiles.get(count).enabled = true;
                    if (!selectedNumbers.contains(AppController.ensureInstance().audioFiles.get(count).text)) {
                        selectedNumbers.add(AppController.ensureInstance().audioFiles.get(count).text);
                    }
                }
                // The "All" entry at index 0 is checked only when every other entry is
                boolean h = true;
                for (int j = 1; j < AppController.ensureInstance().audioFiles.size(); j++) {
                    if (!AppController.ensureInstance().audioFiles.get(j).enabled) {
                        h = false;
                        break;
                    }
                }
                // Example: with entries [All, A, B] all enabled, tapping A disables it and the
                // loop stops at j=1, so All is disabled and its text removed. Enabling A again
                // makes entries 1 to 2 all enabled, so All is enabled again and its text re-added.
                AppController.ensureInstance().audioFiles.get(0).enabled = h;
                if (!h) {
                    selectedNumbers.remove(AppController.ensureInstance().audioFiles.get(0).text);
                } else if (!selectedNumbers.contains(AppController.ensureInstance().audioFiles.get(0).text)) {
                    selectedNumbers.add(AppController.ensureInstance().audioFiles.get(0).text);
                }
            }
            // The filter list's adapter redraws to show the new enabled flags.
            searchAdapter.notifyDataSetChanged();
        } else {
            // isItemClickEnabled is false only for the length of this call.
            isItemClickEnabled = false;
            toggleSelection(count);
            isItemClickEnabled = true;
        }
    }
    // endregion
}
