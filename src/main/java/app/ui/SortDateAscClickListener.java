package app.ui;

import android.os.Handler;
import android.view.View;

import landatro.device.manager.pro.R;

import app.ui.binding.AppRowHolder;

import app.util.time.AppUtils;

/**
 * Sorts system apps by date, ascending. It does nothing if that sort is already active.
 */
public class SortDateAscClickListener implements View.OnClickListener
{
	public final SystemAppsFragment host;
	public final AppRowHolder header;

	public SortDateAscClickListener(SystemAppsFragment host, AppRowHolder header)
	{
		this.host = host;
		this.header = header;
	}

	@Override
	public void onClick(View v)
	{
		// Skip if already sorting by date/ascending
		if (!SystemAppsFragment.sortOrder.equalsIgnoreCase("asc") || !SystemAppsFragment.sortKey.equalsIgnoreCase("date"))
		{

			// Reset highlights of the header rows
			SystemAppsFragment.resetHighlight(host, header.firstLayout, header.secondLayout);

			// State changes only when this delayed run executes. Taps within those 200 ms each
			// pass the check and schedule another sort.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					// Apply the sorting logic on host
					SystemAppsFragment.applySort(host, "date", "asc", false);

					// Update sort tracking variables
					SystemAppsFragment.sortOrder = "asc";
					SystemAppsFragment.sortKey = "date";

					// Highlight the currently sorted date layout
					header.dateAscLayout.setBackgroundResource(R.drawable.border);

					// Color date-ascending text
					AppUtils.setSystemAppsTextColor(host, R.color.header_white, header.dateAscText);
				}
			}, 200);
		}
	}
}
