/*
 * Handles the buttons of the camera-access dialog on the tools screen. Positive starts a Dexter
 * camera permission check, and CameraPermissionListener receives the result. Negative skips the
 * request and calls onFenreMexToggled directly. Both buttons dismiss the dialog, and both paths
 * pass on the enabled flag fixed at construction.
 */
package app.tools.antitheft;

import android.content.DialogInterface;

import landatro.device.manager.ui.tools.ToolsFragment;

import com.karumi.dexter.Dexter;

import app.ui.dialog2.DialogButtonCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionCallback implements DialogButtonCallbacks {
    public final ToolsFragment fragment;
    public final boolean enabled;

    public CameraPermissionCallback(ToolsFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }


    @Override // app.ui.dialog2.DialogButtonCallbacks
    public void onPositive(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogFragment");
        Dexter.withContext(fragment.getContext()).withPermission("android.permission.CAMERA").withListener(new CameraPermissionListener(fragment, enabled))
                .check();
        // Dismissal follows check(), which only starts the request; the result arrives later
        // through the listener.
        dialogInterface.dismiss();
    }

    @Override // app.ui.dialog2.DialogButtonCallbacks
    public void onNegative(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogFragment");
        fragment.onFenreMexToggled(this.enabled);
        dialogInterface.dismiss();
    }
}
