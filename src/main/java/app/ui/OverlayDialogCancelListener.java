package app.ui;

/**
 * "Don't ask again" switch of My Apps' overlay-permission dialog: stores the choice (OverlayPermissionCheckedListener).
 */
public class OverlayDialogCancelListener extends OverlayPermissionCheckedListener {
    public OverlayDialogCancelListener(UserAppsFragment fragment) {
        super(fragment);
    }
}
