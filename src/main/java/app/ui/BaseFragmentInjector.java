/*
 * A component implementing this supplies a BaseFragment's dependencies through inject.
 */
package app.ui;

public interface BaseFragmentInjector {
    void inject(BaseFragment fragment);
}
