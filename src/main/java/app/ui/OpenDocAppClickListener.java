package app.ui;

/**
 * "No" of the file browser's "enable the Documents app" question: nothing happens (NoOpClickListener).
 */
public class OpenDocAppClickListener extends NoOpClickListener {
    public OpenDocAppClickListener(FileBrowserFragment fragment) {
        super(fragment);
    }
}
