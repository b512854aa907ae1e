/*
 * Sorts an AppListFragment by name in descending order when clicked. The two given option layouts
 * are reset at once. After 200 ms a Handler applies the sort, stores "desc" and "name" in
 * AppListFragment's static sortOrder and sortKey, and gives highlightLayout the border. Unlike the
 * system-apps listeners, it sorts again even when that order is already active.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import landatro.device.manager.pro.R;

public class SortNameDescClickListener implements View.OnClickListener
{
	public final AppListFragment host;
	public final LinearLayout firstLayout;
	public final LinearLayout secondLayout;
	public final RelativeLayout highlightLayout;

	public SortNameDescClickListener(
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
		// Reset previous highlights
		AppListFragment.resetOptionBackgrounds(host, firstLayout, secondLayout);

		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// Apply sorting logic on host
				AppListFragment.applySortOrder(host, "name", "desc");

				// These fields are static, so the recorded sort is shared by every AppListFragment
				// instance.
				AppListFragment.sortOrder = "desc";
				AppListFragment.sortKey = "name";

				// Highlight currently selected row
				highlightLayout.setBackgroundResource(R.drawable.border);
			}
		}, 200);
	}
}
