package app.ui;

/**
 * "Allow" of My Apps' overlay-permission dialog: opens the overlay permission settings (OverlayPermissionClickListener4).
 */
public class OverlayDialogConfirmListener extends OverlayPermissionClickListener4 {
    public OverlayDialogConfirmListener(MyAppsFragment2 fragment) {
        super(fragment);
    }
}
