package app.manager.common.fragment

import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.AppListFragment
import app.ui.SortSizeDescClickListener

/** Sort menu row "largest first" of the app list; the work is done by SortSizeDescClickListener. */
class AppListSortLargeFirstClickListener(
    fragment: AppListFragment,
    ascRows: LinearLayout,
    descRows: LinearLayout,
    row: RelativeLayout
) : SortSizeDescClickListener(fragment, ascRows, descRows, row)
