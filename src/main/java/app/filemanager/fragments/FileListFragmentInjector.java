/*
 * Injection contract that HiltFragment.inject casts the generated component to.
 */
package app.filemanager.fragments;

public interface FileListFragmentInjector {
    void inject(FileListFragment fragment);
}
