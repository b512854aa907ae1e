package app.files.listeners;

/**
 * Keyed row event listener for lists that name it onItemSelected (tag, position).
 */
public interface ShareActionListener extends OnStringIntegerListener {
    void onItemSelected(String tag, Integer position);

    @Override
    default void onKeyValueChanged(String key, Integer value) {
        onItemSelected(key, value);
    }
}
