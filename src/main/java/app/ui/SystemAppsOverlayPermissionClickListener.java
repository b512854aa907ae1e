/*
 * Opens the system overlay-permission screen for this app's own package from a SystemAppsFragment
 * with request code 19. It first sets the fragment's awaitingCachePermission flag.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.time.AppUtils;

public class SystemAppsOverlayPermissionClickListener implements View.OnClickListener {

    public final SystemAppsFragment fragment;

    public SystemAppsOverlayPermissionClickListener(SystemAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before the screen opens, so it is already true when the result comes
        // back.
        fragment.awaitingCachePermission = true;
        Intent myIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse(AppUtils.newBuilderFromString("package:").append(fragment.getContext().getPackageName()).toString()));
        fragment.startActivityForResult(myIntent, 19);
    }
}
