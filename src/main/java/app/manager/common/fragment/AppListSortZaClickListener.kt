package app.manager.common.fragment

import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.AppListFragment
import app.ui.SortNameDescClickListener

/** Sort menu row "name Z to A" of the app list; the work is done by SortNameDescClickListener. */
class AppListSortZaClickListener(
    fragment: AppListFragment,
    ascRows: LinearLayout,
    descRows: LinearLayout,
    row: RelativeLayout
) : SortNameDescClickListener(fragment, ascRows, descRows, row)
