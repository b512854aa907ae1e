package app.ui.callback;

/**
 * Receives the text of an edited row of an editable list, with the row's position.
 */
public interface ResultCallback {
    void updateUsername(CharSequence text, int position);
}
