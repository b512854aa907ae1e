package app.manager.common.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import app.manager.common.databinding.MenuItemBinding
import app.ui.SystemAppsFragment
import app.util.time.AppUtils
import landatro.device.manager.pro.R

/**
 * Sort menu row "name Z to A" of System Apps. Acts only when that order isn't already active: the row
 * highlights are cleared at once; the sort, the stored order and the new highlight follow 200 ms
 * later.
 */
class SystemAppsSortZaClickListener(
    private val fragment: SystemAppsFragment,
    private val menu: MenuItemBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (SystemAppsFragment.sortOrder.equals("desc", true) && SystemAppsFragment.sortKey.equals("name", true)) return
        menu.clearHighlights()
        Handler(Looper.getMainLooper()).postDelayed({
            SystemAppsFragment.applySort(fragment, "name", "desc", false)
            SystemAppsFragment.sortOrder = "desc"
            SystemAppsFragment.sortKey = "name"
            val (row, label) = menu.rows()[1]
            row.setBackgroundResource(R.drawable.border)
            AppUtils.highlightSystemAppsSortText(fragment, R.color.header_white, label)
        }, 200L)
    }
}
