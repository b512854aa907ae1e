/*
 * Lets a component inject dependencies into a given AppListFragment instance.
 */
package app.ui;

public interface AppListFragmentInjector
{
	void inject(AppListFragment fragment);
}
