package app.files.listeners;

/**
 * Receives the position of a row whose selection was toggled and its new state.
 */
public interface OnItemToggleListener {
    void onItemToggled(int position, boolean selected);
}
