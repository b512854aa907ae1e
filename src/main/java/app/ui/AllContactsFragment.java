/*
 * Lists the contacts from allContacts whose contactType matches StoragePaths.simContactKey, in a
 * sectioned list with an index bar, lets the user select them, and copies chosen ones into the
 * phone's contacts provider or removes them by id. filterAndSortContacts fills selectedContacts,
 * which the adapter, toggleContact and saveSelected all read, while each item's contact.selected
 * flag marks the choice. Saving goes through saveSelected, optionally via a duplicate dialog, then
 * SaveContactsTask, which calls saveContact on a worker thread and reports failure through
 * saveFailed. Removal runs CheckExistingContactsTask, which deletes ids on the device and then
 * chains DeleteContactsTask to drop the matches and request a refetch. onCountChanged serves both
 * the account filter list and contact taps, chosen by multiSelectFilter.
 */
package app.ui;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.contacts.repository.ContactsRepository;
import app.data.entity2.Account2;
import app.data.entity2.Address2;
import app.data.entity2.Email2;
import app.data.entity2.Event;
import app.data.entity2.InstantMessage;
import app.data.entity2.Organization2;
import app.data.entity2.Telephone2;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.model.ContactEntity;
import app.model.ContactWithRelations;
import app.model.TextFlag;
import app.ui.adapter.AccountAdapter;
import app.ui.adapter.SectionedContactAdapter;
import app.ui.dialog2.AppDialogs;
import app.util.AppPreferences;
import app.util.time.AppUtils;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AllContactsFragment extends AllContactsFragmentBase implements View.OnClickListener, OnIntCountListener, OnStringIntegerListener {
   public View rootView;
   public TextView emptyView;
   public IndexFastScrollRecyclerView recyclerView;
   public ProgressBar progressBar;
   public EditText searchBox;
   public RelativeLayout deleteExportLayout;
   public LinearLayout saveLayout;
   public CheckBox selectAllCheckBox;
   /**
    * Source list. filterAndSortContacts picks from it, and DeleteContactsTask matches ids against
    * it on a worker thread, so it must be assigned before either runs.
    */
   public List<ContactWithRelations> allContacts;
   public SectionedContactAdapter adapter;
   public ContactsRepository viewModel;
   public AppPreferences accountStore;
   public Context context;
   public LinearLayoutManager layoutManager;
   /**
    * Holds every contact kept by filterAndSortContacts, in sorted order. Which ones are chosen is
    * stored in each item's contact.selected flag, and adapter positions index this list when no
    * search text is entered.
    */
   public ArrayList<ContactWithRelations> selectedContacts = new ArrayList<>();
   /**
    * Search results. toggleContact indexes into this list instead while searching is set and the
    * search box has text.
    */
   public ArrayList<ContactWithRelations> visibleContacts = new ArrayList<>();
   /**
    * Filled by saveSelected with chosen contacts that already exist on the device. A non-empty
    * list triggers the duplicate dialog instead of an immediate save.
    */
   public ArrayList<ContactWithRelations> existingContacts = new ArrayList<>();
   /**
    * Routes onCountChanged: true means the position is an account filter entry, false means a
    * contact row.
    */
   public boolean multiSelectFilter = false;
   public boolean selectionMode = false;
   /**
    * Lowered when a save completes and while onCountChanged forwards a tap to toggleContact, then
    * raised again right after that toggle.
    */
   public boolean suppressCheck = true;
   public boolean pendingSave = false;
   /**
    * Set by saveContact on the worker thread when a batch fails, cleared in
    * SaveContactsTask.onPreExecute and read in onPostExecute to hold back the success toast.
    */
   private boolean saveFailed = false;
   public boolean searching;
   /**
    * Texts of the enabled account filter entries, kept in step with each entry's enabled flag by
    * onCountChanged.
    */
   public final ArrayList<String> selectedFilters = new ArrayList<>();
   public AccountAdapter filterAdapter;
   public RecyclerView filterRecyclerView;
   public LinearLayoutManager filterLayoutManager;

   @Override
   public void onClick(View view) {

   }

   /**
    * Writes a fixed list of contacts to the device on a worker thread. onPreExecute clears the
    * selection marks and saveFailed, and onPostExecute reports the result and resets the selection
    * UI.
    */
   public class SaveContactsTask extends AsyncTask<Void, String, Void> {
      public ArrayList<ContactWithRelations> pendingContacts = new ArrayList<>();

      public SaveContactsTask(ArrayList<ContactWithRelations> pendingContacts) {
         this.pendingContacts = pendingContacts;
      }

      @Override
      protected void onPostExecute(Void result) {
         super.onPostExecute(result);
         // The success toast appears only when there was something to save and no save failed.
         // The progress bar and selection UI are reset either way.
         if (!this.pendingContacts.isEmpty() && !AllContactsFragment.this.saveFailed) {
            Context context = AllContactsFragment.this.context;
            Toast.makeText(context, context.getResources().getString(R.string.contact_save_successfully), Toast.LENGTH_SHORT).show();
         }

         AllContactsFragment.this.progressBar.setVisibility(View.GONE);
         AllContactsFragment.this.pendingSave = false;
         AllContactsFragment.this.suppressCheck = false;
         AllContactsFragment.this.selectAllCheckBox.setChecked(false);
         AllContactsFragment.this.saveLayout.setVisibility(View.GONE);
         AllContactsFragment.this.adapter.notifyDataSetChanged();
      }

      @Override
      protected void onPreExecute() {
         super.onPreExecute();
         AllContactsFragment.this.progressBar.setVisibility(View.VISIBLE);
         // Reset for each run, so a failure from an earlier save does not hide this run's success
         // toast.
         AllContactsFragment.this.saveFailed = false;
         // Unmarks every listed contact so the list shows nothing chosen once the save starts; the
         // items to save were already captured in pendingContacts.
         if (!AllContactsFragment.this.selectedContacts.isEmpty()) {
            Iterator<ContactWithRelations> iterator = AllContactsFragment.this.selectedContacts.iterator();

            while (iterator.hasNext()) {
               iterator.next().contact.selected = false;
            }
         }
      }

      @Override
      protected Void doInBackground(Void... params) {
         if (!this.pendingContacts.isEmpty()) {
            for (ContactWithRelations item : this.pendingContacts) {
               ContactEntity contact = item.contact;
               // Arguments bind to saveContact by position: item.websites fills phones, item.tags
               // emails, item.notes accounts, item.groups websites, item.organizations
               // instantMessages, item.events events, item.addresses organizations and item.phones
               // addresses. Each call builds and applies its own batch and catches its own
               // failure, so one failing contact does not stop the rest, though saveFailed then
               // stays set for the whole run.
               AllContactsFragment.saveContact(AllContactsFragment.this, contact.displayName, item.websites, item.tags, item.notes, item.groups, item.organizations, item.events, item.addresses, item.phones, contact.photoData);
            }
         }

         return null;
      }
   }

   /**
    * Matches a list of contact ids against allContacts on a worker thread, then removes the
    * matches from the shown list and reloads account data on the UI thread.
    */
   public class DeleteContactsTask extends AsyncTask<Void, String, Void> {
      public ArrayList<String> contactIds = new ArrayList<>();
      public ArrayList<String> accountIds = new ArrayList<>();
      /**
       * Entries of allContacts whose contactId equals one of contactIds, ignoring case. An entry
       * is added once per matching id, so a repeated id adds it twice.
       */
      public ArrayList<ContactWithRelations> matchedContacts = null;

      public DeleteContactsTask(ArrayList<String> contactIds, ArrayList<String> accountIds) {
         this.contactIds = contactIds;
         this.matchedContacts = new ArrayList<>();
         this.accountIds = accountIds;
      }

      @Override
      protected void onPostExecute(Void result) {
         super.onPostExecute(result);
         AllContactsFragment.this.progressBar.setVisibility(View.GONE);
         AllContactsFragment.this.recyclerView.setIndexBarVisibility(true);
         AllContactsFragment.this.deleteExportLayout.setVisibility(View.GONE);
         if (!this.matchedContacts.isEmpty()) {
            // removeAll drops, by equals, every occurrence of any matched item from
            // selectedContacts.
            AllContactsFragment.this.selectedContacts.removeAll(this.matchedContacts);
         }
         AllContactsFragment.this.adapter.notifyDataSetChanged();
         DeviceUtils.INSTANCE.loadContactsFromPrefs(AllContactsFragment.this.accountStore, this.accountIds);
      }

      @Override
      protected void onPreExecute() {
         super.onPreExecute();
         AllContactsFragment.this.progressBar.setVisibility(View.VISIBLE);
      }

      @Override
      protected Void doInBackground(Void... params) {
         if (!AllContactsFragment.this.allContacts.isEmpty()) {
            // Nested scan of contactIds × allContacts comparisons; for example, 3 ids against 500
            // contacts costs 1500 equalsIgnoreCase calls.
            for (String contactId : this.contactIds) {
               for (ContactWithRelations item : AllContactsFragment.this.allContacts) {
                  if (contactId.equalsIgnoreCase(item.contact.contactId)) {
                     this.matchedContacts.add(item);
                  }
               }
            }

            if (!this.matchedContacts.isEmpty()) {
               // The refresh is requested only when at least one listed contact matched.
               AllContactsFragment.this.viewModel.workerManager.enqueueFetchContacts();
            }
         }

         return null;
      }
   }

   /**
    * Deletes each given id from the device and keeps the ids whose deletion reported success, then
    * hands only those to a DeleteContactsTask. The progress bar shown here is hidden by that
    * chained task.
    */
   public class CheckExistingContactsTask extends AsyncTask<Void, String, Void> {
      public ArrayList<String> emailAddresses = new ArrayList<>();
      public ArrayList<String> accountIds = new ArrayList<>();
      public ArrayList<String> existingEmails = new ArrayList<>();

      public CheckExistingContactsTask(ArrayList<String> emailAddresses, ArrayList<String> accountIds) {
         this.emailAddresses = emailAddresses;
         this.accountIds = accountIds;
      }

      @Override
      protected void onPostExecute(Void result) {
         super.onPostExecute(result);
         // Started from onPostExecute, so the chained task begins on the UI thread after every
         // deletion has finished.
         new DeleteContactsTask(this.existingEmails, this.accountIds).execute(new Void[0]);
      }

      @Override
      protected void onPreExecute() {
         super.onPreExecute();
         AllContactsFragment.this.progressBar.setVisibility(View.VISIBLE);
      }

      @Override
      protected Void doInBackground(Void... params) {
         for (String id : this.emailAddresses) {
            // An id whose deletion returns false is left out, so its entry stays in the list.
            if (DeviceUtils.INSTANCE.deleteContactById(AllContactsFragment.this.context, id)) {
               this.existingEmails.add(id);
            }
         }

         return null;
      }
   }

   @Override
   public void onKeyValueChanged(String key, Integer position) {
      // The key is ignored; only the position is used.
      this.toggleContact(position);
   }

   @Override
   public void onCountChanged(int position) {
      boolean allEnabled = true;
      if (this.multiSelectFilter) {
         // Position indexes getAccounts(); a non-"All" entry flips alone and entry 0 is then
         // recomputed. Example with entries All, A, B all enabled and selectedFilters [All, A, B]:
         // tapping A disables it, giving [All, B], and the scan finds A off, so All is dropped
         // too, giving [B]. Tapping A again gives [B, A], every entry is on, and All is re-added,
         // giving [B, A, All].
         if (!this.viewModel.getAccounts().get(position).text.equalsIgnoreCase("All")) {
            if (this.viewModel.getAccounts().get(position).enabled) {
               this.viewModel.getAccounts().get(position).enabled = false;
               this.selectedFilters.remove(this.viewModel.getAccounts().get(position).text);
            } else {
               this.viewModel.getAccounts().get(position).enabled = true;
               if (!this.selectedFilters.contains(this.viewModel.getAccounts().get(position).text)) {
                  this.selectedFilters.add(this.viewModel.getAccounts().get(position).text);
               }
            }

            // The first entry is "All"; it stays enabled only while every other entry is enabled.
            for (int index = 1; index < this.viewModel.getAccounts().size(); index++) {
               if (!this.viewModel.getAccounts().get(index).enabled) {
                  allEnabled = false;
                  break;
               }
            }

            // Entry 0's text follows its flag, so re-enabling every entry adds it back.
            this.viewModel.getAccounts().get(0).enabled = allEnabled;
            if (!allEnabled) {
               this.selectedFilters.remove(this.viewModel.getAccounts().get(0).text);
            } else if (!this.selectedFilters.contains(this.viewModel.getAccounts().get(0).text)) {
               this.selectedFilters.add(this.viewModel.getAccounts().get(0).text);
            }
         } else {
            // Tapping the "All" entry sets every entry, itself included, to the opposite of its
            // own current flag. This clears or fills the whole filter at once; for example, with
            // All on, every entry turns off and each text leaves selectedFilters.
            boolean wasEnabled = this.viewModel.getAccounts().get(position).enabled;
            for (int index = 0; index < this.viewModel.getAccounts().size(); index++) {
               if (wasEnabled) {
                  this.viewModel.getAccounts().get(index).enabled = false;
                  this.selectedFilters.remove(this.viewModel.getAccounts().get(index).text);
               } else {
                  this.viewModel.getAccounts().get(index).enabled = true;
                  if (!this.selectedFilters.contains(this.viewModel.getAccounts().get(index).text)) {
                     this.selectedFilters.add(this.viewModel.getAccounts().get(index).text);
                  }
               }
            }
         }

         this.filterAdapter.notifyDataSetChanged();
      } else {
         this.suppressCheck = false;
         this.toggleContact(position);
         this.suppressCheck = true;
      }
   }

   public void initAdapter() {
      // selectionMode is passed by value, so the adapter gets the flag as it is now. The fragment
      // is passed twice, for the adapter's two listener parameters.
      adapter = new SectionedContactAdapter(selectionMode, getString(R.string.sim_contacts), this.selectedContacts, this, this);

      recyclerView.setAdapter(adapter);
   }

   public final void filterAndSortContacts() {
      // Rebuilding from scratch also resets each kept item's selected flag, so any earlier
      // selection is lost.
      this.selectedContacts.clear();

      for (ContactWithRelations item : this.allContacts) {
         if (item != null) {
            String contactType = item.contact.contactType;
            // Null items and items with a null contactType are skipped; the type test ignores
            // case.
            if (contactType != null && contactType.equalsIgnoreCase(StoragePaths.simContactKey)) {
               item.contact.selected = false;
               this.selectedContacts.add(item);
            }
         }
      }

      if (!this.selectedContacts.isEmpty()) {
         // Every kept item needs a non-null displayName and email, or compareToIgnoreCase throws.
         Collections.sort(this.selectedContacts, (first, second) ->
                 first.contact.displayName.compareToIgnoreCase(second.contact.displayName));
      }

      if (!this.selectedContacts.isEmpty()) {
         emptyView.setVisibility(View.GONE);
         // Collections.sort is stable, so the list ends up ordered by email, with equal emails
         // kept in display-name order. For example, (a@x, Zed), (b@x, Amy), (a@x, Bob) become Amy,
         // Bob, Zed by name, then Bob, Zed, Amy by email.
         Collections.sort(this.selectedContacts, (first, second) ->
                 first.contact.email.compareToIgnoreCase(second.contact.email));
      } else {
         emptyView.setVisibility(View.VISIBLE);
      }
   }

   public final void refreshAdapter(ArrayList<ContactWithRelations> contacts) {
      // Replaces the adapter rather than notifying the old one, so the list is rebuilt from the
      // given list and the current selectionMode.
      adapter = new SectionedContactAdapter(selectionMode, getString(R.string.sim_contacts), contacts, this, this);
      recyclerView.setAdapter(adapter);
   }

   /**
    * In selection mode toggles the contact at the position, otherwise opens its details.
    * While a search text is entered, the position refers to the search results.
    */
   public final void toggleContact(int position) {
      if (this.selectionMode) {
         // Search results are used only while searching is set and the box is non-empty. An empty
         // box falls back to selectedContacts even during a search.
         if (this.searching && AppUtils.getEditTextLength(this.searchBox) != 0) {
            ContactWithRelations item = this.visibleContacts.get(position);
            item.contact.selected = !this.visibleContacts.get(position).contact.selected;
         } else {
            ContactWithRelations item = this.selectedContacts.get(position);
            item.contact.selected = !this.selectedContacts.get(position).contact.selected;
         }

         // The count always runs over selectedContacts, even when the tap came from the search
         // results.
         ArrayList<ContactWithRelations> contacts = this.selectedContacts;
         int selectedCount = 0;
         boolean anySelected = false;
         for (ContactWithRelations item : contacts) {
            if (item.contact.selected) {
               selectedCount++;
               anySelected = true;
            }
         }

         // Select-all is checked only when every listed contact is selected; for example, 2 of 3
         // selected leaves it unchecked.
         this.selectAllCheckBox.setChecked(selectedCount == contacts.size());
         // While any contact is selected, the index bar gives way to the delete/export bar.
         if (anySelected) {
            this.recyclerView.setIndexBarVisibility(false);
            this.deleteExportLayout.setVisibility(View.VISIBLE);
         } else {
            this.recyclerView.setIndexBarVisibility(true);
            this.deleteExportLayout.setVisibility(View.GONE);
         }

         this.adapter.notifyDataSetChanged();
      } else {
         long contactId;
         String lookUpKey;
         if (this.searching && AppUtils.getEditTextLength(this.searchBox) != 0) {
            // contactId must hold a decimal long, or parseLong throws NumberFormatException.
            contactId = Long.parseLong(this.visibleContacts.get(position).contact.contactId);
            lookUpKey = this.visibleContacts.get(position).contact.lookUpKey;
         } else {
            contactId = Long.parseLong(this.selectedContacts.get(position).contact.contactId);
            lookUpKey = this.selectedContacts.get(position).contact.lookUpKey;
         }

         DeviceUtils.INSTANCE.openContactDetails(this.context, contactId, lookUpKey);
      }
   }

   @Override
   @Nullable
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.all_contact_fragment, container, false);
      this.context = this.getActivity();
      emptyView = this.rootView.findViewById(R.id.messageTxt);
      // viewModel must already be assigned here. The contacts are requested once, with the main
      // dispatcher and a ResultsCallback built on this fragment.
      ContactsRepository repository = this.viewModel;
      ResultsCallback callback = new ResultsCallback(this);
      repository.getContactsOnce(kotlinx.coroutines.Dispatchers.getMain(), callback);
      this.layoutManager = new LinearLayoutManager(this.context);

      recyclerView = this.rootView.findViewById(R.id.contacRv);

      recyclerView.setLayoutManager(layoutManager);

      // Setting the color of index bar
      recyclerView.setIndexBarColor("#FFFFFF");
      recyclerView.setIndexBarTextColor("#000000");

      // These views are looked up in the activity's hierarchy, not in rootView, so the host layout
      // must contain them. The progress bar and the list come from rootView.
      this.deleteExportLayout = getActivity().findViewById(R.id.deleteExportRel);
      this.searchBox = getActivity().findViewById(R.id.searchTxt);
      this.progressBar = this.rootView.findViewById(R.id.pgBar);
      this.selectAllCheckBox = getActivity().findViewById(R.id.selectDeselectChkBox);

      // After the clear below, selectedFilters holds each account entry's text once per entry, in
      // list order, whatever it held before.
      for (TextFlag flag : this.viewModel.getAccounts()) {
         this.selectedFilters.add(flag.text);
      }

      this.selectedFilters.clear();

      for (TextFlag flag : this.viewModel.getAccounts()) {
         this.selectedFilters.add(flag.text);
      }

      TextView selectDoneText = getActivity().findViewById(R.id.selectDoneTxt);
      this.refreshAdapter(this.selectedContacts);
      return this.rootView;
   }

   /**
    * Saves a contact to the phone's contacts provider in one batch.
    */
   public static void saveContact(AllContactsFragment fragment, String displayName, List phones, List emails, List accounts, List websites, List instantMessages, List events, List organizations, List addresses, byte[] photo) {
      // Every failure ends in the outer catch: a null phones, emails or accounts list, a list
      // element of the wrong type, or a rejected batch. There it is logged, saveFailed is set and
      // a failure toast is posted, so no exception reaches the caller.
      try {
         ArrayList<ContentProviderOperation> operations = new ArrayList<>();
         // Index of the first raw-contact insert, 0 because the list is empty. Every data row
         // back-references it, so with two accounts both raw contacts are inserted but all data
         // rows attach to the first.
         int rawContactIndex = operations.size();
         if (!accounts.isEmpty()) {
            for (Account2 account : (List<Account2>) accounts) {
               operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                       .withValue("account_type", account.accountType)
                       .withValue("account_name", account.accountName)
                       .build());
            }
         } else {
            // With no accounts, a single raw contact with null account type and name is inserted,
            // so index 0 always exists for the back-references.
            operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue("account_type", null)
                    .withValue("account_name", null)
                    .build());
         }

         // Structured name row: displayName goes to data1, the display-name column.
         operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                 .withValueBackReference("raw_contact_id", rawContactIndex)
                 .withValue("mimetype", "vnd.android.cursor.item/name")
                 .withValue("data1", displayName)
                 .build());

         if (phones.size() != 0) {
            for (int k = 0; k < phones.size(); ++k) {
               operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                       .withValueBackReference("raw_contact_id", rawContactIndex)
                       .withValue("mimetype", "vnd.android.cursor.item/phone_v2")
                       .withValue("data1", ((Telephone2) phones.get(k)).phoneNumber)
                       .withValue("data2", ((Telephone2) phones.get(k)).phoneType)
                       .build());
            }
         }

         // Photo bytes go to data15, the photo blob column; a null or zero-length array adds no
         // row.
         if (photo != null && photo.length != 0) {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference("raw_contact_id", rawContactIndex)
                    .withValue("mimetype", "vnd.android.cursor.item/photo")
                    .withValue("data15", photo)
                    .build());
         }

         if (emails.size() != 0) {
            for (int k = 0; k < emails.size(); ++k) {
               operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                       .withValueBackReference("raw_contact_id", rawContactIndex)
                       .withValue("mimetype", "vnd.android.cursor.item/email_v2")
                       .withValue("data1", ((Email2) emails.get(k)).emailName)
                       .withValue("data2", ((Email2) emails.get(k)).emailType)
                       .build());
            }
         }

         // From here on, each list may be null or empty and then adds no rows. The phones and
         // emails lists above have no such check.
         if (websites != null && !websites.isEmpty()) {
            for (String website : (List<String>) websites) {
               operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                       .withValueBackReference("raw_contact_id", rawContactIndex)
                       .withValue("mimetype", "vnd.android.cursor.item/website")
                       .withValue("data1", website)
                       .build());
            }
         }

         if (instantMessages != null && !instantMessages.isEmpty()) {
            for (InstantMessage instantMessage : (List<InstantMessage>) instantMessages) {
               // data1 holds the IM address and data2 its type.
               operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                       .withValueBackReference("raw_contact_id", rawContactIndex)
                       .withValue("mimetype", "vnd.android.cursor.item/im")
                       .withValue("data1", instantMessage.imName)
                       .withValue("data2", instantMessage.imType)
                       .build());
            }
         }

         if (events != null && !events.isEmpty()) {
            for (Event event : (List<Event>) events) {
               // data1 holds the event start date and data2 its type.
               operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                       .withValueBackReference("raw_contact_id", rawContactIndex)
                       .withValue("mimetype", "vnd.android.cursor.item/contact_event")
                       .withValue("data1", event.eventDate)
                       .withValue("data2", event.eventType)
                       .build());
            }
         }

         if (organizations != null && !organizations.isEmpty()) {
            for (Organization2 organization : (List<Organization2>) organizations) {
               // Company goes to data1 and title to data4.
               operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                       .withValueBackReference("raw_contact_id", rawContactIndex)
                       .withValue("mimetype", "vnd.android.cursor.item/organization")
                       .withValue("data1", organization.organizationName)
                       .withValue("data4", organization.organizationTitle)
                       .build());
            }
         }

         if (addresses != null && !addresses.isEmpty()) {
            for (Address2 address : (List<Address2>) addresses) {
               // Postal columns used: data4 street, data9 postcode, data10 country, data7 city,
               // data2 type.
               operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                       .withValueBackReference("raw_contact_id", rawContactIndex)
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
            // Failures reported by applyBatch are printed and passed on to the outer handler,
            // which shows the failure toast.
            fragment.getActivity().getContentResolver().applyBatch("com.android.contacts", operations);
         } catch (RemoteException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
         } catch (OperationApplicationException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
         }

      } catch (Exception e) {
         // When called from SaveContactsTask this runs on the worker thread, so the toast is
         // posted to the UI thread. The saveFailed flag set here keeps onPostExecute from showing
         // the success toast.
         Log.w("UpdateContact", e.getMessage());
         StackTraceElement[] stackTrace = e.getStackTrace();

         for (StackTraceElement element : stackTrace) {
            // Each stack frame is logged on its own line, tab-prefixed, under the same tag.
            Log.w("UpdateContact", AppUtils.newBuilderFromString("\t").append(element.toString()).toString());
         }

         fragment.saveFailed = true;
         fragment.getActivity().runOnUiThread(new UpdateFailedToast(fragment));
      }
   }

   /**
    * Saves the selected contacts; when some of them already exist on the phone, the user is asked first.
    */
   public static void saveSelected(AllContactsFragment fragment) {
      // Every selected item is collected and unmarked, whether or not it turns out to exist. An
      // empty selection still runs SaveContactsTask, which then only resets the UI.
      ArrayList<ContactWithRelations> toSave = new ArrayList<>();
      fragment.existingContacts.clear();
      if (!fragment.selectedContacts.isEmpty()) {
         for (ContactWithRelations item : fragment.selectedContacts) {
            if (item.contact.selected) {
               toSave.add(item);
               item.contact.selected = false;
               // Only the first entry of item.websites is checked, by its phoneNumber, so an item
               // with no such entries is never counted as existing.
               if (!item.websites.isEmpty() && DeviceUtils.INSTANCE.isContactExists(fragment.context, item.websites.get(0).phoneNumber)) {
                  fragment.existingContacts.add(item);
               }
            }
         }
      }

      if (!fragment.existingContacts.isEmpty()) {
         // Both click listeners receive the full toSave list, existing contacts included.
         AppDialogs.showDuplicateContactDialog(fragment.context, new DuplicateCheckClickListener(fragment, toSave), new ExecuteTaskClickListener(fragment, toSave), new CheckedStateListener(fragment));
      } else {
         // Created through the fragment reference because SaveContactsTask is an inner class and
         // this method is static.
         fragment.new SaveContactsTask(toSave).execute(new Void[0]);
      }
   }
}
