package app.manager.common.fragment

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.util.ShareHelper
import app.files.model.AppInfo
import app.ui.UserAppsFragment
import app.ui.adapter.ChooserAdapter
import landatro.device.manager.pro.R

/**
 * Send-options entry of My Apps for "more" text shares: lists every app that takes text; the
 * pick reaches UserAppsFragment.onCountChanged, which sends the apps' store links there.
 */
class ShareUploadListener(
    private val fragment: UserAppsFragment,
    private val apps: ArrayList<AppInfo>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = fragment.context ?: return
        fragment.sendPending = true
        fragment.moreOptionPending = false
        fragment.shareExtras = apps
        fragment.shareTargets = ShareHelper.findShareTargets(context, Intent.ACTION_SEND, "text/plain")
        val dialog = Dialog(context, R.style.Dialog_2)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_choser_alert)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCancelable(true)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.Rv) ?: return
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = ChooserAdapter(context, fragment.shareTargets, fragment)
        dialog.show()
    }
}
