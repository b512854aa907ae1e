/*
 * Handles the result of a contact load as a Kotlin one-argument function. It stores the list in
 * the ContactsFragment, clears each contact's selected mark, sorts by name, shows or hides the
 * empty text and styles the fast-scroll index bar. It then looks up the bottom bar, search and
 * select-all views in the host activity, rebuilds selectedContacts from the shared AppController,
 * and finally passes the sorted list to updateAdapter.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;

import app.model.ContactWithRelations;
import app.model.TextFlag;
import app.ui.binding.ContactFragmentBinding;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Extends Kotlin's Lambda with arity 1, so it can be passed wherever a Function1 callback is
 * expected; the fragment it updates is fixed at construction.
 */
public final class ContactsLoadCallback extends Lambda implements Function1 {

    public final ContactsFragment fragment;

    public ContactsLoadCallback(ContactsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // Orders contacts by name, ignoring case.
    public static final int compareByName(ContactWithRelations first, ContactWithRelations second) {
        if (first != null && second != null) {
            return StringsKt.compareTo(first.contact.displayName, second.contact.displayName, true);
        }
        return 1;
    }

    @Override public Object invoke(Object result) {
        List contactModels = (List) result;
        // A detached fragment has no activity, so all work is skipped; this also keeps the later
        // requireActivity calls from throwing.
        if (this.fragment.getActivity() != null) {
            ContactsFragment contactsFragment = this.fragment;
            contactsFragment.setContacts(contactModels);
            // Everything below works on the fragment's contacts field as read after setContacts,
            // not on the raw result; if that field is null, nothing further runs, including
            // updateAdapter.
            List<ContactWithRelations> contacts = contactsFragment.contacts;
            if (contacts != null) {
                for (ContactWithRelations contact : contacts) {
                    // Null entries are skipped, and each loaded contact starts unselected.
                    if (contact != null) {
                        contact.contact.selected = false;
                    }
                }
                if (!contactsFragment.contacts.isEmpty()) {
                    ContactFragmentBinding binding = contactsFragment.binding;
                    TextView textView = binding != null ? binding.emptyText : null;
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                    // The sort ignores case, so the names Bob, alice and Carl come out as alice,
                    // Bob, Carl.
                    Collections.sort(contactsFragment.contacts, ContactsLoadCallback::compareByName);
                } else {
                    ContactFragmentBinding binding = contactsFragment.binding;
                    TextView textView = binding != null ? binding.emptyText : null;
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                }
                // The fragment's selection state resets to none, matching the cleared marks above.
                contactsFragment.hasSelection = false;
                ContactFragmentBinding binding2 = contactsFragment.binding;
                if (binding2 != null) {
                    // Gives a white bar with black letters; each setter runs only when both the
                    // binding and its list view exist.
                    IndexFastScrollRecyclerView indexFastScrollRecyclerView = binding2.contactList;
                    if (indexFastScrollRecyclerView != null) {
                        indexFastScrollRecyclerView.setIndexBarColor("#FFFFFF");
                    }
                }
                ContactFragmentBinding binding3 = contactsFragment.binding;
                if (binding3 != null) {
                    IndexFastScrollRecyclerView indexFastScrollRecyclerView2 = binding3.contactList;
                    if (indexFastScrollRecyclerView2 != null) {
                        indexFastScrollRecyclerView2.setIndexBarTextColor("#000000");
                    }
                }

                // These views are found in the activity's layout rather than the fragment's, so
                // the activity must hold these ids; findViewById returns null for an id it lacks.
                contactsFragment.rltBottomBar = (RelativeLayout) contactsFragment.requireActivity().findViewById(R.id.deleteExportRel);
                contactsFragment.txtSearch = (EditText) contactsFragment.requireActivity().findViewById(R.id.searchTxt);
                contactsFragment.layoutSearch = (LinearLayout) contactsFragment.requireActivity().findViewById(R.id.searchPanelLin);
                contactsFragment.chkSelectAll = (CheckBox) contactsFragment.requireActivity().findViewById(R.id.selectDeselectChkBox);
                contactsFragment.txtTitle = (TextView) contactsFragment.requireActivity().findViewById(R.id.selectDoneTxt);
                // Emptied first so entries from an earlier load don't remain, then refilled with
                // the text of every TextFlag in AppController's audioFiles list.
                contactsFragment.selectedContacts.clear();
                Iterator it = AppController.ensureInstance().audioFiles.iterator();
                while (it.hasNext()) {
                    contactsFragment.selectedContacts.add(((TextFlag) it.next()).text);
                }
                contactsFragment.updateAdapter(contactsFragment.contacts);
            }
        }
        // Function1 must return an object; Unit marks that there is no result.
        return Unit.INSTANCE;
    }
}
