package app.ui;

/**
 * Callback that receives an {@link NoPhoneContactsFragment}
 */
public interface NoPhoneContactsFragmentInjector {
    /**
     * Single-method interface, so it can be given as a lambda.
     */
    void inject(NoPhoneContactsFragment fragment);
}
