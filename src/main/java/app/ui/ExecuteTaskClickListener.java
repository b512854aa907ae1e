/*
 * On each click, creates a new AllContactsFragment.SaveContactsTask for the captured list and
 * executes it with an empty Void array.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class ExecuteTaskClickListener implements View.OnClickListener
{
	public final AllContactsFragment host;
	public final ArrayList items;

	public ExecuteTaskClickListener(AllContactsFragment host, ArrayList items)
	{
		this.host = host;
		this.items = items;
	}

	@Override
	public void onClick(View view)
	{
		// Create and execute the SaveContactsTask
		host.new SaveContactsTask(items).execute(new Void[0]);
	}
}
