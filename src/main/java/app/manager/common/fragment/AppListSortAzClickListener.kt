package app.manager.common.fragment

import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.AppListFragment
import app.ui.SortResetClickListener

/** Sort menu row "name A to Z" of the app list; the work is done by SortResetClickListener. */
class AppListSortAzClickListener(
    fragment: AppListFragment,
    ascRows: LinearLayout,
    descRows: LinearLayout,
    row: RelativeLayout
) : SortResetClickListener(fragment, ascRows, descRows, row)
