package app.async.tasks;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.ContactWithRelations;
import landatro.device.manager.activity.ExportContactsActivity;

/**
 * Search field of ExportContactsActivity: non-empty text keeps the contacts whose name starts with
 * it (case-insensitive, trimmed) in filteredContactItems and shows them; empty text shows all.
 */
public class ExportContactsSearchWatcher implements TextWatcher {

    public final ExportContactsActivity activity;

    public ExportContactsSearchWatcher(ExportContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String query = String.valueOf(charSequence).toLowerCase().trim();
        if (query.length() != 0) {
            activity.isSearchActive = true;
            activity.filteredContactItems.clear();
            for (ContactWithRelations contact : activity.contactItems) {
                if (contact.contact.displayName.toLowerCase().startsWith(query)) {
                    activity.filteredContactItems.add(contact);
                }
            }
            activity.updateAdapter(activity.filteredContactItems);
        } else {
            activity.isSearchActive = false;
            activity.updateAdapter(activity.contactItems);
        }
    }
}
