/*
 * Text watcher that runs a case-insensitive substring search over the fragment's contacts on every
 * edit. While the field has text, it switches the fragment into search mode, rebuilds getItems()
 * from the matches and shows them. When the field is empty, it leaves search mode and shows the
 * full contacts list again. The afterTextChanged and beforeTextChanged callbacks only check that
 * their argument is not null.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.model.ContactWithRelations;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ContactFilterWatcher implements TextWatcher {
    public final EditText editText;

    public final ContactsFragment fragment;

    public ContactFilterWatcher(EditText editText, ContactsFragment contactsFragment) {
        this.editText = editText;
        this.fragment = contactsFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        // It reads the EditText's own length and text, not the callback's charSequence.
        if (this.editText.length() != 0) {
            this.fragment.setContactSearch(true);
            // items is cleared on every keystroke, so it only ever holds the matches for the
            // current query.
            this.fragment.getItems().clear();
            for (ContactWithRelations contactWithRelations : this.fragment.contacts) {
                // If one contact fails, for example because its displayName is null, the error is
                // printed and that contact is left out, and the loop goes on with the next
                // contact.
                try {
                    String name = contactWithRelations.contact.displayName;
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String lowerName = name.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
                    String query = this.editText.getText().toString();
                    Locale queryLocale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(queryLocale, "getDefault()");
                    query = query.toLowerCase(queryLocale);
                    Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).toLowerCase(locale)");
                    // Trim characters up to and including the space from both ends of the query
                    int end = query.length() - 1;
                    boolean startFound = false;
                    int startIndex = 0;
                    // The loop first advances startIndex past the leading blanks. Once a non-blank
                    // character is found, it moves end back past the trailing blanks, and it stops
                    // at the first non-blank character from the end.
                    while (startIndex <= end) {
                        // The startFound flag decides which end is tested: startIndex before the
                        // first non-blank character is found, end after.
                        boolean isWhitespace = Intrinsics.compare((int) query.charAt(startFound ? end : startIndex), 32) <= 0;
                        if (!startFound) {
                            if (isWhitespace) {
                                ++startIndex;
                                continue;
                            }
                            startFound = true;
                            continue;
                        }
                        if (isWhitespace) {
                            --end;
                            continue;
                        }
                        break;
                    }
                    // Trimming "  bob " gives startIndex 2 and end 4, so the query becomes "bob".
                    // A query of only blanks, such as "  ", ends with startIndex past end and
                    // yields "", which every name contains, so every contact matches. Both sides
                    // are already lowercased, so the case-sensitive contains is enough.
                    if (StringsKt.contains(lowerName, query.subSequence(startIndex, end + 1).toString(), false)) {
                        this.fragment.getItems().add(contactWithRelations);
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            ContactsFragment contactsFragment = this.fragment;
            contactsFragment.updateAdapter(contactsFragment.getItems());
            return;
        }
        // An empty field ends search mode, and the unfiltered list is shown again.
        this.fragment.setContactSearch(false);
        ContactsFragment contactsFragment = this.fragment;
        contactsFragment.updateAdapter(contactsFragment.contacts);
    }
}
