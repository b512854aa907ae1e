/*
 * Fragment that shows, in an indexed fast-scroll list sorted by name, the contacts from the
 * app-wide AppController list whose first group has an email name. Taps reach toggleItem. In
 * selection mode it flips a contact's selected flag and updates the select-all box, the
 * delete/export bar and the adapter's selectable flag; otherwise it opens the device contact.
 * Search watchers fill filteredContacts and set isFiltering, and toggleItem checks that same flag
 * plus the search text to decide which list a position points into. The inner tasks either delete
 * contacts on the device and then drop them from both lists, or save contacts to the SIM and
 * append them to the shared list.
 */
package app.ui;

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

import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.files.listeners.AppListListener;
import app.files.listeners.ShareActionListener;
import app.model.ContactWithRelations;
import app.model.TextFlag;
import app.ui.adapter.AccountAdapter;
import app.ui.adapter.SectionedContactAdapter;
import app.util.AppPreferences;
import app.util.time.AppUtils;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;


public class ContactListFragment extends ContactListFragmentBase implements View.OnClickListener, AppListListener, ShareActionListener {
    public SectionedContactAdapter contactAdapter;

    public AccountAdapter groupAdapter;

    public LinearLayoutManager contactLayoutManager;

    public LinearLayoutManager groupLayoutManager;

    public IndexFastScrollRecyclerView indexedContactList;

    /**
     * Holds the text of AppController.audioFiles entries. onCreateView fills it with one copy per
     * entry, and onCountChanged adds or removes texts as entries are toggled, never adding a
     * duplicate.
     */
    public final ArrayList<String> selectedEmails = new ArrayList<>();

    /**
     * Holds search results. It is only read while isFiltering is true and the search field has
     * text; otherwise positions refer to allContacts.
     */
    public ArrayList<ContactWithRelations> filteredContacts = new ArrayList<>();

    public boolean isFiltering;
    /**
     * multiSelect sends onCountChanged to the audioFiles checklist. selectionMode makes a tap flip
     * a contact's selection instead of opening its details.
     */
    public boolean multiSelect = false, selectionMode = false;

    public TextView messageText;

    public View rootView;

    public RecyclerView recyclerView;
    public ArrayList<ContactWithRelations> allContacts = new ArrayList<>();

    public EditText searchField;

    /**
     * Set to false only while onCountChanged forwards a tap to toggleItem, and restored to true
     * right after.
     */
    public boolean handlingClick = true;
    public RelativeLayout deleteExportLayout;
    public TextView selectDoneText;
    public AppPreferences prefs;
    public ProgressBar progressBar;
    public CheckBox selectAllBox;
    /**
     * True while at least one contact in allContacts is selected. toggleItem and
     * RemoveContactsTask copy it into the adapter's selectable flag.
     */
    public boolean hasSelection;

    @Override
    public void onClick(View v) {
    }

    /**
     * Rebuilds allContacts from the shared AppController list and clears each kept contact's
     * selected flag, so every load starts with nothing selected. Because the list is cleared
     * first, calling this again does not duplicate entries.
     */
    public final void loadContacts() {
        this.allContacts.clear();
        for (ContactWithRelations contactWithRelations : AppController.ensureInstance().contacts) {
            List groupList = contactWithRelations.groups;
            // The null and size checks run before get(0), so a contact with a null or empty groups
            // list is skipped instead of throwing.
            if (groupList != null && groupList.size() > 0 && contactWithRelations.groups.get(0).emailName != null) {
                contactWithRelations.contact.selected = false;
                this.allContacts.add(contactWithRelations);
            }
        }
        if (!this.allContacts.isEmpty()) {
            // Sorts by display name, ignoring case, so "alice" comes before "Bob".
            Collections.sort(this.allContacts, new Comparator() {
                @Override
                public int compare(Object left, Object right) {
                    ContactWithRelations first = (ContactWithRelations) left;
                    ContactWithRelations second = (ContactWithRelations) right;
                    return first.contact.displayName.compareToIgnoreCase(second.contact.displayName);
                }
            });
        } else {
            // messageText is only made visible here, never hidden, and it must already be
            // assigned; onCreateView sets it before calling this method.
            this.messageText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * In selection mode this flips the item at position and refreshes the selection UI; otherwise
     * it opens that item's details. While a non-empty search is active, position indexes
     * filteredContacts, otherwise allContacts.
     */
    public final void toggleItem(int position) {
        long contactId;
        String lookupKey;
        if (this.selectionMode) {
            // The filtered list is used only when isFiltering is set and the field also has text;
            // if either is false, the position refers to allContacts.
            if (this.isFiltering && AppUtils.getEditTextLength(this.searchField) != 0) {
                this.filteredContacts.get(position).contact.selected = !this.filteredContacts.get(position).contact.selected;
            } else {
                this.allContacts.get(position).contact.selected = !this.allContacts.get(position).contact.selected;
            }
            // Counting always walks allContacts. A toggle made through filteredContacts still
            // counts, because the search watcher fills that list with the same objects.
            ArrayList<ContactWithRelations> contacts = this.allContacts;
            Iterator<ContactWithRelations> it = contacts.iterator();
            boolean anySelected = false;
            int selectionCount = 0;
            while (it.hasNext()) {
                if (it.next().contact.selected) {
                    selectionCount++;
                    anySelected = true;
                }
            }
            // The box is checked only when every contact is selected: 5 of 5 checks it, 4 of 5
            // unchecks it.
            this.selectAllBox.setChecked(selectionCount == contacts.size());
            // With nothing selected, the index bar returns and the delete/export bar hides; with
            // any selection the two swap.
            if (!anySelected) {
                this.indexedContactList.setIndexBarVisibility(true);
                this.deleteExportLayout.setVisibility(View.GONE);
                this.hasSelection = false;
            } else {
                this.indexedContactList.setIndexBarVisibility(false);
                this.deleteExportLayout.setVisibility(View.VISIBLE);
                this.hasSelection = true;
            }
            SectionedContactAdapter adapter = this.contactAdapter;
            adapter.selectable = this.hasSelection;
            adapter.notifyDataSetChanged();
            return;
        }
        if (this.isFiltering && AppUtils.getEditTextLength(this.searchField) != 0) {
            // An empty contactId becomes 0 instead of being passed to parseLong; any other value
            // must parse as a long.
            if (this.filteredContacts.get(position).contact.contactId.equals("")) {
                contactId = 0;
            } else {
                contactId = Long.parseLong(this.filteredContacts.get(position).contact.contactId);
            }
            lookupKey = this.filteredContacts.get(position).contact.lookUpKey;
        } else {
            if (this.allContacts.get(position).contact.contactId.equals("")) {
                contactId = 0;
            } else {
                contactId = Long.parseLong(this.allContacts.get(position).contact.contactId);
            }
            lookupKey = this.allContacts.get(position).contact.lookUpKey;
        }
        DeviceUtils.instance.openContactDetails(getContext(), contactId, lookupKey);
    }

    /**
     * Builds a new adapter over allContacts with the current selectionMode. AddContactsTask calls
     * this after turning selection mode off, so the list is rebuilt in the new mode.
     */
    public void setupAdapter() {
        SectionedContactAdapter adapter = new SectionedContactAdapter(this.selectionMode, getString(R.string.email_contact), this.allContacts, this, this);
        this.contactAdapter = adapter;
        this.indexedContactList.setAdapter(adapter);
    }

    /**
     * Replaces the adapter on each call, rather than notifying the old one. The search watcher
     * calls it on every keystroke, with either filteredContacts or allContacts.
     */
    public final void showContacts(ArrayList<ContactWithRelations> contactList) {
        this.contactAdapter = new SectionedContactAdapter(this.selectionMode, getString(R.string.email_contact), contactList, this, this);
        this.indexedContactList.setAdapter(this.contactAdapter);
    }

    /**
     * In multiSelect mode, position indexes AppController.audioFiles, where index 0 is treated as
     * the "All" entry when the rest are summarised. Otherwise the tap is treated as a contact tap.
     */
    @Override
    public void onCountChanged(int position) {
        boolean allSelected = true;
        if (multiSelect) {
            // Tapping an entry whose text is "All" sets every entry, itself included, to the
            // opposite of its current state. It also adds or removes each entry's text in
            // selectedEmails.
            if (AppController.ensureInstance().audioFiles.get(position).text.equalsIgnoreCase("All")) {
                boolean enabled = AppController.ensureInstance().audioFiles.get(position).enabled;
                for (int i = 0; i < AppController.ensureInstance().audioFiles.size(); i++) {
                    if (enabled) {
                        AppController.ensureInstance().audioFiles.get(i).enabled = false;
                        selectedEmails.remove(AppController.ensureInstance().audioFiles.get(i).text);
                    } else {
                        AppController.ensureInstance().audioFiles.get(i).enabled = true;
                        if (!selectedEmails.contains(AppController.ensureInstance().audioFiles.get(i).text))
                            selectedEmails.add(AppController.ensureInstance().audioFiles.get(i).text);
                    }
                }
            } else {
                if (AppController.ensureInstance().audioFiles.get(position).enabled) {
                    AppController.ensureInstance().audioFiles.get(position).enabled = false;
                    selectedEmails.remove(AppController.ensureInstance().audioFiles.get(position).text);
                } else {
                    AppController.ensureInstance().audioFiles.get(position).enabled = true;
                    if (!selectedEmails.contains(AppController.ensureInstance().audioFiles.get(position).text))
                        selectedEmails.add(AppController.ensureInstance().audioFiles.get(position).text);
                }
                // The loop starts at 1 to skip index 0, which is then enabled only if every other
                // entry is enabled. For entries [All, a, b] with a on and b off, All ends up off
                // and its text is removed from selectedEmails.
                for (int index = 1; index < AppController.ensureInstance().audioFiles.size(); index++) {
                    if (!AppController.ensureInstance().audioFiles.get(index).enabled) {
                        allSelected = false;
                        break;
                    }
                }
                AppController.ensureInstance().audioFiles.get(0).enabled = allSelected;
                if (!allSelected) {
                    selectedEmails.remove(AppController.ensureInstance().audioFiles.get(0).text);
                } else if (!selectedEmails.contains(AppController.ensureInstance().audioFiles.get(0).text)) {
                    selectedEmails.add(AppController.ensureInstance().audioFiles.get(0).text);
                }
            }
            groupAdapter.notifyDataSetChanged();
        } else {
            // The tap is forwarded to toggleItem, with handlingClick cleared for the duration of
            // the call.
            handlingClick = false;
            toggleItem(position);
            handlingClick = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // messageText has to be found before loadContacts runs, because an empty result makes it
        // visible.
        View inflate = inflater.inflate(R.layout.all_contact_fragment, viewGroup, false);
        rootView = inflate;
        messageText = inflate.findViewById(R.id.messageTxt);
        loadContacts();
        this.groupLayoutManager = new LinearLayoutManager(getContext());
        this.indexedContactList = this.rootView.findViewById(R.id.contacRv);
        this.indexedContactList.setLayoutManager(this.groupLayoutManager);
        this.indexedContactList.setIndexBarColor("#FFFFFF");
        this.indexedContactList.setIndexBarTextColor("#000000");
        // These views come from the host activity's layout, not the fragment's own view, so
        // getActivity must be non-null here.
        this.deleteExportLayout = getActivity().findViewById(R.id.deleteExportRel);
        this.searchField = getActivity().findViewById(R.id.searchTxt);
        this.progressBar = rootView.findViewById(R.id.pgBar);
        this.selectAllBox = getActivity().findViewById(R.id.selectDeselectChkBox);
        for (TextFlag audioFile : AppController.ensureInstance().audioFiles) {
            selectedEmails.add(audioFile.text);
        }
        // The clear throws away the first pass, so selectedEmails ends up with exactly one text
        // per audioFiles entry.
        selectedEmails.clear();
        for (TextFlag flag : AppController.ensureInstance().audioFiles) {
            selectedEmails.add(flag.text);
        }
        this.selectDoneText = getActivity().findViewById(R.id.selectDoneTxt);
        // The adapter is built with the contacts loaded above and the current selectionMode.
        showContacts(allContacts);
        return rootView;
    }

    @Override
    public void onItemSelected(String tag, Integer position) {
        // The tag is ignored; only the position is used.
        toggleItem(position);
    }

    /**
     * Deletes the given contact ids from the device off the main thread. It then passes those it
     * deleted, with the names, to RemoveContactsTask.
     */
    public class LoadEmailsTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<String> emailAddresses = new ArrayList<>();
        public ArrayList<String> displayNames = new ArrayList<>();
        /**
         * Holds only the ids for which deleteContactById returned true. These, not the whole
         * input, are passed on for removal from memory.
         */
        public ArrayList<String> found = new ArrayList<>();

        public LoadEmailsTask(ArrayList<String> emailAddresses, ArrayList<String> displayNames) {
            this.emailAddresses = emailAddresses;
            this.displayNames = displayNames;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The bar stays visible until RemoveContactsTask's onPostExecute hides it.
            ContactListFragment.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            for (String str : this.emailAddresses) {
                // Each delete runs on the background thread, one id at a time.
                if (DeviceUtils.instance.deleteContactById(ContactListFragment.this.getContext(), str)) {
                    this.found.add(str);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Starting the second task here means the in-memory removal begins on the main thread
            // only after every delete attempt has finished.
            new RemoveContactsTask(this.found, this.displayNames).execute(new Void[0]);
        }
    }

    /**
     * Saves the given contacts to the SIM off the main thread. Back on the main thread it leaves
     * selection mode, rebuilds the adapter, and appends the contacts, retagged with the SIM
     * contact type, to the app-wide list.
     */
    public class AddContactsTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<ContactWithRelations> contacts = new ArrayList<>();

        public AddContactsTask(ArrayList<ContactWithRelations> arrayList) {
            this.contacts = arrayList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            DeviceUtils.instance.saveContactsToSim(ContactListFragment.this.getContext(), this.contacts);
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // The UI reset is skipped once the fragment is detached, but the shared list below is
            // still updated.
            if (ContactListFragment.this.isAdded()) {
                DeviceUtils.instance.showToast(ContactListFragment.this.getContext(), ContactListFragment.this.getString(R.string.added_sim_successfully));
                ContactListFragment.this.contactAdapter.notifyDataSetChanged();
                ContactListFragment.this.deleteExportLayout.setVisibility(View.GONE);
                ContactListFragment.this.selectionMode = false;
                // setupAdapter runs after selectionMode is set to false, so the new adapter is
                // built in normal mode.
                ContactListFragment.this.setupAdapter();
                ContactListFragment.this.indexedContactList.setIndexBarVisibility(true);
                ContactListFragment.this.selectAllBox.setVisibility(View.GONE);
                ContactListFragment.this.selectDoneText.setText(ContactListFragment.this.getString(R.string.select));
            }
            // The type is set after the save has returned, so saveContactsToSim saw the contacts
            // with their earlier type.
            Iterator<ContactWithRelations> it = this.contacts.iterator();
            while (it.hasNext()) {
                it.next().setContactType(StoragePaths.simContactKey);
            }
            // Only the shared list grows here. allContacts picks these contacts up on a later
            // loadContacts call, and only if they have an email group.
            AppController.ensureInstance().contacts.addAll(this.contacts);
        }
    }

    /**
     * On the main thread, removes every contact whose id equals one of the given strings,
     * ignoring case. It removes them from both allContacts and the app-wide list, then clears the
     * selection state.
     */
    public class RemoveContactsTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<String> emails = new ArrayList<>();
        public ArrayList<String> names = new ArrayList<>();
        /**
         * Collects the contacts to drop. It is created in the constructor, so onPostExecute can
         * add to it directly.
         */
        public ArrayList<ContactWithRelations> matched = null;

        public RemoveContactsTask(ArrayList<String> emails, ArrayList<String> names) {
            this.emails = emails;
            this.matched = new ArrayList<>();
            this.names = names;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ContactListFragment.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // No background work is done; everything happens in onPostExecute.
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            if (!AppController.ensureInstance().contacts.isEmpty()) {
                // Compares every id with every contact, so the work is ids × contacts. If the same
                // id appears twice, its contact is added twice, and removeAll still removes it.
                for (String str : this.emails) {
                    for (ContactWithRelations contactWithRelations : AppController.ensureInstance().contacts) {
                        if (str.equalsIgnoreCase(contactWithRelations.contact.contactId)) {
                            this.matched.add(contactWithRelations);
                        }
                    }
                }
                if (!this.matched.isEmpty()) {
                    // The same matched objects are removed from both lists, which keeps the
                    // fragment and app-wide lists in step.
                    ContactListFragment.this.allContacts.removeAll(this.matched);
                    AppController.ensureInstance().contacts.removeAll(this.matched);
                }
            }
            // Hides the progress bar that either deletion task showed.
            ContactListFragment.this.progressBar.setVisibility(View.GONE);
            ContactListFragment.this.indexedContactList.setIndexBarVisibility(true);
            ContactListFragment.this.deleteExportLayout.setVisibility(View.GONE);
            ContactListFragment.this.contactAdapter.notifyDataSetChanged();
            DeviceUtils.instance.loadContactsFromPrefs(ContactListFragment.this.prefs, this.names);
            // Selection is reset after the removal, and the adapter is notified again so it drops
            // the selectable state.
            ContactListFragment.this.hasSelection = false;
            ContactListFragment.this.contactAdapter.selectable = ContactListFragment.this.hasSelection;
            ContactListFragment.this.contactAdapter.notifyDataSetChanged();
        }
    }
}
