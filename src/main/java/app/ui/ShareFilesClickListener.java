/*
 * Prepares sharing of package archives. It turns more-option mode on and text sharing off, stores
 * the chosen list, and fills shareItems with the apps that accept SEND_MULTIPLE for the APK MIME
 * type.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class ShareFilesClickListener implements View.OnClickListener {

    public final LeastUsedAppsFragment owner;
    public final ArrayList files;

    public ShareFilesClickListener(LeastUsedAppsFragment j, ArrayList arrayList) {
        owner = j;
        files = arrayList;
    }

    @Override
    public void onClick(View view) {
        owner.moreOptionSelected = Boolean.TRUE;
        owner.textShareEnabled = Boolean.FALSE;

        owner.selectedApps = files;

        // The old list object is emptied before the new lookup replaces it, so any other holder of
        // that list sees it empty.
        owner.shareItems.clear();

        owner.shareItems = ShareHelper.instance
                .findShareTargets(owner.getContext(),
                        "android.intent.action.SEND_MULTIPLE",
                        "application/vnd.android.package-archive");
    }
}
