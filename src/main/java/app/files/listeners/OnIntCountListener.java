package app.files.listeners;

/**
 * Receives a row position (or a count) from a list adapter, e.g. the row that was tapped.
 */
public interface OnIntCountListener {
    void onCountChanged(int position);
}
