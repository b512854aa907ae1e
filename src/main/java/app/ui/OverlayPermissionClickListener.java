/*
 * Click handler that marks an overlay-permission request as pending in a static flag, then opens
 * the system screen for this package's overlay permission, expecting a result with request code
 * 19.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.time.AppUtils;

public class OverlayPermissionClickListener implements View.OnClickListener {
    public final RecentAppsFragment fragment;

    public OverlayPermissionClickListener(RecentAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The flag is static, so it is already set before the settings screen opens and stays set
        // across fragment instances.
        RecentAppsFragment.sOverlayPermissionPending = true;
        // The data URI takes the form "package:" followed by this app's package name, so the
        // settings screen opens on this app.
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(AppUtils.newStringBuilder("package:").append(fragment.context.getPackageName()).toString()));
        fragment.startActivityForResult(intent, 19);
    }
}
