/*
 * Injection hook that supplies dependencies to a DuplicateFilesFragment.
 */
package app.ui;

public interface DuplicateFilesFragmentInjector {
    public abstract void inject(DuplicateFilesFragment duplicateFilesFragment);
}
