package app.ui;

/**
 * "Don't ask again" switch of System Apps' overlay-permission dialog: stores the choice (SystemAppsOverlayPermissionSwitchListener).
 */
public class OverlayDialogCloseListener extends SystemAppsOverlayPermissionSwitchListener {
    public OverlayDialogCloseListener(SystemAppsFragment fragment) {
        super(fragment);
    }
}
