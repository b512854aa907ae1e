/*
 * Handles a click for LeastUsedAppsFragment by setting its share flag, swapping in the given apps
 * as its selection and showing share targets in a full-screen dialog without a title.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.files.model.AppInfo
import app.ui.adapter.ChooserAdapter
import app.util.time.AppUtils
import landatro.device.manager.pro.R

class ChooserFragmentClickListener(
    private val owner: LeastUsedAppsFragment,
    private val items: ArrayList<AppInfo>?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val f = owner
        f.textShareEnabled = true
        // Identity check: clearing when items is the same list would empty the new selection too.
        if (f.selectedApps !== items) f.selectedApps.clear()
        f.selectedApps = items
        val ctx = f.getContext()
        val list = f.shareItems
        if (ctx != null) {
            val dialog = Dialog(ctx, R.style.Dialog_2)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custom_choser_alert)

            // The view returned by setupDialogWindow is cast to RecyclerView; any other type
            // throws ClassCastException.
            val rv = AppUtils.setupDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true, R.id.Rv) as RecyclerView
            rv.layoutManager = LinearLayoutManager(ctx)
            rv.adapter = ChooserAdapter(ctx, list, f)
            dialog.show()
        }
    }

}
