/*
 * Shows duplicate contacts as a sticky-header grid, with one section per ContactGroup and that
 * group's contacts as its items. Header binding uses the sort key to pick the header text, a group
 * id and whether the merge button shows; the key is compared case-insensitively against localized
 * strings. Item binding fills in the name, initial, phone numbers and emails, and shows the
 * selection marker and the inside-duplicacy background. Item clicks, long clicks and merge clicks
 * map the clicked adapter position back to a section and offset, then report the contact's index
 * in the flat contacts list through the callbacks. Each view holder is built by looking up every
 * required child view, and a missing one ends in an exception that names it.
 */
package app.ui.adapter

import android.content.Context
import android.os.Build
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import landatro.device.manager.pro.R

import de.hdodenhof.circleimageview.CircleImageView

import app.files.listeners.OnAppListUpdateListener
import app.files.listeners.OnCountChangedListener
import app.files.listeners.OnStringIntegerListener
import app.model.ContactGroup
import app.model.ContactWithRelations
import app.ui.binding.ContactItemBinding2
import app.ui.binding.HeaderBinding2
import app.device.util.DeviceUtils
import app.util.time.AppUtils

/**
 * Two lists are held: sections defines everything shown, while contacts is used only to turn a
 * clicked contact into its index via indexOf. indexOf uses equals, returns the first match, and
 * returns -1 when the contact is not in contacts. Both lists and sortKey are var, so the code
 * reads whatever they hold at bind or click time.
 */
class DuplicateContactAdapter(
    val context: Context?,
    var contacts: ArrayList<ContactWithRelations?>,
    var sections: ArrayList<ContactGroup>,
    var sortKey: String?,
    val clickListener: OnCountChangedListener,
    val positionListener: OnStringIntegerListener,
    val headerClickListener: OnAppListUpdateListener
) :
    com.codewaves.stickyheadergrid.StickyHeaderGridAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getSectionCount(): Int {
        return sections?.size ?: 0
    }

    /**
     * A section's item count is the size of its contacts list; section must be a valid index into
     * sections.
     */
    override fun getSectionItemCount(section: Int): Int {
        return sections[section].contacts.size
    }

    override fun onBindHeaderViewHolder(holder: com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.HeaderViewHolder, section: Int) {
        if (holder is DuplicateContactAdapter.HeaderViewHolder) {
            // The local name shadows the section index parameter, so from here on section is the
            // ContactGroup. The click listener below looks its group up again from the holder
            // position instead of using this value.
            val section = sections[section]
            // Stays -1 unless the sort is by number, by name or by email, so the default branch
            // passes -1 to the header listener.
            var id = -1L;
            // The three sort branches differ only in which header id field of the first contact
            // they read. Each reads contacts[0], so in these sorts every section must hold at
            // least one contact.
            if (sortKey.equals(context?.getString(R.string.by_number), ignoreCase = true)) {
                // The merge button appears only when the group has at least one selected contact;
                // for example, selected flags false and true give a visible button.
                if (hasFlaggedItems(section.contacts)) {
                    holder.binding.mergeNowTxt.visibility = View.VISIBLE
                } else {
                    holder.binding.mergeNowTxt.visibility = View.GONE
                }
                id = section.contacts.get(0).contact.headerIdDuplicate
                holder.binding.headerTxt.text = section.searchQuery
                holder.binding.headerIdTxt.text = section.searchQuery
            } else if (sortKey.equals(context?.getString(R.string.by_name), ignoreCase = true)) {
                if (hasFlaggedItems(section.contacts)) {
                    holder.binding.mergeNowTxt.visibility = View.VISIBLE
                } else {
                    holder.binding.mergeNowTxt.visibility = View.GONE
                }
                id = section.contacts.get(0).contact.headerId
                holder.binding.headerTxt.text = section.searchQuery
                holder.binding.headerIdTxt.text = section.searchQuery
            } else if (sortKey.equals(context?.getString(R.string.by_duplicate_email), ignoreCase = true)) {
                if (hasFlaggedItems(section.contacts)) {
                    holder.binding.mergeNowTxt.visibility = View.VISIBLE
                } else {
                    holder.binding.mergeNowTxt.visibility = View.GONE
                }
                id = section.contacts.get(0).contact.headerEmailIdDuplicate
                holder.binding.headerTxt.text = section.searchQuery
                holder.binding.headerIdTxt.text = section.searchQuery
            } else {
                // Any other sort shows only an initial badge: the first character of searchQuery,
                // such as "J" for "John", or "#" when the query is empty. headerTxt is not set in
                // this branch.
                if (section.searchQuery.isNotEmpty())
                    holder.binding.headerIdTxt.text = "${section.searchQuery.toCharArray()[0]}"
                else holder.binding.headerIdTxt.text = "#"
            }
            // id is captured at bind time, but the contacts list is looked up at click time from
            // bindingAdapterPosition. The callback therefore gets the group the header currently
            // sits over, together with the id from its last bind.
            holder.binding.mergeNowTxt.setOnClickListener {
                headerClickListener.onAppListUpdated(
                    sections[getAdapterPositionSection(holder.bindingAdapterPosition)].contacts,id
                )
            }
        }
    }

    override fun onBindItemViewHolder(holder: com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.ItemViewHolder, section: Int, position: Int) {
        if (holder is DuplicateContactAdapter.ItemViewHolder) {
            // position is used as the offset inside the section, not as an adapter position.
            val contact = sections.get(section).contacts[position]
            holder.binding.nameTv.text = contact.contact.displayName

            // The background behind the name shows only in the inside-duplicacy sort and is hidden
            // in every other sort, so a recycled row never keeps its previous state.
            if (sortKey.equals(context?.getString(R.string.by_inside_duplicacy), ignoreCase = true)) {
                holder.binding.nameBgRel.visibility = View.VISIBLE
            } else {
                holder.binding.nameBgRel.visibility = View.GONE
            }
            if (contact.contact.displayName.isNotEmpty())
                holder.binding.firstNameTxt.text = "${contact.contact.displayName.toCharArray()[0]}"
            else holder.binding.firstNameTxt.text = "#"

            // primaryLin marks a selected contact; the same selected flag also drives the header
            // merge button through hasFlaggedItems.
            if (contact.contact.selected) {
                holder.binding.primaryLin.visibility = View.VISIBLE
            } else {
                holder.binding.primaryLin.visibility = View.GONE
            }

            // The entries of websites supply the phone numbers shown here. With two or more, each
            // number is followed by an HTML line break, so 111 and 222 become "111<br>222<br>" and
            // show one per line. A single number is passed without a break.
            if (contact.websites.isNotEmpty()) {
                holder.binding.phoneTv.visibility = View.VISIBLE
                if (contact.websites.size > 1) {
                    val builder = StringBuilder()
                    for (phoneNumber in contact.websites) {
                        builder.append(phoneNumber.phoneNumber).append("<br>")
                    }
                    val numbers = builder.toString()
                    // The mode flag is passed only on Android N (API 24) and later, where the
                    // flag-taking HTML call exists; older versions use the call without a flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        AppUtils.setHtmlText(DeviceUtils, numbers, FROM_HTML_MODE_LEGACY,holder.binding.phoneTv)
                    } else {
                        AppUtils.setHtmlTextSimple(DeviceUtils, numbers,holder.binding.phoneTv)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        AppUtils.setHtmlText(
                            DeviceUtils,
                            contact.websites.get(0).phoneNumber,
                            FROM_HTML_MODE_LEGACY,holder.binding.phoneTv
                        )
                    } else {
                        AppUtils.setHtmlTextSimple(
                            DeviceUtils,
                            contact.websites.get(0).phoneNumber,
                            holder.binding.phoneTv
                        )
                    }
                }
            } else {
                holder.binding.phoneTv.visibility = View.GONE
            }

            // Emails follow the same pattern as phone numbers: emailName is taken from each entry
            // in groups, and the view is hidden when there are none.
            if (contact.groups.isNotEmpty()) {
                holder.binding.emailTv.visibility = View.VISIBLE

                if (contact.groups.size > 1) {
                    val builder = StringBuilder()
                    for (group in contact.groups) {
                        builder.append(group.emailName).append("<br>")
                    }
                    val emails = builder.toString()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        AppUtils.setHtmlText(DeviceUtils, emails, FROM_HTML_MODE_LEGACY,holder.binding.emailTv)

                    } else {
                        AppUtils.setHtmlTextSimple(DeviceUtils,emails,holder.binding.emailTv)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        AppUtils.setHtmlText(DeviceUtils,contact.groups.get(0).emailName,
                            FROM_HTML_MODE_LEGACY,holder.binding.emailTv)
                    } else {
                        AppUtils.setHtmlTextSimple(DeviceUtils,contact.groups.get(0).emailName,holder.binding.emailTv)
                    }
                }
            } else {
                holder.binding.emailTv.visibility = View.GONE
            }

            // The row's root view is stored as the tag of the resolve area before the merge
            // listener is attached.
            holder.binding.resolveRel.tag = holder.itemView
            // The listeners are created once per holder and only reattached here. They find their
            // contact at click time from the holder's adapter position, so a recycled holder
            // reports the contact it currently shows.
            holder.binding.resolveRel.setOnClickListener(holder.mergeClickListener)
            holder.itemView.setOnClickListener(holder.itemClickListener)
            holder.itemView.setOnLongClickListener(holder.longClickListener)
        }
    }

    /**
     * Each required child is looked up in order, and missingId is moved on just before each
     * lookup; if headerTxt is absent, for example, the exception names headerTxt. The root view
     * must be a LinearLayout for the cast to succeed.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.HeaderViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.contact_list_header_item, parent, false)
        // Each lookup records its id so a missing view can be named in the exception
        var missingId = R.id.headerIdTxt
        val headerIdTxt = view.findViewById<TextView>(R.id.headerIdTxt)
        if (headerIdTxt != null) {
            missingId = R.id.headerTxt
            val headerTxt = view.findViewById<TextView>(R.id.headerTxt)
            if (headerTxt != null) {
                missingId = R.id.mergeNowTxt
                val mergeNowTxt = view.findViewById<TextView>(R.id.mergeNowTxt)
                if (mergeNowTxt != null) {
                    return HeaderViewHolder(
                        HeaderBinding2(
                            view as LinearLayout,
                            headerIdTxt,
                            headerTxt,
                            mergeNowTxt
                        )
                    )
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * This uses the same nested lookup as the header, over ten child views in order. The first
     * view not found is the one named in the exception, and the binding receives all of them only
     * when every lookup succeeds.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.duplicate_contact_list_item, parent, false)
        // Each lookup records its id so a missing view can be named in the exception
        var missingId = R.id.emailTv
        val emailTv = view.findViewById<TextView>(R.id.emailTv)
        if (emailTv != null) {
            missingId = R.id.firstNameTxt
            val firstNameTxt = view.findViewById<TextView>(R.id.firstNameTxt)
            if (firstNameTxt != null) {
                missingId = R.id.nameBgRel
                val nameBgRel = view.findViewById<RelativeLayout>(R.id.nameBgRel)
                if (nameBgRel != null) {
                    missingId = R.id.nameImgRel
                    val nameImgRel = view.findViewById<RelativeLayout>(R.id.nameImgRel)
                    if (nameImgRel != null) {
                        missingId = R.id.nameTv
                        val nameTv = view.findViewById<TextView>(R.id.nameTv)
                        if (nameTv != null) {
                            missingId = R.id.phoneTv
                            val phoneTv = view.findViewById<TextView>(R.id.phoneTv)
                            if (phoneTv != null) {
                                missingId = R.id.primaryLin
                                val primaryLin = view.findViewById<LinearLayout>(R.id.primaryLin)
                                if (primaryLin != null) {
                                    missingId = R.id.resolveRel
                                    val resolveRel = view.findViewById<RelativeLayout>(R.id.resolveRel)
                                    if (resolveRel != null) {
                                        missingId = R.id.resolveTxt
                                        val resolveTxt = view.findViewById<TextView>(R.id.resolveTxt)
                                        if (resolveTxt != null) {
                                            missingId = R.id.userImg
                                            val userImg = view.findViewById<CircleImageView>(R.id.userImg)
                                            if (userImg != null) {
                                                return ItemViewHolder(
                                                    ContactItemBinding2(
                                                        view as LinearLayout,
                                                        emailTv,
                                                        firstNameTxt,
                                                        nameBgRel,
                                                        nameImgRel,
                                                        nameTv,
                                                        phoneTv,
                                                        primaryLin,
                                                        resolveRel,
                                                        resolveTxt,
                                                        userImg
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    inner class HeaderViewHolder(val binding: HeaderBinding2) : com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.HeaderViewHolder(binding.root) {
    }

    /**
     * The class is inner so that its listeners can read the adapter's sections, contacts and
     * callbacks and call the grid adapter's position helpers.
     */
    inner class ItemViewHolder(val binding: ContactItemBinding2) : com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.ItemViewHolder(binding.root) {
        val mergeClickListener = View.OnClickListener { view ->
            try {
                (view.tag as ItemViewHolder).position
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The adapter position is mapped to a section index and then to the offset inside that
            // section to fetch the clicked contact. Its flat index is reported under the key
            // "resolve".
            val section = sections.get(getAdapterPositionSection(adapterPosition))
            val contact = section.contacts[getItemSectionOffset(getAdapterPositionSection(adapterPosition), adapterPosition)]
            positionListener.onKeyValueChanged("resolve", contacts.indexOf(contact))
        }

        val itemClickListener: View.OnClickListener = View.OnClickListener { view ->
            val section = sections.get(getAdapterPositionSection(adapterPosition))
            val contact = section.contacts[getItemSectionOffset(getAdapterPositionSection(adapterPosition), adapterPosition)]
            // This reports the flat index, which is -1 when contacts does not hold the contact
            // shown.
            clickListener.onCountChanged(contacts.indexOf(contact))
        }

        val longClickListener: View.OnLongClickListener = View.OnLongClickListener { view ->
            val section = sections.get(getAdapterPositionSection(adapterPosition))
            val contact = section.contacts[getItemSectionOffset(getAdapterPositionSection(adapterPosition), adapterPosition)]
            positionListener.onKeyValueChanged("longpress", contacts.indexOf(contact))
            // Returning false leaves the long press unconsumed, so Android can still deliver the
            // normal click on release. That runs itemClickListener after the "longpress" report.
            false
        }
    }

    /**
     * Returns true when any contact in the list has selected set; an empty list gives false.
     */
    fun hasFlaggedItems(arr: ArrayList<ContactWithRelations>): Boolean {
        return !arr.filter { it.contact.selected }.isEmpty()
    }
}
