package app.manager.common.fragment

import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.AppListFragment
import app.ui.SortSizeAscClickListener

/** Sort menu row "smallest first" of the app list; the work is done by SortSizeAscClickListener. */
class AppListSortSmallFirstClickListener(
    fragment: AppListFragment,
    ascRows: LinearLayout,
    descRows: LinearLayout,
    row: RelativeLayout
) : SortSizeAscClickListener(fragment, ascRows, descRows, row)
