package app.ui;

/**
 * Callback that receives the MyAppsFragment2 on which an option was selected.
 */
public interface OptionSelectionCallback
{
	void onOptionSelected(MyAppsFragment2 fragment);
}
