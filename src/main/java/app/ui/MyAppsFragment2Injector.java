package app.ui;

/**
 * Callback that receives the MyAppsFragment2 on which an option was selected.
 */
public interface MyAppsFragment2Injector
{
	void inject(MyAppsFragment2 fragment);
}
