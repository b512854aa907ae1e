package app.manager.common.fragment

import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.AppListFragment
import app.ui.AppListDateSortClickListener

/** Sort menu row "newest first" of the app list; the work is done by AppListDateSortClickListener. */
class AppListSortNewestClickListener(
    fragment: AppListFragment,
    ascRows: LinearLayout,
    descRows: LinearLayout,
    row: RelativeLayout
) : AppListDateSortClickListener(fragment, ascRows, descRows, row)
