/*
 * Live contact search. An empty field restores the owner's full list. Otherwise it collects into
 * searchResults the contacts whose display name starts with the typed text, ignoring case, and
 * shows them; searching records which of the two lists is shown.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.model.ContactWithRelations;

public class ContactsSearchTextWatcher implements TextWatcher {

    public final ContactsFragment2 owner;
    public final EditText searchField;

    public ContactsSearchTextWatcher(ContactsFragment2 b, EditText editText) {
        owner = b;
        searchField = editText;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (searchField.length() == 0) {
            owner.searching = false;
            owner.showFilteredContacts(owner.contacts);
            return;
        }

        owner.searching = true;
        // Cleared on every change so that results from the previous keystroke do not pile up.
        owner.searchResults.clear();

        for (ContactWithRelations contact : owner.contacts) {
            try {
                // The query is trimmed but the field length is not, so spaces alone give an empty
                // prefix that matches every name; "ann" matches "Anna". A null name throws, and
                // the catch skips that contact.
                if (contact.contact.displayName.toLowerCase()
                        .startsWith(searchField.getText()
                                .toString()
                                .toLowerCase()
                                .trim()))
                    owner.searchResults.add(contact);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        owner.showFilteredContacts(owner.searchResults);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
