package app.ui;

/**
 * Injection entry point that ContactListFragmentBase calls for a ContactListFragment.
 */
public interface FragmentInjector {
    void inject(ContactListFragment fragment);
}
