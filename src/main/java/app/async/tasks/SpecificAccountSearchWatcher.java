package app.async.tasks;

import android.text.Editable;
import android.text.TextWatcher;

import landatro.device.manager.activity.SpecificAccountContactsActivity;

import app.model.ContactWithRelations;

/**
 * Файл: SpecificAccountSearchWatcher.java
 * Назначение: Слушает изменения в поле поиска SpecificAccountContactsActivity:
 *             если поле не пустое — фильтрует contacts по имени (в нижнем регистре,
 *             с trim()) и показывает только совпавшие; если пустое — восстанавливает
 *             полный список через setupAdapter(contacts).
 */
public class SpecificAccountSearchWatcher implements TextWatcher {

    /**
     * The activity's contacts, filteredContacts and isSearching are read and replaced on every
     * edit.
     */
    public final SpecificAccountContactsActivity activity;    // активность, чьи contacts/filteredContacts/isSearching обновляются

    /** Конструктор — сохраняет ссылку на активность */
    public SpecificAccountSearchWatcher(SpecificAccountContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable editable) {}

    /**
     * Filtering runs in onTextChanged on each edit. The before and after callbacks stay empty.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        //when search text field is not empty
        if (activity.binding.toolbarBinding.nameInput.length() != 0) {

            activity.isSearching = true;                       //set searching true
            // filteredContacts is rebuilt from scratch on each edit, so it only ever holds matches
            // for the current text.
            activity.filteredContacts.clear();                 //clear filtered contact list

            //contacts list filtering
            for (ContactWithRelations contact : activity.contacts) {
                // If a contact or its name is null, that entry throws and is skipped. The loop
                // goes on with the rest.
                try {
                    //comparing contact name with the text in search field
                    if (contact.contact.displayName.toLowerCase()
                        .startsWith(activity.binding.toolbarBinding.nameInput.getText().toString().toLowerCase().trim())) {
                        // This is a case-insensitive prefix match. The query is trimmed but the
                        // name is not, so "an" matches "Anna" but not " Anna". A query of only
                        // spaces trims to "", so every name matches.
                        activity.filteredContacts.add(contact);  // adding filtered contact into the filtered list
                    }
                } catch (Exception e) {
                    // exception catching
                    e.printStackTrace();
                }
            }
            //now set adapter to populate searched contacts
            activity.setupAdapter(activity.filteredContacts);

        } else {
            // An empty field clears the searching flag and shows the full contacts list again.
            activity.isSearching = false;   //set searching false
            //now set adapter to populate all contact list as search field is empty
            activity.setupAdapter(activity.contacts);
        }
    }
}
