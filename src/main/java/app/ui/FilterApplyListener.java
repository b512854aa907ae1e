/*
 * Applies the account filters chosen in the dialog to the fragment's contact list, redraws the
 * list with the result and closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.data.entity2.Account2;
import app.device.util.StoragePaths;
import app.model.ContactWithRelations;

import java.util.ArrayList;

/**
 * Clicking the filter (apply) button fires a filter action
 */
public class FilterApplyListener implements View.OnClickListener {

    public final AllContactsFragment filterFragment;
    public final Dialog dialog;

    public FilterApplyListener(AllContactsFragment filterFragment, Dialog dialog) {
        this.filterFragment = filterFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        filterFragment.multiSelectFilter = false;
        AllContactsFragment filterFragment_ = this.filterFragment;

        ArrayList<ContactWithRelations> filteredContactDatas_ = new ArrayList<>();
        // An empty selection skips filtering and only redraws the current selectedContacts. A
        // selection containing "All" hands the work to filterAndSortContacts instead.
        if (!filterFragment_.selectedFilters.isEmpty()) {
            if (!filterFragment_.selectedFilters.contains("All")) {
                if (!filterFragment_.allContacts.isEmpty()) {
                    for (ContactWithRelations contactData : filterFragment_.allContacts) {
                        if ((!contactData.notes.isEmpty())) {
                            for (Account2 audioFile : contactData.notes) {
                                if (filterFragment_.selectedFilters.contains(audioFile.accountName)) {
                                    // A contact is kept only if one of its accounts is selected
                                    // and its type equals the SIM key, ignoring case. The contains
                                    // check stops a second add when several accounts match.
                                    // Example: with filters {X}, a SIM contact with accounts X and
                                    // Y is added once, and a non-SIM contact with X is skipped.
                                    if (contactData.contact.contactType.equalsIgnoreCase(StoragePaths.simContactKey)
                                            && !filteredContactDatas_.contains(contactData) ) {
                                        filteredContactDatas_.add(contactData);
                                    }

                                }
                            }
                        }
                    }
                }
                // selectedContacts is replaced by the new list even when allContacts is empty,
                // which leaves it empty.
                filterFragment_.selectedContacts = filteredContactDatas_;
            } else {
                filterFragment_.filterAndSortContacts();
            }
        }
        // The redraw and dismiss run on every path, including an empty filter selection.
        filterFragment_.refreshAdapter(filterFragment_.selectedContacts);
        dialog.dismiss();
    }
}
