package app.manager.common.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.AppListFragment
import landatro.device.manager.pro.R

/**
 * Sort menu row "largest cache first" of the app list: row frames are cleared at once; the sort,
 * the stored order and the new frame follow 200 ms later (as SortByCacheClickListener does for
 * the ascending order).
 */
class AppListSortHighCacheClickListener(
    private val fragment: AppListFragment,
    private val ascRows: LinearLayout,
    private val descRows: LinearLayout,
    private val row: RelativeLayout
) : View.OnClickListener {
    override fun onClick(view: View) {
        AppListFragment.resetOptionBackgrounds(fragment, ascRows, descRows)
        Handler(Looper.getMainLooper()).postDelayed({
            AppListFragment.applySortOrder(fragment, "cache", "desc")
            AppListFragment.sortOrder = "desc"
            AppListFragment.sortKey = "cache"
            row.setBackgroundResource(R.drawable.border)
        }, 200L)
    }
}
