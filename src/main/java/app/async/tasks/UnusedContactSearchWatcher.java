package app.async.tasks;

import android.text.Editable;
import android.text.TextWatcher;

import landatro.device.manager.activity.UnusedContactActivity;

import app.model.ContactWithRelations;

/**
 * Файл: UnusedContactSearchWatcher.java
 * Назначение: TextWatcher поля поиска UnusedContactActivity.
 * Слушает изменения в поле поиска, фильтрует contacts по имени и обновляет список.
 */
public class UnusedContactSearchWatcher implements TextWatcher {

    public final UnusedContactActivity activity;  // активность, чьи списки контактов обновляются

    /** Конструктор — сохраняет ссылку на активность */
    public UnusedContactSearchWatcher(UnusedContactActivity activity) {
        this.activity = activity;
    }


    /**
     * Filtering runs on each edit. The before and after callbacks stay empty.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // при наличии текста в поисковой строке
        if (activity.binding.includedBinding.nameInput.length() != 0) {
            activity.isSearching = true;       // set searching to true
            // filteredContacts is rebuilt from scratch on each edit, so it never keeps matches
            // from earlier text.
            activity.searchResults.clear();      // clear searching list

            // проходимся по каждому контакту
            for (ContactWithRelations contactData : activity.contacts) {
                // This is a case-insensitive prefix match with a trimmed query and an untrimmed
                // name. A query of only spaces becomes "" and matches every name.
                try {
                    // сравниваем имя контакта с введенным поиском
                    if (contactData.contact.displayName.toLowerCase()
                        .startsWith(activity.binding.includedBinding.nameInput.getText().toString().toLowerCase()
                            .trim())) {
                        // если они совпали, то добавляем в список поиска
                        activity.searchResults.add(contactData);
                    }
                } catch ( Exception e ) {
                    // If a contact or its name is null, that entry is skipped and the loop
                    // continues.
                    e.printStackTrace();
                }
            }
            activity.setAdapterList(activity.searchResults);
        } else {
            activity.isSearching = false;                // set searching to false
            // An empty field clears the searching flag and shows the full contacts list again.
            activity.setAdapterList(activity.contacts);  // set first contact list as now searching is false
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable s) { }
}
