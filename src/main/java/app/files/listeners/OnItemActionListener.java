package app.files.listeners;

/**
 * Receives the actions of an expandable tool item: the card tap (toggleSwitch), typing the
 * e-mail (updateEmail), the search button, the settings icon and the on/off text (onItemClicked).
 * The item layout's binding reports them under the onItem* names below.
 */
public interface OnItemActionListener<T> {
    void toggleSwitch(T item);

    void updateEmail(T item, CharSequence text);

    void onSearchClicked(T item);

    void onSettingsClicked(T item);

    void onItemClicked(T item);

    /** The card was tapped. */
    default void onItemOpened(T item) {
        toggleSwitch(item);
    }

    /** The search button was tapped. */
    default void onItemDeleted(T item) {
        onSearchClicked(item);
    }

    /** The settings icon was tapped. */
    default void onItemActionDone(T item) {
        onSettingsClicked(item);
    }

    /** The on/off text was tapped. */
    default void onItemSelected(T item) {
        onItemClicked(item);
    }
}
