/*
 * Finds contacts in the app's cached contact list that share a name, phone number or email
 * address, shows them grouped under sticky headers, and merges one chosen group into a single new
 * device contact. The filter type comes from the launching intent or from the sort popup.
 * loadDuplicates builds and sorts the `contacts` list and passes it to updateGroupedList, which
 * turns it into sections for the adapter. Taps come back through onCountChanged, which picks one
 * contact per group, and onAppListUpdated, which collects a group into selectedContacts and asks
 * for confirmation. On confirmation the companion builds the merged model off the main thread,
 * then writes it and deletes the old contacts in one provider batch before updating the cache, the
 * saved JSON and the screen.
 */
package landatro.device.manager.activity

import android.content.ContentProviderOperation
import android.content.Context
import android.content.OperationApplicationException
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.provider.ContactsContract
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import app.ui.adapter.DuplicateContactAdapter
import app.analytics.AnalyticsLogger
import app.billing.BillingHelper
import app.data.entity2.Account2
import app.data.entity2.Address2
import app.data.entity2.Email2
import app.data.entity2.Event
import app.data.entity2.InstantMessage
import app.data.entity2.Organization2
import app.data.entity2.Relationship
import app.data.entity2.Telephone2
import app.ui.binding.DuplicateContactBinding
import app.ui.binding.DuplicateContactPopupBinding
import app.ui.dialog2.AppDialogs
import app.ui.dialog2.DismissAndNotifyListener
import app.ui.dialog2.DismissOnClickListener
import app.device.util.StoragePaths
import app.files.listeners.OnAppListUpdateListener
import app.files.listeners.OnCountChangedListener
import app.files.listeners.OnIntCountListener
import app.files.listeners.OnStringIntegerListener
import app.model.ContactGroup
import app.model.ContactWithRelations
import app.async.tasks.DuplicateContactsInjectorBase
import app.util.FileHelper
import app.util.InputUtils
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.FileNotFoundException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The activity is its own click listener and also the callback target for the adapter: the
 * DuplicateContactAdapter constructor receives it three times as `this`. Selection state lives on
 * the shown contacts' `contact` objects, and the merge group lives in selectedContacts, which the
 * companion reads and clears from the cache.
 */
class DuplicateContactsActivity : DuplicateContactsInjectorBase(), View.OnClickListener,
    OnCountChangedListener, OnStringIntegerListener, OnIntCountListener, OnAppListUpdateListener {
    /**
     * Maps a lowercased, trimmed display name to the headerId given to every contact with that
     * name. It is cleared and rebuilt on each name-based or number-based load.
     */
    val nameHashCodeMap = ArrayMap<String, Long>()
    lateinit var binding: DuplicateContactBinding
    @Inject
    lateinit var myAnalytics: AnalyticsLogger
    @Inject
    lateinit var playBillingHelper: BillingHelper
    /**
     * Set to the activity itself in onCreate. matchesResourceChecked and every toast dereference
     * it with !!, so it must be set before any filter comparison runs.
     */
    var mContext: Context? = null
    /**
     * Created by the first updateGroupedList call. Later calls only replace its sections.
     */
    var adapter: DuplicateContactAdapter? = null
    var anchorLayout: RelativeLayout? = null
    var tipAnchorLayout: RelativeLayout? = null
    /**
     * Text of the current filter, compared against string resources rather than held as an enum.
     * It is set from the intent extra in onCreate and by the popup choices in onClick, and most
     * methods force it non-null.
     */
    var filterType: String? = null
    /**
     * The duplicates currently shown, in sorted order. loadDuplicates replaces it with a new list,
     * and the per-row selection flags live on the contact objects it holds.
     */
    var contacts = ArrayList<ContactWithRelations>()
    /**
     * The group being merged. onAppListUpdated fills it with the selected member first. The
     * companion reads it as the merge input, deletes its members from the provider and removes
     * them from the cache and the shown list.
     */
    val selectedContacts = ArrayList<ContactWithRelations>()
    /**
     * The sort popup, built when the account button is tapped. The filter choices dismiss it with
     * !!, so they only work once it exists.
     */
    var popupWindow: PopupWindow? = null

    /**
     * These base-class hooks are left empty. Views are set up in onCreate, and bindViews only logs
     * analytics.
     */
    override fun initDependencies() {}

    override fun loadData() {}

    override fun setupViewModel() {}

    override fun setupListeners() {}

    /**
     * Only records the screen view with the analytics logger.
     */
    override fun bindViews() {
        myAnalytics.logScreenViewWithClass(
            "Duplicate Contacts",
            ""
        )
    }

    /**
     * Toggles the tapped row so that at most one contact per duplicate group is selected. The
     * group key depends on the filter: headerId for name, headerIdDuplicate for number and
     * headerEmailIdDuplicate for email. Example: in a group where B is selected, tapping A clears
     * B and selects A, and tapping A again unselects it. The sections are rebuilt afterwards so
     * the adapter redraws the flags.
     */
    override fun onCountChanged(position: Int) {
        // Any other filter, such as the inside-duplicacy one, returns here without changing
        // selections or refreshing.
        if (filterType!!.matchesResourceChecked(
                mContext,
                R.string.by_name,
                true
            ) || filterType!!.matchesResourceChecked(
                mContext,
                R.string.by_number,
                true
            ) || filterType!!.matchesResourceChecked(
                mContext, R.string.by_duplicate_email, true
            )
        ) {
        } else {
            return
        }
        if (filterType!!.matchesResourceChecked(
                mContext,
                R.string.by_name,
                true
            )
        ) {
            // position is used as an index into `contacts`, so it must refer to that sorted list.
            if (contacts[position].contact!!.selected) {
                contacts[position].contact!!.selected = false
            } else if (hasSelectedWithKey(
                    contacts,
                    contacts[position].contact!!.headerId
                )
            ) {
                // Another member of this group is already selected, so the whole group is cleared
                // before this one is selected.
                clearSelectionFlags(contacts, contacts[position].contact!!.headerId)
                contacts[position].contact!!.selected = true
            } else {
                contacts[position].contact!!.selected = true
            }
        } else if (filterType!!.matchesResourceChecked(
                mContext,
                R.string.by_number,
                true
            )
        ) {
            if (contacts[position].contact!!.selected) {
                contacts[position].contact!!.selected = false
            } else if (hasSelectedWithKey(
                    contacts,
                    contacts[position].contact!!.headerIdDuplicate
                )
            ) {
                clearSelectionFlags(contacts, contacts[position].contact!!.headerIdDuplicate)
                contacts[position].contact!!.selected = true
            } else {
                contacts[position].contact!!.selected = true
            }
        } else if (filterType!!.matchesResourceChecked(
                mContext, R.string.by_duplicate_email, true
            )
        ) {
            if (contacts[position].contact!!.selected) {
                contacts[position].contact!!.selected = false
            } else if (hasSelectedWithKey(
                    contacts,
                    contacts[position].contact!!.headerEmailIdDuplicate
                )
            ) {
                clearSelectionFlags(contacts, contacts[position].contact!!.headerEmailIdDuplicate)
                contacts[position].contact!!.selected = true
            } else {
                contacts[position].contact!!.selected = true
            }
        }
        var isHeaderChecked = false
        for (i in contacts.indices) {
            if (contacts[i].contact!!.selected) {
                isHeaderChecked = true
                break
            }
        }
        // Rebuilds the sections from the same list so the new selection flags are drawn.
        updateGroupedList(contacts)
    }

    /**
     * Called with a group key. It gathers every member of that group from `contacts`, using the
     * key field that matches the current filter, into selectedContacts. A selected member is put
     * at index 0, so the merge takes that contact's name, phonetic name, photo and notes. It then
     * works out the merge count to store and shows a yes/no dialog whose yes button starts
     * onMergeConfirmed.
     */
    override fun onAppListUpdated(arrContacts: ArrayList<ContactWithRelations>, key: Long) {
        val arrContactList = contacts
        // Cleared first so that members of an earlier group do not carry into this merge.
        selectedContacts.clear()
        if (filterType.equals(getString(R.string.by_name), ignoreCase = true)) {
            for (i in arrContactList.indices) {
                if (arrContactList[i].contact!!.headerId == key) {
                    if (arrContactList[i].contact!!.selected) {
                        // Inserting at the front makes this contact the merge's primary. Because
                        // onCountChanged keeps at most one selection per group, at most one
                        // contact is inserted here.
                        selectedContacts.add(0, arrContactList[i])
                    } else {
                        selectedContacts.add(arrContactList[i])
                    }
                }
            }
        } else if (filterType.equals(getString(R.string.by_number), ignoreCase = true)) {
            for (i in arrContactList.indices) {
                if (arrContactList[i].contact!!.headerIdDuplicate == key) {
                    if (arrContactList[i].contact!!.selected) {
                        selectedContacts.add(0, arrContactList[i])
                    } else {
                        selectedContacts.add(arrContactList[i])
                    }
                }
            }
        } else if (filterType.equals(getString(R.string.by_duplicate_email), ignoreCase = true)) {
            for (i in arrContactList.indices) {
                if (arrContactList[i].contact!!.headerEmailIdDuplicate == key) {
                    if (arrContactList[i].contact!!.selected) {
                        selectedContacts.add(0, arrContactList[i])
                    } else {
                        selectedContacts.add(arrContactList[i])
                    }
                }
            }
        }
        // Date of the last merge, stored by onMergeConfirmed as dd/MM/yyyy. A missing or
        // unparsable value leaves previousCal null.
        val dateStr =
            prefs.preferences.getString("DATE_MERGE_CONTACT", "") ?: ""
        var previousCal: Calendar? = null
        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val date = sdf.parse(dateStr)
            previousCal = Calendar.getInstance()
            previousCal.time = date
        } catch (ex: Exception) {
            previousCal = null
        }
        // The group size is added to the stored count only when the stored date is today.
        // Otherwise the stored count is carried over unchanged. Example: a stored 3 from today
        // plus 2 selected gives 5.
        var todayCount =
            prefs.preferences.getInt("COUNT_CONTACT_MERGE", 0)
        if (previousCal != null) {
            val currentCal = Calendar.getInstance()
            if (currentCal[Calendar.YEAR] == previousCal[Calendar.YEAR] && currentCal[Calendar.MONTH] == previousCal[Calendar.MONTH] && currentCal[Calendar.DAY_OF_MONTH] == previousCal[Calendar.DAY_OF_MONTH]
            ) {
                todayCount += selectedContacts.size
            }
        }
        // An empty group shows no dialog, so nothing is merged.
        if (selectedContacts.size > 0) {
            val context = activityContext!!
            val message = getString(R.string.sure_merge)
            // The cancel listener does nothing itself. It is wrapped in DismissOnClickListener for
            // the No button.
            val cancelListener = View.OnClickListener { ignoreClick(it) }
            // todayCount is captured when the dialog is shown. onMergeConfirmed stores it only if
            // Yes is pressed.
            val confirmListener = View.OnClickListener { onMergeConfirmed(this, todayCount, it) }
            val negativeListener = DismissOnClickListener(cancelListener)
            val positiveListener = DismissAndNotifyListener(confirmListener)
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.yes), positiveListener)
                .setNegativeButton(context.getString(R.string.no), negativeListener)
                .show()
        }
    }

    /**
     * Unselects every contact in arrContactList whose group key for the current filter equals
     * headerId. Any other filter changes nothing.
     */
    fun clearSelectionFlags(arrContactList: ArrayList<ContactWithRelations>, headerId: Long) {
        if (filterType!!.matchesResourceChecked(
                mContext,
                R.string.by_name,
                true
            )
        ) {
            for (i in arrContactList.indices) {
                if (arrContactList[i].contact!!.headerId == headerId) {
                    arrContactList[i].contact!!.selected = false
                }
            }
        } else if (filterType!!.matchesResourceChecked(
                mContext,
                R.string.by_number,
                true
            )
        ) {
            for (i in arrContactList.indices) {
                if (arrContactList[i].contact!!.headerIdDuplicate == headerId) {
                    arrContactList[i].contact!!.selected = false
                }
            }
        } else if (filterType!!.matchesResourceChecked(
                mContext, R.string.by_duplicate_email, true
            )
        ) {
            for (i in arrContactList.indices) {
                if (arrContactList[i].contact!!.headerEmailIdDuplicate == headerId) {
                    arrContactList[i].contact!!.selected = false
                }
            }
        }
    }

    /**
     * Returns true when a contact with this group key for the current filter is selected. It
     * returns false for an empty list, for a group with no selection and for any other filter.
     */
    fun hasSelectedWithKey(arrContactList: ArrayList<ContactWithRelations>, headerId: Long): Boolean {
        if (filterType!!.matchesResourceChecked(
                mContext,
                R.string.by_name,
                true
            )
        ) {
            for (contact in arrContactList) {
                if (contact.contact!!.headerId == headerId && contact.contact!!.selected) {
                    return true
                }
            }
            return false
        }
        if (filterType!!.matchesResourceChecked(
                mContext,
                R.string.by_number,
                true
            )
        ) {
            for (contact in arrContactList) {
                if (contact.contact!!.headerIdDuplicate == headerId && contact.contact!!.selected) {
                    return true
                }
            }
            return false
        }
        if (filterType!!.matchesResourceChecked(
                mContext, R.string.by_duplicate_email, true
            )
        ) {
            for (contact in arrContactList) {
                if (contact.contact!!.headerEmailIdDuplicate == headerId && contact.contact!!.selected) {
                    return true
                }
            }
            return false
        }
        return false
    }

    /**
     * Rebuilds `contacts` from AppController.instance.contacts for the given filter, sorts it and
     * refreshes the sections. The name filter and the general duplicate filter group by lowercased
     * display name. The number filter compares formatted phone numbers, and the email filter
     * compares valid addresses shared between contacts. Any other filter leaves `contacts` empty,
     * so no sections are shown.
     */
    fun loadDuplicates(myfilterType: String) {
        // Clearing first means a filter that matches none of the branches below shows an empty
        // list.
        contacts.clear()
        if (myfilterType.matchesResourceChecked(
                mContext,
                R.string.duplicate_contacts,
                true
            ) || myfilterType.matchesResourceChecked(
                mContext,
                R.string.by_name,
                true
            )
            || myfilterType.matchesResourceChecked(mContext, R.string.by_number, true)
        ) {
            val arrContactList = AppController.instance.contacts
            nameHashCodeMap.clear()
            val mSelectedContact = ArrayList<ContactWithRelations>()
            // The general duplicate filter is handled the same way as by-name.
            if (myfilterType.matchesResourceChecked(
                    mContext, R.string.by_name, true
                ) || myfilterType.matchesResourceChecked(
                    mContext,
                    R.string.duplicate_contacts,
                    true
                )
            ) {
                // Holds one lowercased but untrimmed name per named contact. The duplicate count
                // below matches against this list.
                val arrContactName = ArrayList<String?>()
                for (i in arrContactList.indices) {
                    if (arrContactList[i].contact!!.displayName == null) continue
                    arrContactName.add(arrContactList[i].contact!!.displayName!!.lowercase(Locale.getDefault()))
                    // Contacts whose trimmed names match share the id of the first one seen.
                    // Example: with 'Ann ' first and 'ann' second, both get the hash of 'ann ' as
                    // headerId, because the stored value is computed from the untrimmed name.
                    if (!nameHashCodeMap.containsKey(
                            arrContactList[i].contact!!.displayName!!.lowercase(Locale.getDefault()).trim { it <= ' ' }
                        )
                    ) {
                        val value =
                            arrContactList[i].contact!!.displayName!!.lowercase(Locale.getDefault()).hashCode()
                                .toLong()
                        arrContactList[i].contact!!.headerId = value
                        nameHashCodeMap[arrContactList[i].contact!!.displayName!!.lowercase(Locale.getDefault())
                            .trim { it <= ' ' }] = value
                    } else {
                        val value = nameHashCodeMap[arrContactList[i].contact!!
                            .displayName!!.lowercase(Locale.getDefault()).trim { it <= ' ' }]
                        arrContactList[i].contact!!.headerId = value!!
                    }
                }

                // using HashSet to remove duplicates
                val uniqueArrLIst = HashSet(arrContactList)
                // A HashSet depends on ContactWithRelations equality and does not iterate in list
                // order; the sort at the end restores the order. Every contact's selection flag is
                // cleared here, so a reload starts with nothing selected.
                for (contact in uniqueArrLIst) {
                    contact.contact!!.selected = false
                    val contactName = contact.contact!!.displayName?.lowercase(Locale.getDefault()) ?: continue
                    val count = arrContactName.count { it == contactName }
                    // A name that appears more than once in arrContactName marks a duplicate. The
                    // count compares untrimmed names, so 'Ann ' and 'ann' are counted separately.
                    if (count > 1) {
                        mSelectedContact.add(contact)
                    }
                }
            } else if (myfilterType.matchesResourceChecked(
                    mContext, R.string.by_number, true
                )
            ) {
                // Formatted numbers of contacts that have a non-zero headerIdDuplicate and a
                // non-empty number. phoneNumber must be non-null for these contacts.
                val mContactNo = ArrayList<String>()
                for (i in arrContactList.indices) {
                    // A zero headerIdDuplicate excludes the contact from number matching. This
                    // method never assigns that key.
                    if (arrContactList[i].contact!!.headerIdDuplicate == 0L) {
                        continue
                    }
                    if (arrContactList[i].contact!!.phoneNumber!!.length > 0) {
                        mContactNo.add(
                            InputUtils.formatPhoneNumber(
                                arrContactList[i].contact!!.phoneNumber,
                                prefs.country!!
                            )
                        )
                    }
                }
                // using HashSet to remove duplicates
                val uniqueArrLIst = HashSet(arrContactList)
                for (contact in uniqueArrLIst) {
                    contact.contact!!.selected = false
                    if (contact.contact!!.headerIdDuplicate == 0L) {
                        continue
                    }
                    if (contact.contact!!.phoneNumber!!.length > 0) {
                        // Formatted the same way as the list above, so both sides of the count
                        // compare alike.
                        val contactNumber =
                            InputUtils.formatPhoneNumber(
                                contact.contact!!.phoneNumber,
                                prefs.country!!
                            )
                        val count = mContactNo.count { it == contactNumber }
                        if (count > 1) {
                            mSelectedContact.add(contact)
                        }
                    }
                }
            }
            // The number branch never writes headerIdDuplicate, so grouping and sorting use
            // whatever key each contact already carries.
            contacts = mSelectedContact
        } else if (myfilterType.matchesResourceChecked(
                mContext, R.string.by_duplicate_email, true
            )
        ) {
            // Email duplicates. Each contact's groups entries are cast to Email2, and an address
            // counts as a duplicate when it appears more than once among all valid addresses.
            val arrContactList = AppController.instance.contacts
            val mSelectedContact =
                ArrayList<ContactWithRelations>()
            val mContactEmailIds = ArrayList<String>()
            val tempHm =
                ArrayMap<String?, Any?>()
            // Collects every valid address from every contact, duplicates included, so counting
            // gives the number of occurrences.
            for (contact in arrContactList) {
                if (contact.groups!!.size > 0) {
                    for (email in contact.groups!!) {
                        val tempEmail = email as Email2
                        if (InputUtils.isValidEmail(tempEmail.emailName)) {
                            mContactEmailIds.add(tempEmail.emailName)
                        }
                    }
                }
            }
            // Seeds one null entry per distinct address. A null value means no contact has been
            // recorded for that address yet.
            if (mContactEmailIds.isNotEmpty()) {
                for (email in mContactEmailIds) {
                    tempHm[email] = null
                }
            }
            for (contact in arrContactList) {
                if (contact.groups!!.size > 0) {
                    val mDuplicateEmailContact =
                        ArrayList<ContactWithRelations>()
                    // Addresses already handled for this contact are joined into this string. The
                    // contains check is a substring test on that joined text.
                    var duplicateEmailCheck = ""
                    for (emailStr in contact.groups!!) {
                        val tempEmail = emailStr as Email2
                        if (tempEmail.emailName!!.isNotEmpty()) {
                            if (!duplicateEmailCheck.contains(tempEmail.emailName)) {
                                duplicateEmailCheck = duplicateEmailCheck + emailStr.emailName + " ,"
                                val count =
                                    mContactEmailIds.count { it == tempEmail.emailName }
                                if (count > 1) {
                                    // The contact takes its headerEmailIdDuplicate from the
                                    // absolute hash of the first duplicated address it reaches,
                                    // and it joins its own list only once.
                                    if (!mDuplicateEmailContact
                                            .contains(contact)
                                    ) {
                                        val emailHashId = Math.abs(emailStr.emailName.hashCode()).toLong()
                                        contact.contact!!.headerEmailIdDuplicate = emailHashId
                                        mDuplicateEmailContact.add(contact)
                                    }
                                    // Example: A and B share x@y. A is processed first, so x@y
                                    // maps to [A]. B's list [B] then absorbs [A], and x@y maps to
                                    // [B, A]. The list belongs to the contact, so B's other shared
                                    // addresses map to the same list.
                                    if (tempHm[emailStr.emailName] == null) {
                                        tempHm.put(
                                            emailStr.emailName,
                                            mDuplicateEmailContact
                                        )
                                    } else {
                                        val storedValue =
                                            tempHm[emailStr.emailName] as ArrayList<ContactWithRelations>?
                                        mDuplicateEmailContact.addAll(storedValue!!)
                                        tempHm.put(
                                            emailStr.emailName,
                                            mDuplicateEmailContact
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only addresses with more than one contact recorded feed the result. A contact stored
            // under several addresses is added once per address.
            for ((_, value) in tempHm) {
                if (value != null) {
                    if ((value as ArrayList<ContactWithRelations>).size > 1) {
                        mSelectedContact.addAll(value)
                    }
                }
            }
            contacts = mSelectedContact
        }
        // The number and email views sort by their group key so that members of a group sit
        // together. All other filters sort by display name, ignoring case.
        if (myfilterType.matchesResourceChecked(
                mContext, R.string.by_number, true
            )
        ) {
            contacts.sortWith(
                Comparator { s: ContactWithRelations, s1: ContactWithRelations ->
                    compareByNumberKey(
                        s,
                        s1
                    )
                }
            )
        } else if (myfilterType.matchesResourceChecked(
                mContext, R.string.by_duplicate_email, true
            )
        ) {
            contacts.sortWith(
                Comparator { s: ContactWithRelations, s1: ContactWithRelations ->
                    compareByEmailKey(
                        s,
                        s1
                    )
                }
            )
        } else {
            contacts.sortWith(
                Comparator { s: ContactWithRelations, s1: ContactWithRelations ->
                    compareByName(
                        s,
                        s1
                    )
                }
            )
        }
        updateGroupedList(contacts)
    }

    /**
     * Groups the list into ContactGroup sections keyed by a lowercased field. mutableMapOf is a
     * LinkedHashMap, so the sections keep the sorted order of the list. The filter is compared
     * here with exact string equality, unlike the case-insensitive checks elsewhere, and an
     * unmatched filter falls back to name keys. Number sections use the raw phoneNumber rather
     * than the formatted one, and email sections use contact.email. Each key field must be
     * non-null.
     */
    fun updateGroupedList(arrContacts: ArrayList<ContactWithRelations>) {
        val contactSections =
            ArrayList<ContactGroup>()
        val tempFilter = filterType
        if (tempFilter == getString(R.string.duplicate_contacts)) {
            val map =
                mutableMapOf<String, ArrayList<ContactWithRelations>>()
            for (contact in arrContacts) {
                // Example: 'Ann' and 'ANN' both go under 'ann', which gives one section of two
                // contacts.
                val key = contact.contact!!.displayName!!.lowercase(Locale.getDefault())
                if (!map.containsKey(key)) {
                    map[key] = arrayListOf()
                }
                map[key]?.add(contact)
            }
            for ((key, value) in map) {
                val section =
                    ContactGroup()
                section.searchQuery = key
                section.contacts = ArrayList(value)
                contactSections.add(section)
            }
        } else if (tempFilter == getString(R.string.by_name)) {
            val map =
                mutableMapOf<String, ArrayList<ContactWithRelations>>()
            for (contact in arrContacts) {
                val key = contact.contact!!.displayName!!.lowercase(Locale.getDefault())
                if (!map.containsKey(key)) {
                    map[key] = arrayListOf()
                }
                map[key]?.add(contact)
            }
            for ((key, value) in map) {
                val section =
                    ContactGroup()
                section.searchQuery = key
                section.contacts = ArrayList(value)
                contactSections.add(section)
            }
        } else if (tempFilter == getString(R.string.by_number)) {
            val map =
                mutableMapOf<String, ArrayList<ContactWithRelations>>()
            for (contact in arrContacts) {
                // Keyed by the stored number as written, so two formats of one number form
                // separate sections.
                val key = contact.contact!!.phoneNumber!!.lowercase(Locale.getDefault())
                if (!map.containsKey(key)) {
                    map[key] = arrayListOf()
                }
                map[key]?.add(contact)
            }
            for ((key, value) in map) {
                val section =
                    ContactGroup()
                section.searchQuery = key
                section.contacts = ArrayList(value)
                contactSections.add(section)
            }
        } else if (tempFilter == getString(R.string.by_duplicate_email)) {
            val map =
                mutableMapOf<String, ArrayList<ContactWithRelations>>()
            for (contact in arrContacts) {
                val key = contact.contact!!.email!!.lowercase(Locale.getDefault())
                if (!map.containsKey(key)) {
                    map[key] = arrayListOf()
                }
                map[key]?.add(contact)
            }
            for ((key, value) in map) {
                val section =
                    ContactGroup()
                section.searchQuery = key
                section.contacts = ArrayList(value)
                contactSections.add(section)
            }
        } else {
            val map =
                mutableMapOf<String, ArrayList<ContactWithRelations>>()
            for (contact in arrContacts) {
                val key = contact.contact!!.displayName!!.lowercase(Locale.getDefault())
                if (!map.containsKey(key)) {
                    map[key] = arrayListOf()
                }
                map[key]?.add(contact)
            }
            for ((key, value) in map) {
                val section =
                    ContactGroup()
                section.searchQuery = key
                section.contacts = ArrayList(value)
                contactSections.add(section)
            }
        }
        // The layout manager and adapter are created only once. Later calls reuse them.
        if (binding.recyclerView.layoutManager == null) {
            val manager = StickyHeaderGridLayoutManager(1)
            binding.recyclerView.layoutManager = manager
        }
        // The first call passes the list and the sections to the adapter. Later calls replace only
        // the sections, then notify both the section-level change and the whole-list change.
        if (adapter == null) {
            adapter = DuplicateContactAdapter(
                mContext,
                arrContacts as ArrayList<ContactWithRelations?>,
                contactSections,
                filterType,
                this,
                this,
                this
            )
            binding.recyclerView.adapter = adapter
        } else {
            adapter!!.sections = contactSections
            adapter!!.notifyAllSectionsDataSetChanged()
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Each filter choice resets filterType and reloads. The choices expect the sort popup to have
     * been shown, because they dismiss it with !!.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.byNameTxt -> {
                filterType = mContext!!.resources.getString(R.string.by_name)
                loadDuplicates(filterType!!)
                popupWindow!!.dismiss()
            }

            R.id.byNumberTxt -> {
                filterType =
                    mContext!!.resources.getString(R.string.by_number)
                loadDuplicates(filterType!!)
                popupWindow!!.dismiss()
            }

            R.id.byDuplicateEmail -> {
                filterType =
                    mContext!!.resources.getString(R.string.by_duplicate_email)
                loadDuplicates(filterType!!)
                popupWindow!!.dismiss()
            }

            R.id.byInsideDuplicacy -> {
                filterType =
                    mContext!!.resources.getString(R.string.by_inside_duplicacy)
                loadDuplicates(filterType!!)
                popupWindow!!.dismiss()
            }

            // Builds the sort popup and shows it below anchorLayout. Its four text views send
            // their clicks back to this method, and a touch outside the popup dismisses it and is
            // consumed.
            R.id.accountImgBtn -> {
                val inflater =
                    getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popInflater =
                    DuplicateContactPopupBinding.inflate(layoutInflater)
                popupWindow = PopupWindow(
                    popInflater.root,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    true
                )
                popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow!!.isTouchable = true
                popupWindow!!.isOutsideTouchable = true
                // The height is reset to wrap content after construction, so the popup fills the
                // width but is only as tall as its content.
                popupWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popInflater.positiveText.setOnClickListener(this)
                popInflater.negativeText.setOnClickListener(this)
                popInflater.messageText.setOnClickListener(this)
                popInflater.titleText.setOnClickListener(this)
                popupWindow!!.setTouchInterceptor(View.OnTouchListener { v: View, event: MotionEvent ->
                    if (event.action == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow!!.dismiss()
                        return@OnTouchListener true
                    }
                    false
                }) // if touched anywhere outside popup
                popupWindow!!.contentView = popInflater.root
                // Displaying the popup below the anchor view
                popupWindow!!.showAsDropDown(anchorLayout)
            }

            // Shows the merge tip text in its own popup below tipAnchorLayout. Touches are passed
            // to AppDialogs.onPopupTouch.
            R.id.tipImgBtn -> {
                val context = mContext!!
                val tip =
                    mContext!!.resources.getString(R.string.merge_tip)
                val tipOffset = tipAnchorLayout!!
                val layoutInflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView =
                    layoutInflater.inflate(R.layout.tip_pop_up, null) as RelativeLayout
                val windowTip = PopupWindow(
                    popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true
                )
                windowTip.setBackgroundDrawable(BitmapDrawable())
                windowTip.isTouchable = true
                windowTip.isOutsideTouchable = true
                windowTip.height = ViewGroup.LayoutParams.WRAP_CONTENT
                val tipText = popupView.findViewById<View>(R.id.tipTxt) as TextView
                tipText.text = tip
                windowTip.setTouchInterceptor(View.OnTouchListener { v: View, event -> AppDialogs.onPopupTouch(windowTip, v, event) }) // if touched anywhere outside popup
                windowTip.contentView = popupView
                // Displaying the popup below the anchor view
                windowTip.showAsDropDown(tipOffset)
            }

            R.id.backImgBtn -> onBackPressed()
        }
    }

    /**
     * Order matters here. The binding must exist before loadDuplicates reaches updateGroupedList,
     * and mContext must be set before any filter comparison dereferences it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DuplicateContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        mContext = this
        // Without the typeKey extra, filterType stays null and the loadDuplicates call below fails
        // on its !!.
        if (intent != null) {
            if (intent.hasExtra(StoragePaths.typeKey)) {
                filterType = intent.getStringExtra(StoragePaths.typeKey)
            }
        }
        // The title receives the filter text but is then hidden.
        binding.containedList.titleText.text = filterType
        binding.containedList.titleText.visibility = View.GONE
        binding.headerLayout.setOnClickListener(this)
        binding.footerLayout.setOnClickListener(this)
        binding.containedList.menuButton.visibility = View.GONE
        binding.containedList.menuButton.setOnClickListener(this)
        binding.containedList.arrangeImgBtn.visibility = View.VISIBLE
        binding.containedList.arrangeImgBtn.setImageResource(R.drawable.icn_arrange)
        binding.containedList.arrangeImgBtn.setOnClickListener(this)
        binding.containedList.tipButton.visibility = View.VISIBLE
        binding.containedList.tipButton.setOnClickListener(this)
        binding.containedList.backButton.visibility = View.VISIBLE
        binding.containedList.backButton.setOnClickListener(this)
        binding.containedList.playButton.setOnClickListener(this)
        // The views below which the sort popup and the tip popup drop down.
        anchorLayout = findViewById<View>(R.id.viewAnchor) as RelativeLayout
        tipAnchorLayout = findViewById<View>(R.id.viewAnchorTip) as RelativeLayout

        // Get Phone and email duplicate contact
        loadDuplicates(filterType!!)
    }

    // Finds the lookup key of the contact named displayName that carries the given token row
    fun findLookupKey(displayName: String?, szToken: String): String {
        // Queries contacts whose names match displayName through the filter URI. For each one it
        // reads the data rows with the marker mime type and stops at the row whose data1 equals
        // szToken. szLookupKey keeps the key of the last contact read, so when no token matches,
        // the last matching contact's key is returned. When the name query finds nothing, an empty
        // string is returned.
        val uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, displayName)
        val resolver = contentResolver
        val idCursor = contentResolver.query(uri, null, null, null, null)
        var szLookupKey = ""
        var found = false
        // The loop ends either on a token match or when the name cursor runs out.
        do {
            if (!idCursor!!.moveToNext()) {
                break
            }
            val contactId = idCursor.getString(idCursor.getColumnIndex(ContactsContract.Contacts._ID))
            val name = idCursor.getString(idCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
            szLookupKey = idCursor.getString(idCursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY))
            Log.d("NewContact", "Searching token:" + contactId + " Name:" + name + " LookupKey:" + szLookupKey)
            // Reads only the rows with the custom mime type that insertMergedContact writes
            // together with the token.
            val dataCursor = resolver.query(
                ContactsContract.Data.CONTENT_URI, null,
                "contact_id = ? AND mimetype = ?",
                arrayOf(contactId, "vnd.android.cursor.item/mergedtoken"), null
            )
            while (true) {
                if (!dataCursor!!.moveToNext()) {
                    break
                }
                val token: String = dataCursor.getString(dataCursor.getColumnIndex("data1"))
                if (szToken.compareTo(token) == 0) {
                    Log.e("NewContact", "Target Token found: $token")
                    dataCursor.close()
                    found = true
                    break
                }
                Log.d("NewContact", "Another Token found: $token")
            }
            dataCursor.close()
        } while (!found)
        idCursor.close()
        if (found) {
            Log.d("NewContact", "Using szLookupKey:$szLookupKey")
        } else {
            Log.d("NewContact", "szLookupKey for token:$szToken Not found!")
        }
        // insertMergedContact treats an empty result as a merge that did not complete.
        return szLookupKey
    }

    /**
     * The body is empty, so these callbacks have no effect here.
     */
    override fun onKeyValueChanged(
        type: String,
        value: Int?
    ) {
    }

    /**
     * Helpers and merge steps that take the activity as a parameter instead of using it as their
     * receiver.
     */
    companion object {
        // Compares this filter type with the given string resource
        private fun String.matchesResourceChecked(context: Context?, resId: Int, ignoreCase: Boolean): Boolean {
            // context must be non-null. The comparison uses the resource string for the current
            // locale.
            return equals(context!!.resources.getString(resId), ignoreCase)
        }

        /**
         * Runs when Yes is pressed. It records today's date and the count, shows the progress bar,
         * builds the merged model on the io scheduler and writes it on the main thread.
         */
        private fun onMergeConfirmed(activity: DuplicateContactsActivity, todayCount: Int, view: View?) {
            val mnow = Calendar.getInstance()
            // Uses the same dd/MM/yyyy pattern that onAppListUpdated parses.
            val sd = SimpleDateFormat("dd/MM/yyyy")
            val strDate = sd.format(mnow.time)
            // Both values are saved before the merge starts, so they are recorded whether the
            // merge succeeds or fails.
            activity.prefs.editor.putString("DATE_MERGE_CONTACT", strDate).apply()
            activity.prefs.editor.putInt("COUNT_CONTACT_MERGE", todayCount).apply()

            // Merge the selected contacts into one new contact in the background
            val selected = activity.selectedContacts
            // Ref holders let the callbacks fill in values this method created. contactLookUpKey
            // ends up holding either the new contact's lookup key or an empty string.
            val lookUpKey =
                    Ref.ObjectRef<ArrayList<Any>>()
            lookUpKey.element = ArrayList()
            // Filled in place by mergeSelectedContacts and then read by insertMergedContact.
            // mFinalContactModel refers to the same object.
            val finalContactModel = ContactWithRelations()
            val contactLookUpKey =
                Ref.ObjectRef<String>()
            contactLookUpKey.element = ""
            val mFinalContactModel = finalContactModel
            activity.binding.progressBar.visibility = View.VISIBLE
            // mergeSelectedContacts runs on the subscribeOn scheduler, and insertMergedContact
            // receives the result on the main thread. Errors thrown in the background step are
            // logged, hide the progress bar and show a failure toast. This includes anything other
            // than FileNotFoundException raised while reading the photo.
            val observable = Observable.fromCallable {
                mergeSelectedContacts(activity, selected, finalContactModel)
            }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        insertMergedContact(contactLookUpKey, activity, mFinalContactModel, lookUpKey, it)
                    }, { throwable: Throwable ->
                        throwable.logThrowable()
                        activity.binding.progressBar.visibility = View.GONE
                        showMergeFailedToast(activity)
                    }
                )
            activity.addDisposable(observable)
        }

        /**
         * Has an empty body. The No button relies on its DismissOnClickListener wrapper.
         */
        private fun ignoreClick(it: View?) {}

        private fun Throwable.logThrowable() {
            printStackTrace()
        }

        /**
         * Orders by display name, ignoring case. Both contacts need a display name.
         */
        private fun compareByName(
            c1: ContactWithRelations,
            c2: ContactWithRelations
        ): Int {
            return c1.contact!!.displayName!!.compareTo(
                c2.contact!!.displayName!!, ignoreCase = true
            )
        }

        /**
         * Orders by the email group key so that the members of a group are adjacent.
         */
        private fun compareByEmailKey(
            c1: ContactWithRelations,
            c2: ContactWithRelations
        ): Int {
            return c1.contact!!.headerEmailIdDuplicate!!.compareTo(c2.contact!!.headerEmailIdDuplicate!!)
        }

        /**
         * Orders by the number group key so that the members of a group are adjacent.
         */
        private fun compareByNumberKey(
            t: ContactWithRelations,
            t1: ContactWithRelations
        ): Int {
            return t.contact!!.headerIdDuplicate!!.compareTo(
                t1.contact!!.headerIdDuplicate!!
            )
        }

        /**
         * Uses the same merge_failed text as showMergeFailedToast. It is shown when the merge ends
         * without a lookup key.
         */
        private fun showMergeNotDoneToast(activity: DuplicateContactsActivity) {
            Toast.makeText(
                activity.mContext!!,
                activity.mContext!!.resources.getString(R.string.merge_failed),
                Toast.LENGTH_SHORT
            ).show()
        }

        private fun showMergeSuccessToast(activity: DuplicateContactsActivity) {
            Toast.makeText(
                activity.mContext!!,
                activity.mContext!!.resources.getString(R.string.merge_successfully),
                Toast.LENGTH_SHORT
            ).show()
        }

        private fun showResolveSuccessToast(activity: DuplicateContactsActivity) {
            Toast.makeText(
                activity.mContext!!,
                activity.mContext!!.resources.getString(R.string.resolve_successfully),
                Toast.LENGTH_SHORT
            ).show()
        }

        private fun showMergeFailedToast(activity: DuplicateContactsActivity) {
            Toast.makeText(
                activity.mContext!!,
                activity.mContext!!.resources.getString(R.string.merge_failed),
                Toast.LENGTH_SHORT
            ).show()
        }

        private fun showResolveFailedToast(activity: DuplicateContactsActivity) {
            Toast.makeText(
                activity.mContext!!,
                activity.mContext!!.resources.getString(R.string.resolve_failed),
                Toast.LENGTH_SHORT
            ).show()
        }

        /**
         * Builds the merged model from selectedContact without touching the provider. The first
         * contact supplies the name ('#' when it has none), the phonetic name, the photo bytes and
         * the notes. Every contact adds its id, its sip address and each of its related lists. The
         * branches differ in how they remove repeats: by number skips website numbers already
         * taken, by email adds each primary email and skips addresses already taken, and by name
         * keeps everything. Any other filter produces a model with empty lists and an empty sip
         * address.
         */
        private fun mergeSelectedContacts(activity: DuplicateContactsActivity, selectedContact: ArrayList<ContactWithRelations>, finalContactModel: ContactWithRelations) {
            val mcontactId = ArrayList<String>()
            val mAllGroupId = ArrayList<Email2>()
            val mAllWebsites = ArrayList<Telephone2>()
            val allTags = ArrayList<String>()
            val finalContactsAddress = ArrayList<Address2>()
            val allNotes = ArrayList<Account2>()
            val instantMessageModelList = ArrayList<InstantMessage>()
            val finalContacts = ArrayList<Organization2>()
            val eventModelList = ArrayList<Event>()
            val relationshipModelList = ArrayList<Relationship>()
            // The branch value is every sip address joined with no separator: 'a' then 'b' gives
            // 'ab'.
            val mContactNumber: String =
            if (activity.filterType!!.matchesResourceChecked(
                        activity.mContext,
                        R.string.by_name, true
                    )
            ) {
                if (selectedContact.isNotEmpty()) {
                    // selectedContact[0] is the contact chosen in onCountChanged, which
                    // onAppListUpdated moved to the front.
                    finalContactModel.setName(selectedContact[0].contact!!.displayName ?: "#")
                    finalContactModel.setPhoneticName(selectedContact[0].contact!!.phoneticName)
                    if (!selectedContact[0].contact!!.photoUri.isNullOrBlank()) {
                        val selectedUri =
                            Uri.parse(
                                selectedContact[0].contact!!.photoUri
                            )
                        // Read the picture data into a byte array
                        var fd: InputStream? = null
                        try {
                            // When the file is missing, the merged contact has no photo data and
                            // the merge continues.
                            fd = activity.contentResolver.openInputStream(selectedUri)
                            val bytes = fd!!.use { FileHelper.INSTANCE.readBytes(it) }
                            finalContactModel.contact!!.photoData = bytes
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    // Notes come from the first contact only.
                    if (selectedContact[0].notes!!.size > 0) {
                        allNotes.addAll(selectedContact[0].notes!!)
                    }
                }
                var mNumber = ""
                for (i in selectedContact.indices) {
                    mcontactId.add(selectedContact[i].contact!!.contactId!!)
                    mNumber += selectedContact[i].contact!!.sipAddress
                    if (selectedContact[i].groups!!.size > 0) {
                        mAllGroupId.addAll(selectedContact[i].groups!!)
                    }
                    // Each contact's own phone number is added as a Telephone2 next to its website
                    // list. Repeats are removed at the end by distinctBy.
                    val groupModel =
                        Telephone2()
                    groupModel.phoneNumber = selectedContact[i].contact!!.phoneNumber
                    mAllWebsites.add(groupModel)
                    if (selectedContact[i].websites!!.size > 0) {
                        mAllWebsites.addAll(selectedContact[i].websites!!)
                    }
                    if (selectedContact[i].phones!!.size > 0) {
                        finalContactsAddress.addAll(selectedContact[i].phones!!)
                    }
                    if (!selectedContact[i].addresses.isNullOrEmpty()) {
                        finalContacts.addAll(selectedContact[i].addresses!!)
                    }
                    if (selectedContact[i].events!!.size > 0) {
                        eventModelList.addAll(selectedContact[i].events!!)
                    }
                    if (selectedContact[i].emails!!.size > 0) {
                        relationshipModelList.addAll(selectedContact[i].emails!!)
                    }
                    if (selectedContact[i].organizations!!.size > 0) {
                        instantMessageModelList.addAll(selectedContact[i].organizations!!)
                    }
                    allTags.addAll(selectedContact[i].tags!!)
                }
                mNumber
            } else if (activity.filterType!!.matchesResourceChecked(
                    activity.mContext,
                    R.string.by_number, true
                )
            ) {
                if (selectedContact.isNotEmpty()) {
                    finalContactModel.setName(selectedContact[0].contact!!.displayName ?: "#")
                    finalContactModel.setPhoneticName(selectedContact[0].contact!!.phoneticName)
                    if (!selectedContact[0].contact!!.photoUri.isNullOrEmpty()) {
                        val selectedUri =
                            Uri.parse(
                                selectedContact[0].contact!!.photoUri
                            )
                        // Read the picture data into a byte array
                        var fd: InputStream? = null
                        try {
                            fd = activity.contentResolver.openInputStream(selectedUri)
                            val bytes = fd!!.use { FileHelper.INSTANCE.readBytes(it) }
                            finalContactModel.contact!!.photoData = bytes
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    if (selectedContact[0].notes!!.size > 0) {
                        allNotes.addAll(selectedContact[0].notes!!)
                    }
                }
                var mNumber = ""
                // Numbers already taken are joined into this string. A website number whose text
                // already appears in it is not added again.
                var numberAppender = ", "
                for (i in selectedContact.indices) {
                    mcontactId.add(selectedContact[i].contact!!.contactId!!)
                    mNumber += selectedContact[i].contact!!.sipAddress
                    if (selectedContact[i].websites!!.size > 0) {
                        for (teleModel in selectedContact[i].websites!!) {
                            val newNumber = teleModel.phoneNumber!!
                            if (!numberAppender.contains(newNumber)) {
                                numberAppender = numberAppender + teleModel.phoneNumber + ", "
                                mAllWebsites.add(teleModel)
                            }
                        }
                    }
                    if (selectedContact[i].groups!!.size > 0) {
                        mAllGroupId.addAll(selectedContact[i].groups!!)
                    }
                    val telephoneModel =
                        Telephone2()
                    // The contact's own number is added without the check above. distinctBy
                    // removes the repeats later.
                    telephoneModel.phoneNumber = selectedContact[i].contact!!.phoneNumber
                    mAllWebsites.add(telephoneModel)
                    if (selectedContact[i].phones!!.size > 0) {
                        finalContactsAddress.addAll(selectedContact[i].phones!!)
                    }
                    if (selectedContact[i].addresses!!.size > 0) {
                        finalContacts.addAll(selectedContact[i].addresses!!)
                    }
                    if (selectedContact[i].events!!.size > 0) {
                        eventModelList.addAll(selectedContact[i].events!!)
                    }
                    if (selectedContact[i].emails!!.size > 0) {
                        relationshipModelList.addAll(selectedContact[i].emails!!)
                    }
                    if (selectedContact[i].organizations!!.size > 0) {
                        instantMessageModelList.addAll(selectedContact[i].organizations!!)
                    }
                    allTags.addAll(selectedContact[i].tags!!)
                }
                mNumber
            } else if (activity.filterType!!.matchesResourceChecked(
                    activity.mContext, R.string.by_duplicate_email, true
                )
            ) {
                if (selectedContact.isNotEmpty()) {
                    finalContactModel.setName(selectedContact[0].contact!!.displayName ?: "#")
                    finalContactModel.setPhoneticName(selectedContact[0].contact!!.phoneticName)
                    if (
                        !selectedContact[0].contact!!.photoUri.isNullOrEmpty()
                    ) {
                        val selectedUri =
                            Uri.parse(
                                selectedContact[0].contact!!.photoUri
                            )
                        // Read the picture data into a byte array
                        var fd: InputStream? = null
                        try {
                            fd = activity.contentResolver.openInputStream(selectedUri)
                            val bytes = fd!!.use { FileHelper.INSTANCE.readBytes(it) }
                            finalContactModel.contact!!.photoData = bytes
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    if (
                        selectedContact[0].notes!!.size > 0
                    ) {
                        allNotes.addAll(selectedContact[0].notes!!)
                    }
                }
                var mNumber = ""
                // Holds the joined addresses already taken. Group emails whose text already
                // appears in it are skipped.
                var numberAppender = ", "
                for (contactWithRelations in selectedContact) {
                    mcontactId.add(contactWithRelations.contact!!.contactId!!)
                    mNumber += contactWithRelations.contact!!.sipAddress
                    if (contactWithRelations.websites!!.size > 0) {
                        mAllWebsites.addAll(contactWithRelations.websites!!)
                    }
                    val telephoneModel =
                        Telephone2()
                    telephoneModel.phoneNumber = contactWithRelations.contact!!.phoneNumber
                    mAllWebsites.add(telephoneModel)
                    // The contact's primary email and its type are always added, even when the
                    // same address is also in its groups.
                    val primaryEmail =
                        Email2()
                    primaryEmail.emailName = contactWithRelations.contact!!.email
                    primaryEmail.emailType = contactWithRelations.contact!!.emailType
                    mAllGroupId.add(primaryEmail)
                    if (contactWithRelations.groups!!.size > 0) {
                        for (emailModel in contactWithRelations.groups!!) {
                            val newEmail = (emailModel as Email2).emailName!!
                            if (!numberAppender.contains(newEmail)) {
                                numberAppender = numberAppender + emailModel.emailName + ", "
                                mAllGroupId.add(emailModel)
                            }
                        }
                    }
                    if (contactWithRelations.phones!!.size > 0) {
                        finalContactsAddress.addAll(contactWithRelations.phones!!)
                    }
                    if (contactWithRelations.addresses!!.size > 0) {
                        finalContacts.addAll(contactWithRelations.addresses!!)
                    }
                    if (contactWithRelations.events!!.size > 0) {
                        eventModelList.addAll(contactWithRelations.events!!)
                    }
                    if (contactWithRelations.emails!!.size > 0) {
                        relationshipModelList.addAll(contactWithRelations.emails!!)
                    }
                    if (contactWithRelations.organizations!!.size > 0) {
                        instantMessageModelList.addAll(contactWithRelations.organizations!!)
                    }
                    allTags.addAll(contactWithRelations.tags!!)
                }
                mNumber
            } else {
                ""
            }
            // Holds the joined sip addresses. insertMergedContact writes them as one SipAddress
            // row.
            finalContactModel.contact!!.sipAddress = mContactNumber
            finalContactModel.setGroups(mAllGroupId)
            // Keeps the first Telephone2 for each phoneNumber: [111, 222, 111] becomes [111, 222].
            finalContactModel.setWebsites(mAllWebsites.distinctBy { it.phoneNumber })
            finalContactModel.setNotes(allNotes)
            finalContactModel.setPhones(finalContactsAddress)
            finalContactModel.setAddresses(finalContacts)
            finalContactModel.setEvents(eventModelList)
            finalContactModel.emails = relationshipModelList
            finalContactModel.setOrganizations(instantMessageModelList)
            finalContactModel.setTags(allTags)
            // Marks the result as a phone contact using StoragePaths.phoneContactKey.
            finalContactModel.setContactType(StoragePaths.phoneContactKey)
        }

        /**
         * Runs on the main thread with the model already built; mergedContact is the callable's
         * Unit result. It writes one raw contact with every collected row, tags it with a unique
         * token and deletes the merged raw contacts in the same batch. It then finds the new
         * contact's lookup key through that token. With a key it updates the app cache, the saved
         * JSON and the list; without one it shows the not-done toast. The progress bar is hidden
         * at the end on every path.
         */
        private fun insertMergedContact(contactLookUpKey: Ref.ObjectRef<String>, activity: DuplicateContactsActivity, finalContactModel: ContactWithRelations, lookUpKey: Ref.ObjectRef<ArrayList<Any>>, mergedContact: Unit) {
            val displayName = finalContactModel.contact!!.displayName
            val phoneticName = finalContactModel.contact!!.phoneticName
            val sipAddress = finalContactModel.contact!!.sipAddress
            val mWebsites = finalContactModel.websites
            val mGroup = finalContactModel.groups
            val tags = finalContactModel.tags
            val notes = finalContactModel.notes
            val mAddress = finalContactModel.phones
            val mAddresses = finalContactModel.addresses
            val events = finalContactModel.events
            val emails = finalContactModel.emails
            val organizations = finalContactModel.organizations
            val photoBytes = finalContactModel.contact!!.photoData
            try {
                val ops = ArrayList<ContentProviderOperation>()
                // rawContactId is 0, the index of the RawContacts insert. Every data row
                // back-references that insert's result to get the new raw contact id, so the
                // insert must stay first in ops.
                val rawContactId = ops.size
                // A null account type and name create the raw contact without an account.
                ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                        .build())
                ops.add(ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME, phoneticName)
                        .build())
                // The Telephone2 entries collected in websites are written as Phone rows. They
                // include each contact's own number as well as its website list, each number once.
                if (!mWebsites.isNullOrEmpty()) {
                    for (i in 0 until mWebsites.size) {
                        val groupModel =
                            mWebsites[i] as Telephone2
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                        .withValue(ContactsContract.CommonDataKinds.Phone.MIMETYPE,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, groupModel.phoneNumber)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, groupModel.phoneType)
                        .build())
                    }
                }
                // A null or empty photo adds no Photo row.
                if (photoBytes != null && photoBytes.isNotEmpty()) {
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photoBytes)
                        .build())
                }
                // Each groups entry is cast to Email2 and written as an Email row with its type.
                if (!mGroup.isNullOrEmpty()) {
                    for (i in 0 until mGroup.size) {
                        val emailGroup = mGroup[i] as Email2
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                        .withValue(ContactsContract.CommonDataKinds.Email.MIMETYPE,
                                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Email.DATA, emailGroup.emailName)
                        .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailGroup.emailType)
                        .build())
                    }
                }
                // This row is written even when sipAddress is empty.
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.SipAddress.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.SipAddress.SIP_ADDRESS, sipAddress)
                    .build())
                // Tags are written as Website URL rows, one row per tag.
                if (!tags.isNullOrEmpty()) {
                    for (tag in tags) {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Website.URL, tag)
                        .build())
                    }
                }
                // phones entries are written as StructuredPostal rows, with address.county filling
                // COUNTRY.
                if (!mAddress.isNullOrEmpty()) {
                    for (address in mAddress) {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                                    address.address)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POBOX,
                                    address.poBox)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                                    address.postCode)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,
                                    address.county)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY,
                                    address.city)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                                    address.addressType)
                            .build())
                    }
                }
                // addresses entries are cast to Organization2 and written as Organization rows
                // with company and title.
                if (!mAddresses.isNullOrEmpty()) {
                    for (o in mAddresses) {
                        val organization = o as Organization2
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY,
                                    organization.organizationName)
                            .withValue(ContactsContract.CommonDataKinds.Organization.TITLE,
                                    organization.organizationTitle)
                            .build())
                    }
                }
                // events entries are cast to Event and written with their start date and type.
                if (!events.isNullOrEmpty()) {
                    for (o in events) {
                        val event = o as Event
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, event.eventDate)
                            .withValue(ContactsContract.CommonDataKinds.Event.TYPE, event.eventType)
                            .build())
                    }
                }
                // emails entries are cast to Relationship and written as Relation rows.
                if (!emails.isNullOrEmpty()) {
                    for (o in emails) {
                        val relationship = o as Relationship
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Relation.NAME, relationship.relationName)
                            .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, relationship.relationType)
                            .build())
                    }
                }
                // organizations entries are cast to InstantMessage and written as Im rows.
                if (!organizations.isNullOrEmpty()) {
                    for (o in organizations) {
                        val instantMessage = o as InstantMessage
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Im.DATA, instantMessage.imName)
                            .withValue(ContactsContract.CommonDataKinds.Im.TYPE, instantMessage.imType)
                            .build())
                    }
                }
                // The token makes the new contact findable after the batch, because findLookupKey
                // matches it against data1 of the marker row. Milliseconds since the epoch make
                // the token vary from one merge to the next.
                val szToken = String.format("MERGED_TOKEN_%d", System.currentTimeMillis())
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            "vnd.android.cursor.item/mergedtoken")
                    .withValue(ContactsContract.Data.DATA1, szToken)
                    .build())
                // The merged contacts are deleted in this same batch, so they go only once the new
                // contact is written.
                for (selected in activity.selectedContacts) {
                    // Deletes by CONTACT_ID, so every raw contact of each selected contact is
                    // removed.
                    ops.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                        .withSelection(ContactsContract.RawContacts.CONTACT_ID + " = ?", arrayOf(selected.contact!!.contactId))
                        .build())
                }
                try {
                    val res = activity.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
                    // res[0] is the result of the RawContacts insert, which is the first
                    // operation.
                    if (res[0] != null) {
                        Log.d("addContact ", "URI added contact:" + res[0].uri)
                    }
                    // The key is found by display name and token rather than taken from the batch
                    // result.
                    contactLookUpKey.element = activity.findLookupKey(displayName, szToken)
                    Log.d("newContact",
                        "URI added contact:" + contactLookUpKey.element)
                } catch (e: RemoteException) {
                    // A provider failure leaves an empty key, which leads to the not-done toast
                    // below.
                    e.printStackTrace()
                    contactLookUpKey.element = ""
                } catch (e: OperationApplicationException) {
                    e.printStackTrace()
                    contactLookUpKey.element = ""
                }
            } catch (e: Exception) {
                // Any other exception is logged line by line and reported with a resolve or merge
                // failure toast, depending on the filter.
                val msg = e.message
                msg?.let { Log.w("UpdateContact", it) }
                for (ste in e.stackTrace) {
                    Log.w("UpdateContact", "\t$ste")
                }
                if (activity.filterType!!.matchesResourceChecked(
                        activity.mContext, R.string.by_inside_duplicacy, true
                    )
                ) {
                    activity.runOnUiThread { showResolveFailedToast(activity) }
                } else {
                    activity.runOnUiThread { showMergeFailedToast(activity) }
                }
                contactLookUpKey.element = ""
            }
            // A non-empty key means the batch was applied and the new contact was found.
            if (contactLookUpKey.element!!.isNotEmpty()) {
                lookUpKey.element.add(contactLookUpKey.element!!)
                finalContactModel.setLookUpKey(contactLookUpKey.element ?: "")
                // The cache swap depends on ContactWithRelations equality to remove the merged
                // members. The updated cache is then serialized to prefs under contact_json_data.
                AppController.instance.contacts.removeAll(
                    activity.selectedContacts
                )
                AppController.instance.contacts.add(finalContactModel)
                val jsonData = activity.prefs.saveContactData(
                    AppController.instance.contacts
                )
                activity.prefs.editor.putString("contact_json_data", jsonData).apply()
                // Removes the merged group from the shown list and rebuilds the sections.
                activity.contacts.removeAll(activity.selectedContacts)
                activity.updateGroupedList(activity.contacts)
                // The inside-duplicacy filter reports success as a resolve; all other filters
                // report it as a merge.
                if (activity.filterType!!.matchesResourceChecked(
                        activity.mContext, R.string.by_inside_duplicacy, true
                    )
                ) {
                    activity.runOnUiThread { showResolveSuccessToast(activity) }
                } else {
                    activity.runOnUiThread { showMergeSuccessToast(activity) }
                }
            } else {
                activity.runOnUiThread { showMergeNotDoneToast(activity) }
            }
            // Hidden on every path, whether the merge succeeded or not.
            activity.binding.progressBar.visibility = View.GONE
        }
    }

}
