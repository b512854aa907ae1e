/*
 * Click handler that switches the category screen into its more-options mode and replaces its
 * selected apps with this listener's list. It then opens an untitled dialog that lists the
 * screen's share targets. The ChooserAdapter receives the screen itself as well as the targets and
 * the dialog's context.
 */
package app.async.tasks

import android.app.Dialog
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ChooserAdapter
import app.files.model.AppInfo
import landatro.device.manager.activity.SpecificCategoryApps
import landatro.device.manager.pro.R

class CategoryChooserListener(
    private val apps: SpecificCategoryApps,
    private val list: ArrayList<AppInfo>?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        apps.moreOptionSelected = true
        apps.selectedApps?.clear()
        apps.selectedApps = list
        val context = apps.activityContext
        val appList = apps.shareTargets
        val dialog = Dialog(context, R.style.Dialog_2)
        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_choser_alert)
        // The returned view is cast to RecyclerView, and the cast throws ClassCastException if
        // that view has any other type.
        val rv = AppUtils.setupDialogWindow(dialog, -1, -1, true,R.id.Rv) as RecyclerView
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = ChooserAdapter(context, appList, apps)
        dialog.show()
    }
}
