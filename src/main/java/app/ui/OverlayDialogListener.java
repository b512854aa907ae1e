package app.ui;

/**
 * "Not now" of My Apps' overlay-permission dialog: opens the chosen app's settings without the overlay hint (OverlayFragmentClickListener).
 */
public class OverlayDialogListener extends OverlayFragmentClickListener {
    public OverlayDialogListener(UserAppsFragment fragment) {
        super(fragment);
    }
}
