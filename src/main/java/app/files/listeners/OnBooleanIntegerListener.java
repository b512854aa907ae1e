package app.files.listeners;

/**
 * Receives a checked/selected state together with the row position it changed for.
 */
public interface OnBooleanIntegerListener {
    void onToggleChanged(boolean checked, Integer position);
}
