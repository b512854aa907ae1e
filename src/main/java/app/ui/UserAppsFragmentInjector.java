package app.ui;

/**
 * Callback that receives the UserAppsFragment on which an option was selected.
 */
public interface UserAppsFragmentInjector
{
	void inject(UserAppsFragment fragment);
}
