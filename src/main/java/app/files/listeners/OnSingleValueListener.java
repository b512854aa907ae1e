package app.files.listeners;

/**
 * Receives the item a data-bound row was clicked for.
 */
public interface OnSingleValueListener<T> {
    void onSingleValue(T value);
}
