package app.manager.common.fragment

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.manager.common.databinding.MenuItemBinding
import landatro.device.manager.pro.R

/**
 * The eight rows of the app-list sort menu, in the order of their sort codes: az, za, sl, ls,
 * new, old, low, high.
 */
internal fun MenuItemBinding.rows(): List<Pair<RelativeLayout, TextView>> = listOf(
    azRel to sortAzTxt, zaRel to sortZaTxt, smallRel to sortSlTxt, largeRel to sortLsTxt,
    recentRel to sortRecentTxt, olderRel to sortOlderTxt, lowCacheRel to sortLowCacheTxt,
    highCacheRel to sortHighCacheTxt
)

/** Clears every row's highlight: no frame, primary-colour text. */
internal fun MenuItemBinding.clearHighlights() {
    for ((row, label) in rows()) {
        row.setBackgroundResource(0)
        label.setTextColor(ContextCompat.getColor(label.context, R.color.colorPrimary))
    }
}
