/*
 * Lists contacts from the AppController cache whose last-contact time is older than a chosen
 * number of months, lets the user toggle rows, and deletes the selected contacts. onCreate builds
 * the header and adapter and applies the default 3-month filter; popup menu items rebuild the list
 * through filterByMonths. Row callbacks arrive in onCountChanged, which flips selection and shows
 * or hides the delete bar. Confirming deletion runs FilterContactsTask and then
 * DeleteContactsTask, which delete on the device and prune the shown, search and cached lists.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;

import app.analytics.AnalyticsLogger;
import app.async.tasks.UnusedContactInjectorBase;
import app.async.tasks.UnusedContactSearchWatcher;
import app.async.tasks.UnusedContactTouchListener;
import app.device.util.DeviceUtils;
import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.model.ContactWithRelations;
import app.ui.adapter.ContactAdapter;
import app.ui.binding.ContactActivityBinding;
import app.ui.binding.UnusedContactPopupBinding;
import app.ui.dialog2.DismissAndNotifyListener;
import app.ui.dialog2.DismissOnClickListener;
import app.util.ButtonWord;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class UnusedContactActivity extends UnusedContactInjectorBase implements OnIntCountListener, OnBooleanIntegerListener, View.OnClickListener, OnStringIntegerListener {

  /**
   * Launches this screen from any context with an explicit intent and no extras.
   */
  public static void start(Context context) {
    Intent starter = new Intent(context, UnusedContactActivity.class);
    context.startActivity(starter);
  }

  public Context activityContext;
  public AnalyticsLogger toolbarHelper;
  public LinearLayoutManager layoutManager;
  /**
   * The list the adapter shows; filterByMonths clears and refills it, and DeleteContactsTask
   * prunes it.
   */
  public final ArrayList<ContactWithRelations> contacts = new ArrayList<>();
  /**
   * Read instead of contacts while search text is present, and pruned after a delete.
   */
  public final ArrayList<ContactWithRelations> searchResults = new ArrayList<>();
  public ContactAdapter adapter;
  public ContactActivityBinding binding;
  public PopupWindow popupMenu;
  public RelativeLayout deleteLayout;
  public boolean selectionMode;
  public boolean isSearching;
  public ProgressBar progressBar;
  public int monthsFilter = 3; // Default: 3 months of unused threshold

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ContactActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    toolbarHelper.logScreenView(this, "Ununsed Contacts");
    activityContext = this;

    layoutManager = new LinearLayoutManager(this);
    binding.recyclerView.setLayoutManager(layoutManager);

    binding.includedBinding.headerLayout.setVisibility(View.VISIBLE);
    binding.includedBinding.menuButton.setOnClickListener(this);
    binding.includedBinding.arrangeImgBtn.setImageResource(R.drawable.icn_arrange);
    binding.includedBinding.arrangeImgBtn.setVisibility(View.VISIBLE);
    binding.includedBinding.arrangeImgBtn.setOnClickListener(this);
    binding.includedBinding.playButton.setOnClickListener(this);
    binding.includedBinding.closeButton.setOnClickListener(this);
    // The header's filter, back, search and close buttons read their words under their images.
    for (ImageView button : new ImageView[] {binding.includedBinding.arrangeImgBtn, binding.includedBinding.playButton,
        binding.includedBinding.menuButton, binding.includedBinding.closeButton}) {
      ButtonWord.writeUnder(button);
    }
    binding.includedBinding.titleText.setText(activityContext.getResources().getString(R.string.unused_contacts));
    binding.includedBinding.titleText.setVisibility(View.VISIBLE);

    deleteLayout = findViewById(R.id.deleteContactRel);
    deleteLayout.setOnClickListener(this);

    progressBar = findViewById(R.id.pgBar);
    // This adapter is replaced a few lines below by the one the activity keeps in the adapter
    // field.
    setAdapterList(contacts);

    binding.includedBinding.nameInput.addTextChangedListener(new UnusedContactSearchWatcher(this));

    // The activity passes itself three times, so it receives the adapter's count, toggle and
    // key-value callbacks.
    adapter = new ContactAdapter(activityContext, contacts, this, this, this);
    binding.recyclerView.setAdapter(adapter);

    // Load unused Contacts with default filter
    filterByMonths(monthsFilter);
  }

  /**
   * Rebuilds contacts from the cached contacts for a threshold of month months, where 0 means
   * never contacted, then sorts by last-contact time with ties in name order.
   */
  public final void filterByMonths(int month) {
    Calendar calendar = Calendar.getInstance();
    // Calendar is lenient, so a negative month rolls the year back; in February (MONTH 1) with
    // month 3, the value -2 becomes November of the previous year.
    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - month);
    // When the cache is empty, contacts is not cleared, so the previous rows stay and are only
    // re-sorted.
    if (!AppController.ensureInstance().contacts.isEmpty()) {
      contacts.clear();
      for (ContactWithRelations item : AppController.ensureInstance().contacts) {
        if (item != null) {
          long time = item.contact.lastTimeContacted;
          // A month value of 0 ("never used") takes only contacts with no last-contact time.
          if (month == 0 ? item.contact.lastTimeContacted == 0 : item.contact.lastTimeContacted < calendar.getTimeInMillis()) {
            // Copies the last-contact time into the field the second sort orders by.
            item.contact.unusedContactHeaderId = item.contact.lastTimeContacted;
            // Every rebuild starts with nothing selected, so a filter change drops any earlier
            // selection.
            item.contact.selected = false;
            contacts.add(item);
          }
        }
      }
    }
    Collections.sort(contacts, new Comparator<ContactWithRelations>() {
      @Override
      public int compare(ContactWithRelations o1, ContactWithRelations o2) {
        return o1.contact.displayName.compareToIgnoreCase(o2.contact.displayName);
      }
    });
    // Collections.sort is stable, so this sort keeps the name order among equal times; two
    // never-contacted contacts, both 0, stay alphabetical.
    Collections.sort(contacts, new Comparator<ContactWithRelations>() {
      @Override
      public int compare(ContactWithRelations o1, ContactWithRelations o2) {
        return Double.compare(o1.contact.unusedContactHeaderId, o2.contact.unusedContactHeaderId);
      }
    });

    adapter.notifyDataSetChanged();
  }

  /**
   * These listener callbacks are required by the interfaces but do nothing here.
   */
  @Override
  public void onToggleChanged(boolean summaryChecked, Integer position) {

  }

  @Override
  public void onKeyValueChanged(String key, Integer value) {

  }

  /**
   * Flips the selected flag of the row at position count and refreshes the delete bar.
   */
  @Override
  public void onCountChanged(int count) {
    // The count is a row position; while searching it indexes searchResults, otherwise
    // contacts, so it must match whichever list the adapter is showing.
    if(isSearching && AppUtils.getInputLength(binding.includedBinding.nameInput) != 0){
      boolean selected = searchResults.get(count).contact.selected;
      searchResults.get(count).contact.selected = !selected;
    }  else {
      boolean selected = contacts.get(count).contact.selected;
      contacts.get(count).contact.selected = !selected;
    }
    boolean isVisible = false;
    // Visibility depends only on selections in contacts, not in searchResults.
    for (ContactWithRelations folder : contacts) {
      if (folder.contact.selected) {
        isVisible = true;
        break;
      }
    }
    if(isVisible){
      deleteLayout.setVisibility(View.VISIBLE);
    } else {
      deleteLayout.setVisibility(View.GONE);
    }

    adapter.notifyDataSetChanged();
  }

  /**
   * Creates a fresh adapter over list and attaches it, so later notifications must go to this
   * adapter.
   */
  public final void setAdapterList(ArrayList<ContactWithRelations> list) {

    adapter = new ContactAdapter(activityContext, list, this, this, this);
    binding.recyclerView.setAdapter(adapter);
  }

  @Override
  public void onClick(View v) {
    // The case ids are matched against the clicked view's id, whether it is a header button, a
    // popup item or the delete bar.
    switch (v.getId()) {
      case R.id.accountImgBtn:
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        UnusedContactPopupBinding popupBinding = UnusedContactPopupBinding.inflate(getLayoutInflater());

        // The popup is focusable; its height is then set to wrap its content while keeping full
        // width.
        popupMenu = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        AppUtils.setTransparentBackground(popupMenu);
        popupMenu.setTouchable(true);
        popupMenu.setOutsideTouchable(true);
        popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // All four popup items route back to this method, where the month cases handle them.
        popupBinding.descriptionText.setOnClickListener(this);
        popupBinding.subtitleText.setOnClickListener(this);
        popupBinding.actionText.setOnClickListener(this);
        popupBinding.titleText.setOnClickListener(this);

        popupMenu.setTouchInterceptor(new UnusedContactTouchListener(this));
        popupMenu.setContentView(popupBinding.getRoot());
        // The popup drops down from the header's back button.
        popupMenu.showAsDropDown(binding.includedBinding.backButton);
        break;

      case R.id.backImgBtn:
        onBackPressed();
        break;

      case R.id.searchImgBtn:
        binding.includedBinding.contentLayout.setVisibility(View.VISIBLE);
        break;

      case R.id.closeImgBtn:
        binding.includedBinding.contentLayout.setVisibility(View.GONE);
        // Clearing the text fires the search TextWatcher as well as hiding the search row.
        binding.includedBinding.nameInput.setText("");
        break;

      // Asks for confirmation before deleting; the No button's own action is empty.
      case R.id.deleteContactRel:
        String message = activityContext.getString(R.string.sure_to_delete_contact);
        DismissOnClickListener negativeListener = new DismissOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

          }
        });

        DismissAndNotifyListener positiveListener = new DismissAndNotifyListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            ArrayList<String> numbers = new ArrayList<>();
            ArrayList<String> ids = new ArrayList<>();

            // Selected entries come from searchResults when selectionMode is set and the search
            // box has text, otherwise from contacts.
            if(selectionMode && AppUtils.getInputLength(binding.includedBinding.nameInput) != 0){
              for (ContactWithRelations item : searchResults) {
                if (item.contact.selected) {
                  // The two lists are filled in step: contactId values drive the device deletion,
                  // and lookUpKey values are passed on for the final step.
                  numbers.add(item.contact.contactId);
                  ids.add(item.contact.lookUpKey);
                }
              }
            } else {
              for (ContactWithRelations item : contacts) {
                if (item.contact.selected) {
                  numbers.add(item.contact.contactId);
                  ids.add(item.contact.lookUpKey);
                }
              }
            }
            new FilterContactsTask(numbers, ids).execute();
          }
        });
        // The dialog is shown only while a context is held.
        if (activityContext != null) {
          AppUtils.showNegativeButton(activityContext, R.string.no,
                  AppUtils.createMessageDialog(activityContext, message).setPositiveButton(activityContext.getString(R.string.yes), positiveListener),
                  negativeListener);
        }
        break;

      // Each month item stores the threshold, rebuilds the list and closes the popup; popupMenu
      // exists only if the popup was opened first.
      case R.id.threeMonthsTxt:
        monthsFilter = 3;
        filterByMonths(3);
        popupMenu.dismiss();
        break;
      case R.id.sixMonthTxt:
        monthsFilter = 6;
        filterByMonths(6);
        popupMenu.dismiss();
        break;
      case R.id.twelveMonthTxt:
        monthsFilter = 12;
        filterByMonths(12);
        popupMenu.dismiss();
        break;
      case R.id.neverUsedTxt:
        monthsFilter = 0;
        filterByMonths(0);
        popupMenu.dismiss();
        break;

    }
  }

  /**
   * These base-class hooks are empty; onCreate performs all setup directly.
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

  // Deletes each contact from the device and keeps the ids whose deletion succeeded
  public class FilterContactsTask extends AsyncTask<Void, Void, Void> {

    /**
     * Holds contact ids, despite the name; existing collects those whose deletion succeeded.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> ids = new ArrayList<>();
    public ArrayList<String> existing = new ArrayList<>();

    public FilterContactsTask(ArrayList<String> numbers, ArrayList<String> idss) {
      names = numbers;
      ids = idss;
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      // The progress bar stays visible until DeleteContactsTask finishes.
      progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public Void doInBackground(Void... params) {
      for (String name : names) {
        // Runs off the main thread; an id is kept only if deleteContactById returns true.
        if (DeviceUtils.INSTANCE.deleteContactById(activityContext, name)) {
          existing.add(name);
        }
      }
      return null;
    }

    @Override
    public void onPostExecute(Void result) {
      super.onPostExecute(result);
      // Chained here so the cache is pruned only after every device deletion has finished; the
      // lookup keys are passed unfiltered, including those of failed deletions.
      new DeleteContactsTask(existing, ids).execute();
    }
  }


  // Removes the deleted contacts from the shown and the cached lists
  public class DeleteContactsTask extends AsyncTask<Void, Void, Void> {

    /**
     * numbers holds the successfully deleted contact ids; removedItems gathers their matching
     * cache entries.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<ContactWithRelations> removedItems = null;
    public ArrayList<String> ids = new ArrayList<>();

    public DeleteContactsTask(ArrayList<String> names, ArrayList<String> idss) {
      numbers = names;
      ids = idss;
      removedItems = new ArrayList<>();
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public Void doInBackground(Void... params) {
      // Compares each id with every cached entry, ignoring case, so the work grows with ids times
      // cache size.
      if (!AppController.ensureInstance().contacts.isEmpty()) {
        for (String contactId : numbers) {
          for(ContactWithRelations contactWithRelations : AppController.ensureInstance().contacts){
            if(contactId.equalsIgnoreCase(contactWithRelations.contact.contactId)){
              // An entry is added once per matching id; removeAll removes every equal element
              // anyway.
              removedItems.add(contactWithRelations);
            }
          }
        }
      }
      return null;
    }

    @Override
    public void onPostExecute(Void result) {
      super.onPostExecute(result);
      // Removal happens on the main thread, so the adapter's list changes before the notify below.
      if(!removedItems.isEmpty()){
        contacts.removeAll(removedItems);
        searchResults.removeAll(removedItems);
        AppController.ensureInstance().contacts.removeAll(removedItems);
      }
      progressBar.setVisibility(View.GONE);
      // The delete bar is hidden because the removed contacts carried all the selections.
      deleteLayout.setVisibility(View.GONE);
      adapter.notifyDataSetChanged();
      // Passes the lookup keys of all requested contacts, with the base class's prefs, after the
      // lists are updated.
      DeviceUtils.INSTANCE.loadContactsFromPrefs(prefs, ids);
    }
  }

}
