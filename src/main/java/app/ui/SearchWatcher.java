/*
 * Text watcher that filters AllContactsFragment.selectedContacts by display-name prefix as the
 * user types. A non-empty field sets searching, rebuilds visibleContacts and refreshes the adapter
 * with it. An empty field clears searching and shows selectedContacts again.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.model.ContactWithRelations;

public class SearchWatcher implements TextWatcher {
    public final AllContactsFragment fragment;
    public final EditText searchBox;

    public SearchWatcher(AllContactsFragment allContactsFragment, EditText editText) {
        this.fragment = allContactsFragment;
        this.searchBox = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the EditText itself, not the callback's charSequence.
        if (this.searchBox.length() != 0) {
            fragment.searching = true;
            fragment.visibleContacts.clear();
            for (ContactWithRelations contactWithRelations : fragment.selectedContacts) {
                try {
                    // Matches a prefix, ignoring case, against the trimmed query: "an " matches
                    // "Anna" but not "Dan". A contact that throws is printed and left out.
                    if (contactWithRelations.contact.displayName.toLowerCase().startsWith(this.searchBox.getText().toString().toLowerCase().trim()))
                        fragment.visibleContacts.add(contactWithRelations);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fragment.refreshAdapter(fragment.visibleContacts);
        } else {
            fragment.searching = false;
            fragment.refreshAdapter(fragment.selectedContacts);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
