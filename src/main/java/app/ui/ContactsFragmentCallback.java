package app.ui;

/**
 * Callback that receives an {@link NoPhoneContactsFragment}
 */
public interface ContactsFragmentCallback {
    /**
     * Single-method interface, so it can be given as a lambda.
     */
    void onFragmentReady(NoPhoneContactsFragment fragment);
}
