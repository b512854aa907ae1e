/*
 * Receives the Dexter camera permission result for the tools screen. It reports the stored enabled
 * flag to onFenreMexToggled whether access is granted or denied, so the toggle completes either
 * way.
 */
package app.tools.antitheft;

import landatro.device.manager.ui.tools.ToolsFragment;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class CameraPermissionListener implements PermissionListener {
    public final boolean enabled;
    public final ToolsFragment fragment;

    public CameraPermissionListener(ToolsFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // When a rationale would be due, the request goes straight on to the system prompt without
        // showing one. A null token is skipped.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }

    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        fragment.onFenreMexToggled(enabled);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        fragment.onFenreMexToggled(enabled);
    }
}
