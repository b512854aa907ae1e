package app.files.listeners;

/**
 * Receives the item a data-bound row was clicked for.
 */
public interface OnValueListener<T> {
    void onValueReceived(T value);
}
