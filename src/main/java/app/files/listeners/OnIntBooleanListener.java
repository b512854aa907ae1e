package app.files.listeners;

/**
 * Receives a row position together with a flag (selection mode, expanded ...).
 */
public interface OnIntBooleanListener {
    void onIntBooleanChanged(int position, boolean value);
}
