/*
 * Sorts an AppListFragment by size in ascending order when clicked. It resets the two given option
 * layouts straight away. After 200 ms a Handler applies the sort, records "asc" and "size" in
 * AppListFragment's static sortOrder and sortKey, and borders highlightLayout. No check skips a
 * click when this order is already active.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import landatro.device.manager.pro.R;

public class SortSizeAscClickListener implements View.OnClickListener
{
	public final AppListFragment host;
	public final LinearLayout firstLayout;
	public final LinearLayout secondLayout;
	public final RelativeLayout highlightLayout;

	public SortSizeAscClickListener(
		AppListFragment host,
		LinearLayout firstLayout,
		LinearLayout secondLayout,
		RelativeLayout highlightLayout
	) {
		this.host = host;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.highlightLayout = highlightLayout;
	}

	@Override
	public void onClick(View v)
	{
		// Clear existing highlights
		AppListFragment.resetOptionBackgrounds(host, firstLayout, secondLayout);

		// The sort and highlight wait 200 ms on a Handler bound to the clicking thread's looper,
		// after the reset above has run.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// Apply sorting logic on host
				AppListFragment.applySortOrder(host, "size", "asc");

				AppListFragment.sortOrder = "asc";
				AppListFragment.sortKey = "size";

				// Highlight the currently selected row
				highlightLayout.setBackgroundResource(R.drawable.border);
			}
		}, 200);
	}
}
