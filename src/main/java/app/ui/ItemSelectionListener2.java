package app.ui;

/**
 * A single-method callback that receives a ContactsFragment2 instance.
 */
public interface ItemSelectionListener2 {
    void onSelected(ContactsFragment2 fragment);
}
