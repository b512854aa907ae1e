/*
 * On click, stores this row's items as the host's share extras and flags a pending send. It then
 * opens a full-screen, untitled dialog whose RecyclerView lists the host's share targets through a
 * ChooserAdapter.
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

class ChoiceDialogListener(
    private val host: UserAppsFragment,
    private val items: ArrayList<AppInfo>?
) : View.OnClickListener {

    @Override
    override fun onClick(v: View?) {
        host.sendPending = true
        // The identity check stops the old list from being cleared when it is the same object as
        // items, which would empty the list being stored.
        if (host.shareExtras !== items) host.shareExtras.clear()
        host.shareExtras = items
        val context = host.context
        val resolveInfos = host.shareTargets

        // Without a context no dialog opens, but the pending flag and extras set above stay in
        // place.
        if (context != null) {
            val dialog = Dialog(context, R.style.Dialog_2)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custom_choser_alert)

            // Returns the dialog view with id Rv, which must be a RecyclerView for the cast below.
            val w = AppUtils.setupDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true, R.id.Rv)
            val lp: RecyclerView = w as RecyclerView

            lp.layoutManager = LinearLayoutManager(context)
            lp.setAdapter(ChooserAdapter(context, resolveInfos, host))
            dialog.show()
        }
    }
}
