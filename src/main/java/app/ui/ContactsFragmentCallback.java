package app.ui;

/**
 * Callback that receives an {@link AllContactsFragment2}
 */
public interface ContactsFragmentCallback {
    /**
     * Single-method interface, so it can be given as a lambda.
     */
    void onFragmentReady(AllContactsFragment2 fragment);
}
