/*
 * Click listener that passes the stored list to the owner's shareApps with the string "bluetooth"
 * and -1 as the third argument.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class BluetoothExportClickListener implements View.OnClickListener {
    public final ArrayList items;
    public final UserAppsFragment owner;

    public BluetoothExportClickListener(UserAppsFragment myAppsFragment, ArrayList items) {
        this.owner = myAppsFragment;
        this.items =  items;
    }
    @Override
    public void onClick(View v) {
        owner.shareApps(items, "bluetooth", -1);
    }
}
