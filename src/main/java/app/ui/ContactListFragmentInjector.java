package app.ui;

/**
 * Injection entry point that ContactListFragmentBase calls for a ContactListFragment.
 */
public interface ContactListFragmentInjector {
    void inject(ContactListFragment fragment);
}
