/*
 * Shows contacts in a sectioned, fast-scroll list and handles tapping, selecting, filtering,
 * deleting and saving them to the SIM. The contacts field holds the current list. onCreateView
 * inflates the binding, picks up the host activity's views, then asks the repository once for
 * contacts and hands them to ContactsLoadCallback. Taps arrive through onCountChanged or
 * onKeyValueChanged and end in toggleItem, which either opens a contact or flips its selected flag
 * and syncs the bottom bar, index bar and adapter. Suspend methods run blocking steps on
 * Dispatchers.IO and UI steps on Dispatchers.Main.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contacts.repository.ContactsRepository
import app.device.util.DeviceUtils
import app.files.listeners.OnIntCountListener
import app.files.listeners.OnStringIntegerListener
import app.model.ContactWithRelations
import app.ui.adapter.AccountAdapter
import app.ui.adapter.SectionedContactAdapter
import app.ui.binding.ContactFragmentBinding
import app.util.AppPreferences
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactsFragment : ContactsFragmentBase(), View.OnClickListener, OnIntCountListener,
    OnStringIntegerListener {
    /**
     * True while at least one contact in contacts is selected; toggleItem sets it and copies it
     * into the adapter's selectable flag.
     */
    @JvmField var hasSelection: Boolean = false
    /**
     * When set and the search text is non-empty, toggleItem reads positions from items instead of
     * contacts.
     */
    var isContactSearch: Boolean = false
    var isSelectAll: Boolean = false
    @JvmField var isSelectMode: Boolean = false
    /**
     * Set to false only around the toggleItem call in onCountChanged, then set back to true.
     */
    var isUserAction: Boolean = true
    @JvmField var txtTitle: TextView? = null

    @JvmField var layoutSearch: LinearLayout? = null
    @JvmField var rltBottomBar: RelativeLayout? = null
    @JvmField var txtSearch: EditText? = null
    var contactsList: IndexFastScrollRecyclerView? = null
    var listAdapter : AccountAdapter? = null
    var recyclerView : RecyclerView? = null
    @JvmField var binding: ContactFragmentBinding? = null
    @JvmField var adapter: SectionedContactAdapter? = null
    @JvmField var chkSelectAll: CheckBox? = null
    /**
     * Holds the text of enabled audioFiles entries; onCountChanged checks contains before adding,
     * so each text appears at most once.
     */
    @JvmField val selectedContacts: ArrayList<String> = ArrayList()
    @JvmField var contacts: List<ContactWithRelations> = ArrayList()
    var items: ArrayList<ContactWithRelations> = ArrayList()

    fun setContacts(list: List<ContactWithRelations>) {
        contacts = list
    }

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var contactsRepository: ContactsRepository



    /**
     * The two steps run one after the other, so the Main step starts only after SaveToSim.save
     * returns; requireContext throws if the fragment is no longer attached.
     */
    suspend fun loadContacts(selected: ArrayList<String>) {
        withContext(Dispatchers.IO) {
            SaveToSim.save(requireContext(), selected)
        }
        withContext(Dispatchers.Main) {
            SaveToSimDone.represent(requireContext(), selected)
        }
    }

    /**
     * Drops every contact whose contactId matches an id in selected, ignoring case, between a
     * progress step and a refresh step, both on Main. Example: contacts with ids 1, 2, 3 and
     * selected ["2"] leave contacts as 1, 3. With empty contacts nothing is filtered, but the
     * refresh step still runs.
     */
    suspend fun filterContacts(
        selected: ArrayList<String>,
        accounts: ArrayList<String>
    ): Any? {
        val filterList: ArrayList<ContactWithRelations> = ArrayList()
        withContext(Dispatchers.Main) { ShowContactsProgressTask(this@ContactsFragment, null).invoke(this, null) }
        if (contacts.isNotEmpty()) {
            for (data in selected) {
                for (model in contacts) {
                    if (data.equals(model.contact.contactId, true)) filterList.add(model)
                }
            }
            if (filterList.isNotEmpty()) {
                // A new list is assigned to contacts rather than editing the old one in place; the
                // adapter is handed it too.
                val updatedList = ArrayList(contacts)
                updatedList.removeAll(filterList)
                contacts = updatedList
                adapter?.items = updatedList
            }
        }
        // The value returned by the refresh task is what this method returns.
        return withContext(Dispatchers.Main) { HideProgressAndRefreshTask(this@ContactsFragment, accounts, null).invoke(this, null) }
    }

    /**
     * Uses the default IO dispatcher of addNumberToSim.
     */
    suspend fun saveContactsToSim() = addNumberToSim()

    /**
     * Returns whatever run on the task returns.
     */
    suspend fun deleteContacts(
        contactIds: ArrayList<String>,
        selectedIds: ArrayList<String>,
        relativeNumberIds: ArrayList<String>
    ) = DeleteContactsTask(this, contactIds, selectedIds, relativeNumberIds).run()

    // Buttons and Back key of the account dialog that ContactListActivity opens for this page;
    // the buttons act as the ones of showSwipeDeleteDialog, and Back closes the dialog.
    fun onCancelClick(dialog: Dialog, view: View) {
        isSelectAll = false
        dialog.dismiss()
    }

    fun onDeleteClick(dialog: Dialog, view: View) {
        isSelectAll = false
        // The dialog is dismissed right after the request, without waiting for
        // ContactFilterFunction to receive the list.
        contactsRepository.getContactsOnce(contacts = { ContactFilterFunction(this@ContactsFragment).invoke(it) })
        dialog.dismiss()
    }

    /**
     * Returning false leaves the key event unconsumed for the dialog's own handling.
     */
    fun onBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) isSelectAll = false
        return false
    }

    /**
     * The dispatcher is a parameter so a caller can choose where the task runs; it defaults to IO.
     */
    private suspend fun addNumberToSim(main: CoroutineDispatcher = Dispatchers.IO) {
        withContext(main) { AddNumberToSimTask(this@ContactsFragment).run() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = ContactFragmentBinding.inflate(inflater, container, false)

        contactsList = binding?.contactList
        // The bottom bar, search field and select-all box belong to the host activity's layout.
        rltBottomBar = activity?.findViewById(R.id.deleteExportRel)
        txtSearch = activity?.findViewById(R.id.searchTxt)
        chkSelectAll = activity?.findViewById(R.id.selectDeselectChkBox)


        // Loading is requested each time the view is created; ContactsLoadCallback receives the
        // list.
        contactsRepository.getContactsOnce(contacts = { ContactsLoadCallback(this).invoke(it) })
        return binding?.root
    }
    /**
     * Builds a bottom-sheet styled dialog from R.layout.delete_dialog with Cancel and Delete
     * buttons; both reset isSelectAll before closing.
     */
    fun showSwipeDeleteDialog(
        activity: Activity,
    ) {
        val alertDialog = Dialog(
            activity,
            R.style.BottomSheetDialogTheme
        )
        val sheetView: View = activity.layoutInflater.inflate(R.layout.delete_dialog, null)

        alertDialog.setContentView(sheetView)


        val btnCancel = alertDialog.findViewById<View>(R.id.btnCancel) as LinearLayout
        val btnDelete = alertDialog.findViewById<View>(R.id.btnDelete) as LinearLayout


        btnCancel.setOnClickListener(View.OnClickListener {
            isSelectAll = false
            alertDialog.dismiss()
        })
        btnDelete.setOnClickListener(View.OnClickListener {
            isSelectAll = false
            contactsRepository.getContactsOnce(
                contacts = { ContactFilterFunction(this@ContactsFragment).invoke(it) }
            )
            alertDialog.dismiss()
        })

        // Returning true for every key consumes Back as well, so together with
        // setCancelable(false) the dialog closes only through its two buttons.
        alertDialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                isSelectAll = false
            }
            true
        }
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
    /**
     * The close button hides the search bar and rebuilds the adapter from the full contacts list.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.backImgBtn -> activity?.onBackPressed()
            R.id.closeImgBtn -> {
                layoutSearch?.visibility = View.GONE
                updateAdapter(contacts)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the selected flags are cleared; the adapter and bottom bar are not refreshed here.
        clearSelection(contacts)
    }

    /**
     * The type argument is ignored; value is used as the list position.
     */
    override fun onKeyValueChanged(type: String, value: Int) {
        toggleItem(value)
    }

    /**
     * In select-all mode the taps act on AppController audioFiles, where the entry with text "All"
     * controls every other entry. Otherwise the tap goes to toggleItem with isUserAction briefly
     * false.
     */
    override fun onCountChanged(position: Int) {
        if (isSelectAll) {

            if (!AppController.getInstance().audioFiles[position].text.equals(
                    "All",
                    ignoreCase = true
                )
            ) {


                if (AppController.getInstance().audioFiles[position].enabled) {
                    AppController.getInstance().audioFiles[position].enabled = false
                    selectedContacts.remove(AppController.getInstance().audioFiles[position].text)
                } else {
                    AppController.getInstance().audioFiles[position].enabled = true
                    if (!selectedContacts.contains(AppController.getInstance().audioFiles[position].text)) selectedContacts.add(
                        AppController.getInstance().audioFiles[position].text!!
                    )
                }
                // The scan starts at index 1 because index 0 is treated as the All entry. Example:
                // with All, A (enabled) and B, tapping B enables it, the scan finds no disabled
                // entry, and index 0 is enabled and added.
                var mAll = true
                for (i in 1 until AppController.getInstance().audioFiles.size) {
                    if (!AppController.getInstance().audioFiles[i].enabled) {
                        mAll = false
                        break
                    }
                }
                AppController.getInstance().audioFiles[0].enabled = mAll
                if (!mAll) selectedContacts.remove(AppController.getInstance().audioFiles[0].text)
                else if (!selectedContacts.contains(AppController.getInstance().audioFiles[0].text)) selectedContacts.add(
                    AppController.getInstance().audioFiles[0].text!!
                )
            } else {
                // The All entry's state is read once before the loop, so every entry, index 0
                // included, is set to its opposite.
                val isChecked = AppController.getInstance().audioFiles[position].enabled
                for (i in AppController.getInstance().audioFiles.indices) {
                    if (isChecked) {
                        AppController.getInstance().audioFiles[i].enabled = false
                        selectedContacts.remove(AppController.getInstance().audioFiles[i].text)
                    } else {
                        AppController.getInstance().audioFiles[i].enabled = true
                        if (!selectedContacts.contains(AppController.getInstance().audioFiles[i].text)) selectedContacts.add(
                            AppController.getInstance().audioFiles[i].text!!
                        )
                        if (!isSelectMode) {
                            binding?.contactList?.setIndexBarVisibility(false)
                            rltBottomBar!!.visibility = View.GONE
                        }
                    }
                }
            }
            // listAdapter is refreshed only in the select-all path; the other path refreshes
            // adapter inside toggleItem.
            listAdapter?.notifyDataSetChanged()
        } else {
            isUserAction = false
            toggleItem(position)
            isUserAction = true
        }
    }

    fun clearSelection(list: List<ContactWithRelations>) {
        list.forEach { it.contact.selected = false }
    }


    /**
     * Outside selection mode a tap opens the contact. In selection mode it flips the tapped
     * contact's selected flag, then updates the select-all box, index bar, bottom bar and adapter
     * from the counts over contacts.
     */
    private fun toggleItem(position: Int) {
        val contactMode = isSelectMode;
        val searchQuery = txtSearch?.text?.toString()
        val isSearchEmpty = searchQuery?.isEmpty() == true

        if (!contactMode) {
            // Outside selection mode a tap opens the contact
            val contact = if (isContactSearch && !isSearchEmpty) items[position].contact else contacts[position].contact
            var contactId = 0L
            // An empty contactId is passed on as 0.
            if (contact.contactId.isNotEmpty()) contactId = contact.contactId.toLong()
            DeviceUtils.openContactDetails(context, contactId, contact.lookUpKey)
        } else {
            if (isContactSearch && !isSearchEmpty) {
                items[position].contact.selected = !items[position].contact.selected
            }
            else {
                contacts[position].contact.selected = !contacts[position].contact.selected
            }

            // Example: with 5 contacts and 2 selected, mAll is true and isAll is false, so the box
            // is unchecked, the index bar is hidden and the bottom bar is shown.
            val mAll = contacts.count { it.contact.selected } > 0
            val isAll = contacts.count { it.contact.selected } == contacts.size
            chkSelectAll!!.isChecked = isAll
            if (mAll) {
                binding?.contactList?.setIndexBarVisibility(false)
                rltBottomBar?.visibility = View.VISIBLE
                hasSelection = true
            } else {
                binding?.contactList?.setIndexBarVisibility(true)
                rltBottomBar?.visibility = View.GONE
                hasSelection = false
            }

            // Passing hasSelection as selectable keeps the rows' selection display in step with
            // the current state.
            adapter!!.apply {
                this.selectable = hasSelection
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds the adapter from the current isSelectMode and contacts, passing this fragment as both
     * of the last two arguments.
     */
    fun setupAdapter() {
        adapter = SectionedContactAdapter(
            isSelectMode,
            getString(R.string.all_contacts),
            contacts,
            this@ContactsFragment,
            this@ContactsFragment
        )
        binding?.contactList?.adapter = adapter
    }


    /**
     * An empty list leaves the previous adapter in place, so the screen keeps showing the old
     * rows.
     */
    fun updateAdapter(list: List<ContactWithRelations>) {
        if (list.isNotEmpty()) {
            adapter = SectionedContactAdapter(
                isSelectMode,
                getString(R.string.all_contacts), list, this@ContactsFragment, this@ContactsFragment
            )
            binding?.contactList?.adapter = adapter
        }
    }
}
