package app.callback;

/**
 * Receives the value a dialog or picker produced.
 */
public interface ResultCallback<T> {
    void onResult(T value);
}
