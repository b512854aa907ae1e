/*
 * Click handler that makes a given app list the fragment's selection and opens a full-screen,
 * untitled dialog listing share targets through ChooserAdapter.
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

class ChooserDialogClickListener(
    private val owner: RecentAppsFragment,
    private val selectedItems: ArrayList<AppInfo>?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val f = owner
        f.textShareFlag = true
        // The old list is cleared only when it is a different object, so passing the current
        // selection back keeps its contents.
        if (f.selectedApps !== selectedItems) f.selectedApps.clear()
        f.selectedApps = selectedItems
        val ctx = f.context
        val list = f.shareTargets
        // Without a context no dialog opens, yet the flag and selection above are already changed.
        if (ctx != null) {
            val dialog = Dialog(ctx, R.style.Dialog_2)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custom_choser_alert)

            val rv = AppUtils.setupDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true, R.id.Rv) as RecyclerView
            rv.layoutManager = LinearLayoutManager(ctx)
            rv.adapter = ChooserAdapter(ctx, list, f)
            dialog.show()
        }
    }

}
