package app.manager.common.fragment

import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.AppListFragment
import app.ui.SortClickListener2

/** Sort menu row "newest first" of the app list; the work is done by SortClickListener2. */
class AppListSortNewestClickListener(
    fragment: AppListFragment,
    ascRows: LinearLayout,
    descRows: LinearLayout,
    row: RelativeLayout
) : SortClickListener2(fragment, ascRows, descRows, row)
