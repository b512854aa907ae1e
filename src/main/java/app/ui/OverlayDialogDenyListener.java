package app.ui;

/**
 * "Allow" of System Apps' overlay-permission dialog: opens the overlay permission settings (SystemAppsOverlayPermissionClickListener).
 */
public class OverlayDialogDenyListener extends SystemAppsOverlayPermissionClickListener {
    public OverlayDialogDenyListener(SystemAppsFragment fragment) {
        super(fragment);
    }
}
