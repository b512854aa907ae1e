package app.manager.common.fragment

import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.AppListFragment
import app.ui.SortByCacheClickListener

/** Sort menu row "smallest cache first" of the app list; the work is done by SortByCacheClickListener. */
class AppListSortLowCacheClickListener(
    fragment: AppListFragment,
    ascRows: LinearLayout,
    descRows: LinearLayout,
    row: RelativeLayout
) : SortByCacheClickListener(fragment, ascRows, descRows, row)
