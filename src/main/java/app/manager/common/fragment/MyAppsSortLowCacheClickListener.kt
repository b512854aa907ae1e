package app.manager.common.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import app.manager.common.databinding.MenuItemBinding
import app.ui.UserAppsFragment
import app.util.time.AppUtils
import landatro.device.manager.pro.R

/**
 * Sort menu row "smallest cache first" of My Apps. Acts only when that order isn't already active: the row
 * highlights are cleared at once; the sort, the stored order and the new highlight follow 200 ms
 * later.
 */
class MyAppsSortLowCacheClickListener(
    private val fragment: UserAppsFragment,
    private val menu: MenuItemBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (UserAppsFragment.sortOrder.equals("asc", true) && UserAppsFragment.sortField.equals("cache", true)) return
        menu.clearHighlights()
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.sortApps("cache", "asc", false)
            UserAppsFragment.sortOrder = "asc"
            UserAppsFragment.sortField = "cache"
            val (row, label) = menu.rows()[6]
            row.setBackgroundResource(R.drawable.border)
            AppUtils.highlightMyAppsSortText(fragment, R.color.header_white, label)
        }, 200L)
    }
}
