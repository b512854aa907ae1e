package app.ui;

import android.os.Handler;
import android.view.View;

import landatro.device.manager.pro.R;

import app.ui.binding.AppRowHolder;

import app.util.time.AppUtils;

/**
 * Sorts system apps by size, descending. It does nothing if that sort is already active.
 */
public class SortSizeClickListener implements View.OnClickListener
{
	public final SystemAppsFragment host;
	public final AppRowHolder header;

	public SortSizeClickListener(SystemAppsFragment host, AppRowHolder header)
	{
		this.host = host;
		this.header = header;
	}

	@Override
	public void onClick(View v)
	{
		// Skip if already sorting by size/desc
		if (!SystemAppsFragment.sortOrder.equalsIgnoreCase("desc") || !SystemAppsFragment.sortKey.equalsIgnoreCase("size"))
		{
			// sortOrder and sortKey must be non-null, or the check above throws.
			SystemAppsFragment.resetHighlight(host, header.firstLayout, header.secondLayout);

			// The state only changes when the delayed run executes. Taps within those 200 ms each
			// pass the check and schedule another sort.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					// Apply the sorting logic on host
					SystemAppsFragment.applySort(host, "size", "desc", false);

					// Update sort tracking variables
					SystemAppsFragment.sortOrder = "desc";
					SystemAppsFragment.sortKey = "size";

					// Highlight the currently sorted size layout
					header.sizeLayout.setBackgroundResource(R.drawable.border);

					// Color size text
					AppUtils.setSystemAppsTextColor(host, R.color.header_white, header.sizeText);
				}
			}, 200);
		}
	}
}
