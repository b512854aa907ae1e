package app.ui;

/**
 * "Allow" of System Apps' overlay-permission dialog: opens the overlay permission settings (OverlayPermissionClickListener3).
 */
public class OverlayDialogDenyListener extends OverlayPermissionClickListener3 {
    public OverlayDialogDenyListener(SystemAppsFragment fragment) {
        super(fragment);
    }
}
