/*
 * Lets a component inject dependencies into a given SystemAppsFragment instance.
 */
package app.ui;

public interface SystemAppsFragmentInjector
{
	void inject(SystemAppsFragment fragment);
}
