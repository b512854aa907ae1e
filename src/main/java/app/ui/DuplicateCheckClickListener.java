/*
 * Click handler that runs the fragment's SaveContactsTask on the captured contact list. Before
 * that, it drops every entry already in fragment.existingContacts, unless fragment.pendingSave is
 * true.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class DuplicateCheckClickListener
        implements View.OnClickListener {
    public final AllContactsFragment fragment;
    public final ArrayList items;

    public DuplicateCheckClickListener(
            AllContactsFragment fragment,
            ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        boolean value = fragment.pendingSave;
        if (!fragment.pendingSave) {
            // removeAll matches entries by equals and edits the captured list in place, so other
            // holders of the same list lose these entries too.
            items.removeAll(fragment.existingContacts);
        }
        fragment.new SaveContactsTask(items).execute();
    }
}
