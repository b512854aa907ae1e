/*
 * Each click starts a new SaveContactsTask, an inner task of the activity, with the item list
 * captured at construction; repeated clicks start separate tasks over the same list.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.ExtractVcfActivity;

import java.util.ArrayList;

public class ExtractVcfExecuteListener implements View.OnClickListener {
    public final ExtractVcfActivity activity;
    public final ArrayList items;

    public ExtractVcfExecuteListener(ExtractVcfActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        this.activity.new SaveContactsTask(this.items).execute(new Void[0]);
    }
}
