/*
 * Declares one method, inject, that receives a ContactsFragment2 instance.
 */
package app.ui;

public interface ContactsFragment2Injector {
    void inject(ContactsFragment2 fragment);
}
