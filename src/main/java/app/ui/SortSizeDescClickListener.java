/*
 * Sorts an AppListFragment by size in descending order on each click. Both option layouts lose
 * their highlight at once. After 200 ms a Handler applies the sort, stores "desc" and "size" in
 * AppListFragment's static sortOrder and sortKey, and draws the border on highlightLayout, even if
 * that order was already chosen.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import landatro.device.manager.pro.R;

public class SortSizeDescClickListener implements View.OnClickListener
{
	public final AppListFragment host;
	public final LinearLayout firstLayout;
	public final LinearLayout secondLayout;
	public final RelativeLayout highlightLayout;

	public SortSizeDescClickListener(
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
		// Clear background for both layouts
		AppListFragment.resetOptionBackgrounds(host, firstLayout, secondLayout);

		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// Apply sorting logic on host
				AppListFragment.applySortOrder(host, "size", "desc");

				// The static fields record the active sort for every AppListFragment, not just
				// this host.
				AppListFragment.sortOrder = "desc";
				AppListFragment.sortKey = "size";

				// Highlight the currently sorted layout
				highlightLayout.setBackgroundResource(R.drawable.border);
			}
		}, 200);
	}
}
