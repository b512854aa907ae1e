package app.files.listeners;

/**
 * Receives the text (a package name or title) of the row that was tapped.
 */
public interface OnTextSubmitListener {
    void onTextSubmitted(String text);
}
