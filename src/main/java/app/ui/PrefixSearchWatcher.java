/*
 * Text watcher that filters ContactListFragment.allContacts by display-name prefix as the user
 * types. A non-empty field sets isFiltering, rebuilds filteredContacts and shows it; an empty
 * field clears the flag and shows allContacts. This keeps toggleItem's position lookup matched to
 * the list on screen.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.model.ContactWithRelations;

public class PrefixSearchWatcher implements TextWatcher {

    public final ContactListFragment fragment;

    public final EditText searchBox;

    public PrefixSearchWatcher(ContactListFragment contactListFragment, EditText editText) {
        this.fragment = contactListFragment;
        this.searchBox = editText;
    }

    @Override
    public void afterTextChanged(Editable csq) {

    }

    @Override
    public void beforeTextChanged(CharSequence csq, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence csq, int start, int before, int count) {
        // Reads the EditText's own length and text; the callback arguments are not used.
        if (searchBox.length() != 0) {
            fragment.isFiltering = true;
            fragment.filteredContacts.clear();
            for (ContactWithRelations contactWithRelations : fragment.allContacts) {
                try {
                    // Matches a prefix, ignoring case, with the query trimmed: " jo" matches
                    // "John" but not "Bo Jo". A contact that throws, for example because of a null
                    // name, is printed and skipped.
                    if (contactWithRelations.contact.displayName.toLowerCase().startsWith(searchBox.getText().toString().toLowerCase().trim()))
                        fragment.filteredContacts.add(contactWithRelations);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fragment.showContacts(fragment.filteredContacts);
        } else {
            fragment.isFiltering = false;
            fragment.showContacts(fragment.allContacts);
        }
    }
}
