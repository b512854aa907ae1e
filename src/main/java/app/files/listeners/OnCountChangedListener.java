package app.files.listeners;

/**
 * Receives the position of a tapped row.
 */
public interface OnCountChangedListener {
    void onCountChanged(int position);
}
