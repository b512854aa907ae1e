/*
 * Sends the user to the system screen for granting this app the draw-over-other-apps permission,
 * and expects the result back in the sheet under its overlay request code.
 */
package app.ui.sheet2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {
    public final AppDetailBottomSheet fragment;

    public OverlayPermissionClickListener(AppDetailBottomSheet sheet) {
        this.fragment = sheet;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // startActivityForResult fails on a fragment that is no longer attached, so a click after
        // detaching does nothing.
        if (fragment.isAdded()) {
            Activity activity = fragment.getActivity();
            // The URI is "package:" plus this app's package name; with no activity, stringPlus
            // gives "package:null".
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(Intrinsics.stringPlus("package:", activity == null ? null : activity.getPackageName())));
            fragment.startActivityForResult(intent, fragment.OVERLAY_PERMISSION_REQUEST_CODE);
        }

    }
}
