package app.ui;

/**
 * "Don't ask again" switch of System Apps' overlay-permission dialog: stores the choice (OverlayPermissionSwitchListener2).
 */
public class OverlayDialogCloseListener extends OverlayPermissionSwitchListener2 {
    public OverlayDialogCloseListener(SystemAppsFragment fragment) {
        super(fragment);
    }
}
