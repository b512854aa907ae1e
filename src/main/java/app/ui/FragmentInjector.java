package app.ui;

/**
 * Injection entry point that HiltFragmentBaseB calls for a ContactListFragment.
 */
public interface FragmentInjector {
    void inject(ContactListFragment fragment);
}
