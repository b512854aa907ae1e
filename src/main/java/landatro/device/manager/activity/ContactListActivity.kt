/*
 * Shows the device's contacts on swipeable pages and lets the user search, select, delete, export
 * or copy them to the SIM card from one shared header. Setup runs in this order: onCreate inflates
 * the binding, sets activityContext and creates pagerAdapter, and then setUpViews runs once
 * contact permissions are held or once the permission sheet is answered. setUpViews fills the
 * pager, registers the activity as the click listener and wires the select-all checkbox to
 * updateSelection. Every action in onClick looks up the fragment on the current page through
 * pagerAdapter and branches on its type, falling back to a cast to AllContactsFragment. Each
 * branch then works on that fragment's own lists, flags, adapters and tasks.
 */
package landatro.device.manager.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import app.ui.adapter.AccountAdapter
import app.ui.adapter.SectionedContactAdapter
import app.ui.adapter.FragmentTabAdapter
import app.analytics.AnalyticsLogger
import app.files.listeners.OnIntCountListener
import app.async.tasks.AppUtils
import app.async.tasks.ContactListBase
import app.async.tasks.ContactPageChangeListener
import app.ui.binding.ContactListBinding
import app.core.shared.dialog.DialogNegativeListener
import app.core.shared.dialog.DialogPositiveListener
import app.device.util.DeviceUtils
import app.model.ContactWithRelations
import app.ui.sheet2.PermissionBottomSheet
import app.util.ButtonWord
import app.util.ScalePageTransformer
import app.core.shared.ui.AccountFilterApplyListener
import app.core.shared.ui.AccountDialogDismissListener
import app.ui.AllContactsFragment
import app.ui.NoPhoneContactsFragment
import app.ui.BackKeyListener
import app.ui.ContactListBackKeyListener
import app.ui.ContactFilterWatcher
import app.ui.ContactListFragment
import app.ui.ContactsFragment
import app.ui.ContactsFragment2
import app.ui.DialogBackKeyListener
import app.ui.DialogDismissClickListener
import app.ui.DialogDismissListener
import app.ui.ContactListDialogDismissListener
import app.ui.DialogKeyListener
import app.ui.FilterApplyClickListener
import app.ui.ContactsFilterApplyClickListener
import app.ui.FilterApplyListener
import app.ui.FilterTextWatcher
import app.ui.PrefixSearchWatcher
import app.core.shared.ui.SaveContactCancelListener
import app.core.shared.ui.SaveContactConfirmListener
import app.ui.ContactsSearchTextWatcher
import app.ui.SearchWatcher
import com.karumi.dexter.Dexter
import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView
import kotlinx.coroutines.launch

/**
 * The activity itself is the View.OnClickListener that setUpViews registers on the header and
 * layout views, so every tap reaches onClick. The OnIntCountListener callback is accepted but has
 * no effect here.
 */
class ContactListActivity : ContactListBase(), View.OnClickListener, OnIntCountListener {

    /**
     * Set to this in onCreate before setUpViews runs. The many !! reads in onClick and setUpViews
     * depend on onCreate having run first.
     */
    @JvmField var activityContext: Context? = null
    /**
     * Created in onCreate and filled by setUpViews with three pages in this order:
     * ContactsFragment, ContactListFragment, NoPhoneContactsFragment. Every onClick branch finds
     * its target through getItem(viewPager.currentItem), so the index of a page must match its
     * position in the adapter.
     */
    var pagerAdapter: FragmentTabAdapter? = null
    /**
     * Read once in onCreate to log the screen view. Being lateinit, it must already hold a value
     * when onCreate reaches that call.
     */
    lateinit var myAnalytics: AnalyticsLogger
    /**
     * Looked up by id in setUpViews, so it stays null until then, which is why updateSelection
     * only touches it through ?. calls. The selectDoneTxt branch shows or hides it, and its
     * checked-change listener drives updateSelection for the current page.
     */
    @JvmField var selectAllCheckBox: CheckBox? = null

    /**
     * Inflated in onCreate before setContentView. Any read of binding, including those in onClick
     * and updateSelection, needs onCreate to have run.
     */
    lateinit var binding: ContactListBinding

    /**
     * Holds the one watcher currently attached to the header's name input, so it can be detached
     * when another page's watcher takes over.
     */
    private var searchWatcher: TextWatcher? = null

    /**
     * Swaps the search watcher on nameInput. For example, tapping search on page 0 attaches a
     * ContactFilterWatcher; swiping to page 1 and tapping again detaches it and attaches a
     * PrefixSearchWatcher. After the swap, typing drives only one page's filter.
     */
    private fun setSearchWatcher(watcher: TextWatcher) {
        val input = binding.headerBinding.nameInput
        // On the first call searchWatcher is null and nothing is removed. On later calls the old
        // watcher is detached before the new one is stored.
        searchWatcher?.let { input.removeTextChangedListener(it) }
        searchWatcher = watcher
        input.addTextChangedListener(watcher)
    }

    /**
     * Toggles the selection of every contact in [list]: clears it when all are selected,
     * otherwise selects all of them, and updates the index bar and the action layout.
     */
    fun updateSelection(
        list: List<ContactWithRelations>,
        selectionMode: Boolean,
        barVisibilityView: IndexFastScrollRecyclerView?,
        adapter: SectionedContactAdapter?
    ) {
        // Counts the selected items in one pass. For an empty list, allSelected stays true and
        // selectedCount stays 0, so the first branch runs: nothing is cleared and the checkbox is
        // unchecked.
        var allSelected = true
        var selectedCount = 0

        for (item in list) {
            if (item.contact.selected) {
                selectedCount++
            } else {
                allSelected = false
            }
        }

        // Every item is already selected, so all of them are cleared. Both inner paths hide
        // binding.contentLayout, but the index bar comes back only when the page is not in
        // selection mode.
        if (allSelected) {
            for (item in list) item.contact.selected = false
            selectAllCheckBox?.isChecked = false
            if (!selectionMode) {
                barVisibilityView?.setIndexBarVisibility(true)
                binding.contentLayout.visibility = View.GONE
            } else {
                binding.contentLayout.visibility = View.GONE
            }
        } else if (!allSelected && selectedCount != 0) {
            for (item in list) item.contact.selected = true
            selectAllCheckBox?.isChecked = true
            // The index bar is hidden while items are selected, and contentLayout is shown in its
            // place.
            barVisibilityView?.setIndexBarVisibility(false)
            binding.contentLayout.visibility = View.VISIBLE
        } else if (!allSelected && selectedCount == 0) {
            for (item in list) item.contact.selected = true
            selectAllCheckBox?.isChecked = true
            barVisibilityView?.setIndexBarVisibility(false)
            binding.contentLayout.visibility = View.VISIBLE
        }

        // Any row may have changed, so the whole adapter is refreshed. When adapter is null, the
        // selection flags still change but no rows are redrawn.
        adapter?.notifyDataSetChanged()
    }

    /**
     * These ContactListBase hooks are left empty. This activity does its setup in onCreate and
     * setUpViews instead.
     */
    override fun bindViews() {}
    override fun initDependencies() {}
    override fun setupListeners() {}
    override fun loadData() {}
    override fun setupViewModel() {}

    /**
     * Count changes reported to this listener are ignored.
     */
    override fun onCountChanged(i: Int) {}

    /**
     * Dispatches by the id of the tapped view. An id that matches no branch falls into the empty
     * else and does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Opens the account filter for the current page. Each enabled account's text is added
            // to the fragment's selection set, a selection flag is raised, an AccountAdapter is
            // built and a full-screen select_account_alert dialog is shown. The five branches
            // differ only in which fragment fields and listener classes they use.
            R.id.accountImgBtn -> {
                // pagerAdapter must be set (by onCreate); the !! throws otherwise.
                val fragment: Fragment = pagerAdapter!!.getItem(binding.viewPager.currentItem)
                if (fragment is ContactsFragment) {
                    // The contains check keeps the set free of duplicates. Example: with enabled
                    // accounts A and B and a set already holding A, the set ends as [A, B].
                    // Disabled accounts are never added here.
                    for (item in AppController.getInstance().audioFiles) {
                        if (item.isEnabled && !fragment.selectedContacts.contains(item.text)) {
                            fragment.selectedContacts.add(item.text)
                        }
                    }
                    fragment.isSelectAll = true
                    // The adapter shows the shared account list under the phonebook_accounts
                    // heading and reports back to the fragment.
                    fragment.listAdapter = AccountAdapter(
                        AppController.getInstance().audioFiles,
                        fragment.getString(R.string.phonebook_accounts),
                        fragment
                    )

                    // FEATURE_NO_TITLE must be requested before setContentView; Android rejects
                    // requestWindowFeature once content has been added.
                    val dialog = Dialog(fragment.requireContext(), R.style.Dialog_2)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.select_account_alert)
                    // The dialog fills the screen in
                    // both directions.
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    dialog.setCancelable(true)

                    // The okTxt view is held as deleteBtn and is wired to the fragment's
                    // onDeleteClick.
                    val cancelBtn: TextView = dialog.findViewById(R.id.cancelTxt)
                    val deleteBtn: TextView = dialog.findViewById(R.id.okTxt)
                    // The fragment's recyclerView field now points at the dialog's list, replacing
                    // whatever it held before.
                    fragment.recyclerView = dialog.findViewById(R.id.accountRv)
                    fragment.recyclerView?.adapter = fragment.listAdapter

                    cancelBtn.setOnClickListener { fragment.onCancelClick(dialog, it) }
                    deleteBtn.setOnClickListener { fragment.onDeleteClick(dialog, it) }
                    // The fragment's onBackKey result is returned to the dialog, which by the
                    // Dialog.OnKeyListener contract tells it whether the key was consumed.
                    dialog.setOnKeyListener { dlg, keyCode, event -> fragment.onBackKey(dlg, keyCode, event) }
                    dialog.show()
                }
                else if (fragment is ContactListFragment) {
                    // Same flow as above, with accounts collected into selectedEmails.
                    for (item in AppController.getInstance().audioFiles) {
                        if (item.isEnabled && !fragment.selectedEmails.contains(item.text)) {
                            fragment.selectedEmails.add(item.text)
                        }
                    }
                    fragment.multiSelect = true
                    fragment.groupAdapter = AccountAdapter(
                        AppController.getInstance().audioFiles,
                        fragment.getString(R.string.phonebook_accounts),
                        fragment
                    )

                    // context!! requires the fragment to be attached; it throws if the fragment
                    // has no context.
                    val dialog = Dialog(fragment.context!!, R.style.Dialog_2)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.select_account_alert)
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    dialog.setCancelable(true)

                    val cancelBtn: TextView = dialog.findViewById(R.id.cancelTxt)
                    val deleteBtn: TextView = dialog.findViewById(R.id.okTxt)
                    fragment.recyclerView = dialog.findViewById(R.id.accountRv)
                    // The layout manager is kept on the fragment as well as set on the dialog's
                    // list.
                    fragment.contactLayoutManager = LinearLayoutManager(fragment.context)
                    fragment.recyclerView.layoutManager = fragment.contactLayoutManager
                    fragment.recyclerView.adapter = fragment.groupAdapter

                    // Each listener is given both the fragment and the dialog, so it can act on
                    // the fragment and close the dialog.
                    cancelBtn.setOnClickListener(ContactListDialogDismissListener(fragment, dialog))
                    deleteBtn.setOnClickListener(FilterApplyClickListener(fragment, dialog))
                    dialog.setOnKeyListener(ContactListBackKeyListener(fragment))
                    dialog.show()
                }
                else if (fragment is ContactsFragment2) {
                    // Same flow for ContactsFragment2, with accounts collected into
                    // selectedNumbers.
                    for (item in AppController.getInstance().audioFiles) {
                        if (item.isEnabled && !fragment.selectedNumbers.contains(item.text)) {
                            fragment.selectedNumbers.add(item.text)
                        }
                    }
                    fragment.filterMode = true
                    fragment.accountAdapter = AccountAdapter(
                        AppController.getInstance().audioFiles,
                        fragment.requireContext().resources.getString(R.string.phonebook_accounts),
                        fragment
                    )

                    val dialog = Dialog(fragment.requireContext(), R.style.Dialog_2)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.select_account_alert)
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    dialog.setCancelable(true)

                    val cancelBtn: TextView = dialog.findViewById(R.id.cancelTxt)
                    val deleteBtn: TextView = dialog.findViewById(R.id.okTxt)
                    fragment.recyclerView = dialog.findViewById(R.id.accountRv)
                    // requireContext throws IllegalStateException when the fragment is detached.
                    fragment.layoutManager = LinearLayoutManager(fragment.requireContext())
                    fragment.recyclerView.layoutManager = fragment.layoutManager
                    fragment.recyclerView.adapter = fragment.accountAdapter

                    cancelBtn.setOnClickListener(DialogDismissClickListener(fragment, dialog))
                    deleteBtn.setOnClickListener(ContactsFilterApplyClickListener(fragment, dialog))
                    dialog.setOnKeyListener(DialogKeyListener(fragment))
                    dialog.show()
                }
                else if (fragment is NoPhoneContactsFragment) {
                    // Same flow for NoPhoneContactsFragment, with the search-filter flag raised.
                    for (item in AppController.getInstance().audioFiles) {
                        if (item.isEnabled && !fragment.selectedNumbers.contains(item.text)) {
                            fragment.selectedNumbers.add(item.text)
                        }
                    }
                    fragment.isSearchFiltered = true
                    fragment.searchAdapter = AccountAdapter(
                        AppController.getInstance().audioFiles,
                        fragment.requireContext().resources.getString(R.string.phonebook_accounts),
                        fragment
                    )

                    val dialog = Dialog(fragment.requireContext(), R.style.Dialog_2)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.select_account_alert)
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    dialog.setCancelable(true)

                    val cancelBtn: TextView = dialog.findViewById(R.id.cancelTxt)
                    val deleteBtn: TextView = dialog.findViewById(R.id.okTxt)
                    fragment.recyclerView = dialog.findViewById(R.id.accountRv)
                    fragment.layoutManager = LinearLayoutManager(fragment.requireContext())
                    fragment.recyclerView.layoutManager = fragment.layoutManager
                    fragment.recyclerView.adapter = fragment.searchAdapter

                    cancelBtn.setOnClickListener(DialogDismissListener(fragment, dialog))
                    deleteBtn.setOnClickListener(AccountFilterApplyListener(fragment, dialog))
                    dialog.setOnKeyListener(BackKeyListener(fragment))
                    dialog.show()
                }
                else {
                    // Any page not matched above must be an AllContactsFragment; otherwise the
                    // cast throws ClassCastException.
                    fragment as AllContactsFragment
                    // This page takes its accounts from its view model rather than from the
                    // AppController list used by the other branches. The same list also feeds the
                    // adapter below.
                    for (item in fragment.viewModel.getAccounts()) {
                        if (item.isEnabled && !fragment.selectedFilters.contains(item.text)) {
                            fragment.selectedFilters.add(item.text)
                        }
                    }
                    fragment.multiSelectFilter = true
                    fragment.filterAdapter = AccountAdapter(
                        fragment.viewModel.getAccounts(),
                        fragment.requireContext().resources.getString(R.string.phonebook_accounts),
                        fragment
                    )

                    val dialog = Dialog(fragment.requireContext(), R.style.Dialog_2)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.select_account_alert)
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    dialog.setCancelable(true)

                    val cancelBtn: TextView = dialog.findViewById(R.id.cancelTxt)
                    val deleteBtn: TextView = dialog.findViewById(R.id.okTxt)
                    // This fragment keeps the dialog's list and its layout manager in separate
                    // filter fields.
                    fragment.filterRecyclerView = dialog.findViewById(R.id.accountRv)
                    fragment.filterLayoutManager = LinearLayoutManager(fragment.requireContext())
                    fragment.filterRecyclerView.layoutManager = fragment.filterLayoutManager
                    fragment.filterRecyclerView.adapter = fragment.filterAdapter

                    cancelBtn.setOnClickListener(AccountDialogDismissListener(fragment, dialog))
                    deleteBtn.setOnClickListener(FilterApplyListener(fragment, dialog))
                    dialog.setOnKeyListener(DialogBackKeyListener(fragment))
                    dialog.show()
                }
            }

            R.id.backImgBtn -> onBackPressed()

            // Clears the search text and hides the header search row. Then the current page
            // rebuilds its adapter so the full list is shown again.
            R.id.closeImgBtn -> {
                // setText("") notifies the attached search watcher with empty text before the
                // adapter is rebuilt, because the watcher stays attached.
                binding.headerBinding.nameInput.setText("")
                // This is the header's search row, which is separate from binding.contentLayout
                // toggled by updateSelection.
                binding.headerBinding.contentLayout.visibility = View.GONE
                val fragment: Fragment = pagerAdapter!!.getItem(binding.viewPager.currentItem)
                if (fragment is ContactsFragment) fragment.setupAdapter()
                else if (fragment is ContactListFragment) fragment.setupAdapter()
                else if (fragment is ContactsFragment2) fragment.initAdapter()
                else if (fragment is NoPhoneContactsFragment) fragment.setupAdapter()
                else (fragment as AllContactsFragment).initAdapter()
            }

            // Asks for confirmation, then collects the selected contacts of the current page and
            // hands them to that fragment's delete path.
            R.id.deleteLin -> {
                val context = activityContext!!
                val message = context.getString(R.string.sure_to_delete_contact)
                // The No button has no action of its own.
                val cancelListener = View.OnClickListener { }
                // Deletes the selected contacts of the current page
                val confirmListener = View.OnClickListener {
                    // The page is looked up again when Yes is tapped, so the deletion targets
                    // whichever page is current at that moment.
                    val fragment: Fragment = pagerAdapter!!.getItem(binding.viewPager.currentItem)
                    if (fragment is ContactsFragment) {
                        // Two parallel lists: position i in rawContactIds and lookUpKeys belongs
                        // to the same contact. Example: selected contacts with ids 7 and 9 give
                        // [7, 9] and their two lookup keys in the same order.
                        val rawContactIds = ArrayList<String>()
                        val lookUpKeys = ArrayList<String>()
                        // While a search is active and its text is non-empty, only the filtered
                        // list is read; otherwise the full list is read. Because &&
                        // short-circuits, txtSearch is dereferenced only when isContactSearch is
                        // true.
                        if (fragment.isContactSearch && fragment.txtSearch!!.text.toString().length != 0) {
                            for (item in fragment.items) {
                                val contact = item.contact
                                if (contact.selected) {
                                    rawContactIds.add(contact.contactId)
                                    lookUpKeys.add(item.contact.lookUpKey)
                                }
                            }
                        } else {
                            for (item in fragment.contacts) {
                                val contact = item.contact
                                if (contact.selected) {
                                    rawContactIds.add(contact.contactId)
                                    lookUpKeys.add(item.contact.lookUpKey)
                                }
                            }
                        }
                        // deletedIds starts empty and is passed in for deleteContacts to use.
                        val deletedIds = ArrayList<String>()
                        // The suspend call runs in the fragment's lifecycleScope, so it is
                        // cancelled if that fragment's lifecycle is destroyed.
                        fragment.lifecycleScope.launch {
                            fragment.deleteContacts(deletedIds, lookUpKeys, rawContactIds)
                        }
                    } else if (fragment is ContactListFragment) {
                        val rawContactIds = ArrayList<String>()
                        val lookUpKeys = ArrayList<String>()
                        if (fragment.isFiltering && fragment.searchField.text.toString().length != 0) {
                            for (item in fragment.filteredContacts) {
                                val contact = item.contact
                                if (contact.selected) {
                                    rawContactIds.add(contact.contactId)
                                    lookUpKeys.add(item.contact.lookUpKey)
                                }
                            }
                        } else {
                            for (item in fragment.allContacts) {
                                val contact = item.contact
                                if (contact.selected) {
                                    rawContactIds.add(contact.contactId)
                                    lookUpKeys.add(item.contact.lookUpKey)
                                }
                            }
                        }
                        // Each of the other pages hands the same two lists to its own inner task
                        // and starts it with execute.
                        fragment.LoadEmailsTask(rawContactIds, lookUpKeys).execute()
                    } else if (fragment is ContactsFragment2) {
                        val rawContactIds = ArrayList<String>()
                        val lookUpKeys = ArrayList<String>()
                        if (fragment.searching && fragment.searchBox.text.toString().length != 0) {
                            for (item in fragment.searchResults) {
                                val contact = item.contact
                                if (contact.selected) {
                                    rawContactIds.add(contact.contactId)
                                    lookUpKeys.add(item.contact.lookUpKey)
                                }
                            }
                        } else {
                            for (item in fragment.contacts) {
                                val contact = item.contact
                                if (contact.selected) {
                                    rawContactIds.add(contact.contactId)
                                    lookUpKeys.add(item.contact.lookUpKey)
                                }
                            }
                        }
                        fragment.ContactFilterTask(rawContactIds, lookUpKeys).execute()
                    } else if (fragment is NoPhoneContactsFragment) {
                        val rawContactIds = ArrayList<String>()
                        val lookUpKeys = ArrayList<String>()
                        if (fragment.isSearching && fragment.searchField.text.toString().length != 0) {
                            for (item in fragment.filteredContacts) {
                                val contact = item.contact
                                if (contact.selected) {
                                    rawContactIds.add(contact.contactId)
                                    lookUpKeys.add(item.contact.lookUpKey)
                                }
                            }
                        } else {
                            for (item in fragment.contacts) {
                                val contact = item.contact
                                if (contact.selected) {
                                    rawContactIds.add(contact.contactId)
                                    lookUpKeys.add(item.contact.lookUpKey)
                                }
                            }
                        }
                        fragment.ScanContactsTask(rawContactIds, lookUpKeys).execute()
                    } else {
                        // When not searching, this page reads its full list from selectedContacts;
                        // only entries whose flag is set are collected.
                        fragment as AllContactsFragment
                        val rawContactIds = ArrayList<String>()
                        val lookUpKeys = ArrayList<String>()
                        if (fragment.searching && fragment.searchBox.text.toString().length != 0) {
                            for (item in fragment.visibleContacts) {
                                val contact = item.contact
                                if (contact.selected) {
                                    rawContactIds.add(contact.contactId)
                                    lookUpKeys.add(item.contact.lookUpKey)
                                }
                            }
                        } else {
                            for (item in fragment.selectedContacts) {
                                val contact = item.contact
                                if (contact.selected) {
                                    rawContactIds.add(contact.contactId)
                                    lookUpKeys.add(item.contact.lookUpKey)
                                }
                            }
                        }
                        fragment.CheckExistingContactsTask(rawContactIds, lookUpKeys).execute()
                    }
                }
                // The View listeners are wrapped before being passed to the builder's button
                // setters.
                val negativeListener = DialogNegativeListener(cancelListener)
                val positiveListener = DialogPositiveListener(confirmListener)
                AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(context.getString(R.string.yes), positiveListener)
                    .setNegativeButton(context.getString(R.string.no), negativeListener)
                    .show()
            }

            // After confirmation, opens ContactsImportExportActivity. The intent carries no
            // extras, so the current selection is not sent along.
            R.id.exportLin -> {
                val context = activityContext!!
                val message = context.getString(R.string.sure_to_export)
                val cancelListener = View.OnClickListener { }
                val confirmListener = View.OnClickListener {
                    // getActivityContext() serves as both the intent's package context and the
                    // object that starts the activity.
                    val exportContext = getActivityContext()
                    exportContext.startActivity(Intent(exportContext, ContactsImportExportActivity::class.java))
                }
                val negativeListener = DialogNegativeListener(cancelListener)
                val positiveListener = DialogPositiveListener(confirmListener)
                AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(context.getString(R.string.yes), positiveListener)
                    .setNegativeButton(context.getString(R.string.no), negativeListener)
                    .show()
            }

            // Shows the search row and attaches the current page's watcher, so typing filters only
            // that page.
            R.id.searchImgBtn -> {
                binding.headerBinding.contentLayout.visibility = View.VISIBLE
                val fragment: Fragment = pagerAdapter!!.getItem(binding.viewPager.currentItem)
                if (fragment is ContactsFragment) {
                    // The watcher from the previous tap is removed before the new one is added,
                    // so only the page in view is filtered.
                    val input = binding.headerBinding.nameInput
                    setSearchWatcher(ContactFilterWatcher(input, fragment))
                }
                else if (fragment is ContactListFragment) {
                    val input = binding.headerBinding.nameInput
                    setSearchWatcher(PrefixSearchWatcher(fragment, input))
                }
                else if (fragment is ContactsFragment2) {
                    val input = binding.headerBinding.nameInput
                    setSearchWatcher(ContactsSearchTextWatcher(fragment, input))
                }
                else if (fragment is NoPhoneContactsFragment) {
                    val input = binding.headerBinding.nameInput
                    setSearchWatcher(FilterTextWatcher(fragment, input))
                }
                else {
                    val input = binding.headerBinding.nameInput
                    setSearchWatcher(SearchWatcher(fragment as AllContactsFragment, input))
                }
            }

            // Toggles select mode on the current page. The flag flips, the index bar is shown only
            // outside select mode, the page's own select-all box is unchecked, its action bar is
            // hidden, every contact is cleared and the adapter is rebuilt. Example: a mode of
            // false becomes true, which hides the index bar, sets the title to the done string and
            // shows the activity's checkbox.
            R.id.selectDoneTxt -> {
                val fragment: Fragment = pagerAdapter!!.getItem(binding.viewPager.currentItem)
                if (fragment is ContactsFragment) {
                    fragment.isSelectMode = !fragment.isSelectMode
                    fragment.binding?.contactList?.setIndexBarVisibility(!fragment.isSelectMode)
                    fragment.chkSelectAll!!.isChecked = false
                    fragment.rltBottomBar!!.visibility = View.GONE
                    // This page clears its contacts through its own helper; the other branches
                    // loop and reset each flag directly.
                    fragment.clearSelection(fragment.contacts)
                    fragment.setupAdapter()
                    // The header title names the next action: done while selecting, select
                    // otherwise.
                    if (fragment.isSelectMode) {
                        binding.headerBinding.titleText.text = activityContext!!.resources.getString(R.string.done)
                        selectAllCheckBox!!.visibility = View.VISIBLE
                    } else {
                        selectAllCheckBox!!.visibility = View.GONE
                        binding.headerBinding.titleText.text = activityContext!!.resources.getString(R.string.select)
                    }
                }
                else if (fragment is ContactListFragment) {
                    fragment.selectionMode = !fragment.selectionMode
                    fragment.indexedContactList.setIndexBarVisibility(!fragment.selectionMode)
                    fragment.selectAllBox.isChecked = false
                    fragment.deleteExportLayout.visibility = View.GONE
                    for (item in fragment.allContacts) item.contact.selected = false
                    fragment.setupAdapter()
                    if (fragment.selectionMode) {
                        selectAllCheckBox!!.visibility = View.VISIBLE
                        binding.headerBinding.titleText.text = activityContext!!.resources.getString(R.string.done)
                    } else {
                        selectAllCheckBox!!.visibility = View.GONE
                        binding.headerBinding.titleText.text = activityContext!!.resources.getString(R.string.select)
                    }
                }
                else if (fragment is ContactsFragment2) {
                    fragment.selectMode = !fragment.selectMode
                    fragment.indexRecycler.setIndexBarVisibility(!fragment.selectMode)
                    fragment.selectAllCheckBox.isChecked = false
                    fragment.deleteExportLayout.visibility = View.GONE
                    for (item in fragment.contacts) item.contact.selected = false
                    fragment.initAdapter()
                    if (fragment.selectMode) {
                        selectAllCheckBox!!.visibility = View.VISIBLE
                        binding.headerBinding.titleText.text = activityContext!!.resources.getString(R.string.done)
                    } else {
                        selectAllCheckBox!!.visibility = View.GONE
                        binding.headerBinding.titleText.text = activityContext!!.resources.getString(R.string.select)
                    }
                }
                else if (fragment is NoPhoneContactsFragment) {
                    fragment.isSelectMode = !fragment.isSelectMode
                    fragment.indexScrollView.setIndexBarVisibility(!fragment.isSelectMode)
                    fragment.selectAllBox.isChecked = false
                    fragment.deleteExportLayout.visibility = View.GONE
                    for (item in fragment.contacts) item.contact.selected = false
                    fragment.setupAdapter()
                    if (fragment.isSelectMode) {
                        selectAllCheckBox!!.visibility = View.VISIBLE
                        binding.headerBinding.titleText.text = activityContext!!.resources.getString(R.string.done)
                    } else {
                        selectAllCheckBox!!.visibility = View.GONE
                        binding.headerBinding.titleText.text = activityContext!!.resources.getString(R.string.select)
                    }
                }
                else {
                    fragment as AllContactsFragment
                    fragment.selectionMode = !fragment.selectionMode
                    fragment.recyclerView.setIndexBarVisibility(!fragment.selectionMode)
                    fragment.selectAllCheckBox!!.isChecked = false
                    fragment.saveLayout.visibility = View.GONE
                    // This page clears the flags on selectedContacts, the same list its select-all
                    // path reads.
                    for (item in fragment.selectedContacts) item.contact.selected = false
                    fragment.initAdapter()
                    if (fragment.selectionMode) {
                        selectAllCheckBox!!.visibility = View.VISIBLE
                        binding.headerBinding.titleText.text = activityContext!!.resources.getString(R.string.done)
                    } else {
                        selectAllCheckBox!!.visibility = View.GONE
                        binding.headerBinding.titleText.text = activityContext!!.resources.getString(R.string.select)
                    }
                }
            }

            // The copy goes ahead only when the SIM reports SIM_STATE_READY. Any other state, such
            // as absent or locked, shows the no_sim toast instead.
            R.id.simContactLin -> {
                val telephony = activityContext!!.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                val simState = telephony.simState
                if (simState == TelephonyManager.SIM_STATE_READY) {
                    val fragment: Fragment = pagerAdapter!!.getItem(binding.viewPager.currentItem)
                    // The confirmation text depends on the page: save_phonebook for
                    // AllContactsFragment and sure_save_sim for every other page.
                    val message = if (fragment is AllContactsFragment)
                        activityContext!!.getString(R.string.save_phonebook)
                    else
                        activityContext!!.getString(R.string.sure_save_sim)
                    // The dialog is built only when this captured context is non-null.
                    val context = activityContext
                    val cancelListener = View.OnClickListener { }
                    // Copies the selected contacts between the phonebook and the SIM card
                    val confirmListener = View.OnClickListener {
                        // The page is read again when Yes is tapped, not taken from the message
                        // choice above.
                        val currentFragment: Fragment = pagerAdapter!!.getItem(binding.viewPager.currentItem)
                        if (currentFragment is ContactsFragment) {
                            // This copy runs in the activity's lifecycleScope, unlike the delete
                            // path, which uses the fragment's scope.
                            lifecycleScope.launch {
                                currentFragment.saveContactsToSim()
                            }
                        } else if (currentFragment is ContactListFragment) {
                            // Each selected flag is cleared as its item is gathered, so the list
                            // passed on holds the same objects, now unselected. Example: three
                            // selected rows give a list of three, and no row keeps its mark.
                            val selected = ArrayList<ContactWithRelations>()
                            if (currentFragment.isFiltering && currentFragment.searchField.text.toString().length != 0) {
                                for (item in currentFragment.filteredContacts) {
                                    val contact = item.contact
                                    if (contact.selected) {
                                        contact.selected = false
                                        selected.add(item)
                                    }
                                }
                            } else {
                                for (item in currentFragment.allContacts) {
                                    val contact = item.contact
                                    if (contact.selected) {
                                        contact.selected = false
                                        selected.add(item)
                                    }
                                }
                            }
                            // The other two branches hand their lists to their own tasks in the
                            // same way.
                            currentFragment.AddContactsTask(selected).execute()
                        } else if (currentFragment is ContactsFragment2) {
                            val selected = ArrayList<ContactWithRelations>()
                            if (currentFragment.searching && currentFragment.searchBox.text.toString().length != 0) {
                                for (item in currentFragment.searchResults) {
                                    val contact = item.contact
                                    if (contact.selected) {
                                        contact.selected = false
                                        selected.add(item)
                                    }
                                }
                            } else {
                                for (item in currentFragment.contacts) {
                                    val contact = item.contact
                                    if (contact.selected) {
                                        contact.selected = false
                                        selected.add(item)
                                    }
                                }
                            }
                            currentFragment.SimImportTask(selected).execute()
                        } else if (currentFragment is NoPhoneContactsFragment) {
                            val selected = ArrayList<ContactWithRelations>()
                            if (currentFragment.isSearching && currentFragment.searchField.text.toString().length != 0) {
                                for (item in currentFragment.filteredContacts) {
                                    val contact = item.contact
                                    if (contact.selected) {
                                        contact.selected = false
                                        selected.add(item)
                                    }
                                }
                            } else {
                                for (item in currentFragment.contacts) {
                                    val contact = item.contact
                                    if (contact.selected) {
                                        contact.selected = false
                                        selected.add(item)
                                    }
                                }
                            }
                            currentFragment.SaveToSimTask(selected).execute()
                        } else {
                            // This page asks a second time with sure_to_save_contact. Both of its
                            // listeners receive the fragment, so the Yes and No handling is left
                            // to them.
                            currentFragment as AllContactsFragment
                            val fragmentContext = currentFragment.requireContext()
                            val saveMessage = fragmentContext.getString(R.string.sure_to_save_contact)
                            val saveCancelListener = SaveContactCancelListener(currentFragment)
                            val saveConfirmListener = SaveContactConfirmListener(currentFragment)
                            val saveNegativeListener = DialogNegativeListener(saveCancelListener)
                            val savePositiveListener = DialogPositiveListener(saveConfirmListener)
                            AlertDialog.Builder(fragmentContext)
                                .setMessage(saveMessage)
                                .setPositiveButton(fragmentContext.getString(R.string.yes), savePositiveListener)
                                .setNegativeButton(fragmentContext.getString(R.string.no), saveNegativeListener)
                                .show()
                        }
                    }
                    val negativeListener = DialogNegativeListener(cancelListener)
                    val positiveListener = DialogPositiveListener(confirmListener)
                    // If activityContext is null, no dialog appears and nothing is copied.
                    if (context != null) {
                        AlertDialog.Builder(context)
                            .setMessage(message)
                            .setPositiveButton(context.getString(R.string.yes), positiveListener)
                            .setNegativeButton(context.getString(R.string.no), negativeListener)
                            .show()
                    }
                } else {
                    // The toast uses activityContext!!, so this branch also requires onCreate to
                    // have run.
                    DeviceUtils.showToast(activityContext!!, activityContext!!.resources.getString(R.string.no_sim))
                }
            }

            else -> {}
        }
    }

    /**
     * The order matters: binding must exist before the header is styled, and activityContext and
     * pagerAdapter must be set before setUpViews reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and set as content before any binding field is read.
        binding = ContactListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The header's filter, back, search and close buttons read their words under their images.
        val header = binding.headerBinding
        // Applies ButtonWord.writeUnder to each of the four header buttons.
        for (button in listOf(header.backButton, header.playButton, header.menuButton, header.closeButton)) {
            ButtonWord.writeUnder(button)
        }

        activityContext = this
        // A new adapter is created on each onCreate, so its count starts at 0 and setUpViews adds
        // the three pages.
        pagerAdapter = FragmentTabAdapter(supportFragmentManager)
        myAnalytics.logScreenViewWithClass("Contact List Activity", "")

        // Both READ_CONTACTS and WRITE_CONTACTS must already be granted for setUpViews to run
        // straight away.
        if (AppUtils.hasPermissions(
                this,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            )) {
            setUpViews()
        } else {
            // If newInstance returns null, no sheet is shown and this branch never calls
            // setUpViews.
            val permissionSheet = PermissionBottomSheet.newInstance(
                getString(R.string.contact_permission_message), ""
            )
            permissionSheet?.setListener(object :
                PermissionBottomSheet.Listener {
                // Runs the system request through Dexter. Its PermissionCallback calls setUpViews
                // whatever the report says.
                override fun onGranted() {
                    Dexter.withContext(this@ContactListActivity)
                        .withPermissions(
                            Manifest.permission.WRITE_CONTACTS,
                            Manifest.permission.READ_CONTACTS
                        )
                        .withListener(PermissionCallback(this@ContactListActivity))
                        .check()
                }
                // Declining the sheet still builds the views, without the permissions.
                override fun onNegativeAction() {
                    setUpViews()
                }
                // A permanent denial leaves the views unset: no listeners and no pager pages.
                override fun onPermanentlyDenied() {}
            })
            // Displays the sheet using supportFragmentManager.
            permissionSheet?.showIfPermissionsMissing(getActivityContext(), supportFragmentManager)
        }
    }

    /**
     * Fills the header, registers this activity as the click listener on the header and layout
     * views, and fills and wires the pager and the select-all checkbox. It reads
     * activityContext!!, so it needs onCreate to have run first.
     */
    fun setUpViews() {
        binding.headerBinding.subtitleText.text = activityContext!!.resources.getString(R.string.all_contacts)
        binding.headerBinding.titleText.visibility = View.VISIBLE
        binding.headerBinding.titleText.setOnClickListener(this)
        binding.headerBinding.playButton.setOnClickListener(this)
        binding.headerBinding.closeButton.setOnClickListener(this)
        binding.headerBinding.menuButton.visibility = View.VISIBLE
        binding.headerBinding.menuButton.setOnClickListener(this)
        binding.headerLayout.setOnClickListener(this)
        binding.bottomLayout.setOnClickListener(this)
        binding.footerLayout.setOnClickListener(this)
        binding.listLayout.setOnClickListener(this)
        binding.headerBinding.backButton.visibility = View.VISIBLE
        binding.headerBinding.backButton.setOnClickListener(this)
        binding.headerBinding.iconImage.visibility = View.VISIBLE

        // The true argument asks ViewPager to draw pages in reverse order while
        // ScalePageTransformer animates them.
        binding.viewPager.setPageTransformer(true, ScalePageTransformer())
        // The tabs are linked before the adapter is assigned. TabLayout follows the pager's
        // adapter changes, so the tabs fill once the adapter is set below.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Fetched by id rather than through binding. It stays null if the layout has no view with
        // this id.
        selectAllCheckBox = findViewById(R.id.selectDeselectChkBox)

        val viewPager = binding.viewPager
        // The count check keeps pages from being added twice if setUpViews runs again on the same
        // adapter.
        if (pagerAdapter != null && pagerAdapter!!.count == 0) {
            pagerAdapter?.apply {
                // fragments and titles are kept index-aligned: titles[i] labels fragments[i] in
                // the tab bar.
                fragments.add(ContactsFragment())
                titles.add(activityContext!!.resources.getString(R.string.all_contacts))
            }

            pagerAdapter?.apply {
                fragments.add(ContactListFragment())
                titles.add(activityContext!!.resources.getString(R.string.emails_only))
            }

            pagerAdapter?.apply {
                fragments.add(NoPhoneContactsFragment())
                titles.add(activityContext!!.resources.getString(R.string.no_phone_contact))
            }

        }

        viewPager.adapter = pagerAdapter
        // The page-change listener receives the activity, so it can react to page swipes.
        viewPager.addOnPageChangeListener(ContactPageChangeListener(this))

        // Fires on every checked change, whether from the user or from code such as
        // updateSelection setting isChecked. Each page calls updateSelection only when its own
        // gate flag is true. When pagerAdapter is null, no branch matches and nothing happens.
        selectAllCheckBox?.setOnCheckedChangeListener { _, _ ->
            when (val currentFragment: Fragment? = pagerAdapter?.getItem(binding.viewPager.currentItem)) {
                is ContactsFragment -> {
                    // A ContactsFragment page passes its full contacts list, its select-mode flag,
                    // its index list and its adapter.
                    if (currentFragment.isUserAction) {
                        updateSelection(
                            currentFragment.contacts,
                            currentFragment.isSelectMode,
                            currentFragment.contactsList,
                            currentFragment.adapter
                        )
                    }
                }
                is ContactListFragment -> {
                    if (currentFragment.handlingClick) {
                        updateSelection(
                            currentFragment.allContacts,
                            currentFragment.selectionMode,
                            currentFragment.indexedContactList,
                            currentFragment.contactAdapter
                        )
                    }
                }
                is ContactsFragment2 -> {
                    if (currentFragment.clickEnabled) {
                        updateSelection(
                            currentFragment.contacts,
                            currentFragment.selectMode,
                            currentFragment.indexRecycler,
                            currentFragment.contactAdapter
                        )
                    }
                }
                is NoPhoneContactsFragment -> {
                    if (currentFragment.isItemClickEnabled) {
                        updateSelection(
                            currentFragment.contacts,
                            currentFragment.isSelectMode,
                            currentFragment.indexScrollView,
                            currentFragment.adapter
                        )
                    }
                }
                is AllContactsFragment -> {
                    // This page proceeds when suppressCheck is true and passes selectedContacts as
                    // the list to toggle.
                    if (currentFragment.suppressCheck) {
                        updateSelection(
                            currentFragment.selectedContacts,
                            currentFragment.selectionMode,
                            currentFragment.recyclerView,
                            currentFragment.adapter
                        )
                    }
                }
            }
        }
    }
}
