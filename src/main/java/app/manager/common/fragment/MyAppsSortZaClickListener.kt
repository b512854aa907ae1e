package app.manager.common.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import app.manager.common.databinding.MenuItemBinding
import app.ui.UserAppsFragment
import app.util.time.AppUtils
import landatro.device.manager.pro.R

/**
 * Sort menu row "name Z to A" of My Apps. Acts only when that order isn't already active: the row
 * highlights are cleared at once; the sort, the stored order and the new highlight follow 200 ms
 * later.
 */
class MyAppsSortZaClickListener(
    private val fragment: UserAppsFragment,
    private val menu: MenuItemBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (UserAppsFragment.sortOrder.equals("desc", true) && UserAppsFragment.sortField.equals("name", true)) return
        menu.clearHighlights()
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.sortApps("name", "desc", false)
            UserAppsFragment.sortOrder = "desc"
            UserAppsFragment.sortField = "name"
            val (row, label) = menu.rows()[1]
            row.setBackgroundResource(R.drawable.border)
            AppUtils.highlightMyAppsSortText(fragment, R.color.header_white, label)
        }, 200L)
    }
}
