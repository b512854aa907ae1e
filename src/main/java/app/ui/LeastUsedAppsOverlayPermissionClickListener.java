/*
 * Click handler that opens the system screen for granting this app overlay permission and expects
 * the result under request code 19.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class LeastUsedAppsOverlayPermissionClickListener implements View.OnClickListener {
    public final LeastUsedAppsFragment fragment;
    public LeastUsedAppsOverlayPermissionClickListener(LeastUsedAppsFragment leastUsedAppsFragment) {
        this.fragment = leastUsedAppsFragment;
    }
    @Override
    public void onClick(View view) {
        // Static flag, so it is shared by every LeastUsedAppsFragment instance and set before the
        // app leaves for settings.
        LeastUsedAppsFragment.usagePermissionPending = true;
        // The package: URI points the settings screen at this app.
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse(new StringBuilder("package:").append(this.fragment.getContext().getPackageName()).toString()));
        this.fragment.startActivityForResult(intent, 19);
    }
}
