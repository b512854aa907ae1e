package app.ui;

/**
 * Callback that receives the SystemAppsFragment whose sort changed.
 */
public interface SortChangeListener
{
	void injectFragment(SystemAppsFragment fragment);
}
