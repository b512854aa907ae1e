package app.manager.common.fragment

import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.AppListFragment
import app.ui.SortByDateClickListener

/** Sort menu row "oldest first" of the app list; the work is done by SortByDateClickListener. */
class AppListSortOldestClickListener(
    fragment: AppListFragment,
    ascRows: LinearLayout,
    descRows: LinearLayout,
    row: RelativeLayout
) : SortByDateClickListener(fragment, ascRows, descRows, row)
