package app.ui;

/**
 * "Allow" of My Apps' overlay-permission dialog: opens the overlay permission settings (MyAppsOverlayPermissionClickListener).
 */
public class OverlayDialogConfirmListener extends MyAppsOverlayPermissionClickListener {
    public OverlayDialogConfirmListener(UserAppsFragment fragment) {
        super(fragment);
    }
}
