package app.ui;

/**
 * "Ignore" of the file browser's storage-permission dialog: leaves the file browser (BackClickListener).
 */
public class TrashDuplicateClickListener extends BackClickListener {
    public TrashDuplicateClickListener(FileBrowserFragment fragment) {
        super(fragment);
    }
}
