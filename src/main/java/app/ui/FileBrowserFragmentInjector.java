/*
 * Declares one inject method taking a FileBrowserFragment instance.
 */
package app.ui;

public interface FileBrowserFragmentInjector {
    void inject(FileBrowserFragment fileBrowserFragment);
}
