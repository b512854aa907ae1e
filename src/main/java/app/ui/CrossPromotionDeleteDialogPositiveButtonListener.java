package app.ui;

/**
 * "OK" of the file browser's permission-denied dialog: leaves the file browser, which can't list files without the permission (BackClickListener).
 */
public class CrossPromotionDeleteDialogPositiveButtonListener extends BackClickListener {
    public CrossPromotionDeleteDialogPositiveButtonListener(FileBrowserFragment fragment) {
        super(fragment);
    }
}
