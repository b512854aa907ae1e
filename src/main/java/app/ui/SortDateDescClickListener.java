/*
 * Switches a SystemAppsFragment list to date-descending order unless that order is already active.
 * It clears the header highlights at once. After 200 ms a Handler applies the sort, records "desc"
 * and "date" in the static sortOrder and sortKey fields that the sort listeners share, and
 * highlights the date-descending header.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import landatro.device.manager.pro.R;

import app.ui.binding.AppRowHolder;

import app.util.time.AppUtils;

public class SortDateDescClickListener implements View.OnClickListener
{
	public final SystemAppsFragment host;
	public final AppRowHolder header;

	public SortDateDescClickListener(SystemAppsFragment host, AppRowHolder header)
	{
		this.host = host;
		this.header = header;
	}

	@Override
	public void onClick(View v)
	{
		// Skip if already sorting by date/desc
		if (!SystemAppsFragment.sortOrder.equalsIgnoreCase("desc") || !SystemAppsFragment.sortKey.equalsIgnoreCase("date"))
		{
			SystemAppsFragment.resetHighlight(host, header.firstLayout, header.secondLayout);

			// A Handler built with no arguments uses the calling thread's looper, here the click's
			// main thread, so the delayed update runs on the UI thread.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					// Apply sorting logic on host
					SystemAppsFragment.applySort(host, "date", "desc", false);

					// Update sort tracking variables
					SystemAppsFragment.sortOrder = "desc";
					SystemAppsFragment.sortKey = "date";

					// Highlight the currently sorted date layout
					header.dateDescLayout.setBackgroundResource(R.drawable.border);

					// Color date-descending text
					AppUtils.setSystemAppsTextColor(host, R.color.header_white, header.dateDescText);
				}
			}, 200);
		}
	}
}
