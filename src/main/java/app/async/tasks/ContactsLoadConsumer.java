/*
 * Receives the loaded contacts for ExtractVcfActivity: it hides the progress bar, sorts the list,
 * builds a SectionedContactAdapter titled with the all_contacts string and sets it on the
 * fast-scroll list.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.ExtractVcfActivity;
import landatro.device.manager.pro.R;

import app.model.ContactWithRelations;
import app.ui.adapter.SectionedContactAdapter;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.functions.Consumer;

public class ContactsLoadConsumer implements Consumer<ArrayList<ContactWithRelations>> {
    public final ExtractVcfActivity activity;

    public ContactsLoadConsumer(ExtractVcfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ArrayList<ContactWithRelations> list) throws Exception {
        activity.binding.progressBar.setVisibility(View.GONE);
        // Sorted in place, so the list itself ends in name order, for example "bob", "Alice"
        // becomes "Alice", "bob".
        Collections.sort(list, new ContactNameComparator(this));
        activity.adapter = new SectionedContactAdapter(false,
                activity.context.getResources().getString(R.string.all_contacts),
                list,
                activity,
                activity);
        activity.binding.fastScrollList.setAdapter(activity.adapter);
    }
}
