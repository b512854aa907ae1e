package app.ui;

/**
 * Single-method callback. The implementer receives the FileBrowserFragment instance passed by the
 * caller.
 */
public interface ItemSelectionListener {
    void onSelected(FileBrowserFragment fileBrowserFragment);
}
