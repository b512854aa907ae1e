/*
 * Click handler that calls shareApks on AppSpecificCategoryActivity with its items, the channel
 * "bluetooth" and -1 as the last argument.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

import java.util.ArrayList;

public class ShareBluetoothClickListener implements View.OnClickListener {
    public final AppSpecificCategoryActivity activity;
    public final ArrayList items;

    public ShareBluetoothClickListener(AppSpecificCategoryActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        activity.shareApks(items, "bluetooth", -1);
    }
}
