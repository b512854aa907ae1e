/*
 * Click handler that ignores every click; it does not keep the FileBrowserFragment it is given.
 */
package app.ui;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener
{
	public NoOpClickListener(FileBrowserFragment owner) {
	}

	@Override
	public void onClick(View v)
	{
		// Do nothing
	}
}
