/*
 * Declares one callback, onCleanerReady, that is handed a JunkCleanerFragment instance.
 */
package app.ui;



public interface CleanerFragmentCallback {
    void onCleanerReady(JunkCleanerFragment fragment);
}
