package app.ui;

public interface OnUpdateListener {
    /**
     * Single-method callback that receives the ContactsFragment as its argument.
     */
    void onUpdate(ContactsFragment contactsFragment);
}
