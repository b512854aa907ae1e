package app.ui;

/**
 * Called with the fragment in which the selection happened.
 */
public interface AppsSelectionListener {
    public void onSelected(AllContactsFragment fragment);

}
