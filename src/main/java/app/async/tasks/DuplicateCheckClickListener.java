package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.ExtractVcfActivity;

import java.util.ArrayList;

/**
 * Starts the activity's SaveContactsTask on the given list. When the activity is not in saving
 * mode, the selected contacts are first taken out of that same list, so the caller's list is
 * changed.
 */
public class DuplicateCheckClickListener implements View.OnClickListener{
    public final ExtractVcfActivity activity;
    public final ArrayList items;

    public DuplicateCheckClickListener(ExtractVcfActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
       boolean supportNewEngine = activity.saving;
        if(!activity.saving){
            // removeAll matches by equals, removing every element of items that also appears in
            // selectedContacts.
            items.removeAll(activity.selectedContacts);
        }
        activity.new SaveContactsTask(items).execute(new Void[0]);
    }
}
