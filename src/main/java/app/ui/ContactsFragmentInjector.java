/*
 * A component implementing this supplies a ContactsFragment's dependencies through inject.
 */
package app.ui;

public interface ContactsFragmentInjector {
    void inject(ContactsFragment contactsFragment);
}
