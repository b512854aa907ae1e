/*
 * Click handler that passes its captured list to the fragment's shareApps with the "googledrive"
 * target. The list is held by reference, so later changes to it are seen.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class GoogleDriveClickListener implements View.OnClickListener {

    public final UserAppsFragment adapter;
    public final ArrayList files;

    public GoogleDriveClickListener(UserAppsFragment appsFragment, ArrayList list) {
        adapter = appsFragment;
        files = list;
    }

    @Override
    public void onClick(View view) {
        adapter.shareApps(files, "googledrive", -1);
    }
}
