/*
 * Declares a single inject method that takes a JunkCleanerFragment.
 */
package app.ui;

public interface JunkCleanerFragmentInjector {

    void inject(JunkCleanerFragment fragment);
}
