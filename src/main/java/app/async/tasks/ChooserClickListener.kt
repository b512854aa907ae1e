package app.async.tasks

import android.app.Dialog
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.files.model.AppInfo
import app.ui.adapter.ChooserAdapter
import app.util.time.AppUtils
import landatro.device.manager.activity.AppSpecificCategoryActivity
import landatro.device.manager.pro.R

/**
 * OnClickListener to display a chooser dialog for the selected AppItems.
 *
 * Prepares the selected items, sets sendMode to true, and shows a
 * custom alert dialog with the activity's app list if context is available.
 */
class ChooserClickListener(
    private val activity: AppSpecificCategoryActivity,
    private val selectedItems: ArrayList<AppInfo>?
) : View.OnClickListener {

    override fun onClick(view: View) {

        // Enable send mode and replace the current selection
        activity.sendMode = true
        // The previous list is emptied before the reference is replaced, unless it is the same
        // instance as the passed list.
        if (activity.selectedItems !== selectedItems) activity.selectedItems.clear()
        activity.selectedItems = selectedItems

        val applicationList = activity.shareApps
        val context = activity.activityContext

        // With no context, no dialog is shown, yet send mode and the new selection stay set.
        context?.let {
            // Create a custom dialog for app chooser
            val choserAlert = Dialog(it, R.style.Dialog_2)
            // Android requires this call before setContentView, or it throws.
            choserAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            choserAlert.setContentView(R.layout.custom_choser_alert)

            // Setup dialog window and get reference to RecyclerView
            val recyclerView = AppUtils.setupDialogWindow(choserAlert, -1, -1, true, R.id.Rv) as RecyclerView

            // Populate the RecyclerView with the activity's app list
            recyclerView.layoutManager = LinearLayoutManager(it)
            val adapter = ChooserAdapter(it, applicationList, activity)
            recyclerView.adapter = adapter

            // Show the dialog
            choserAlert.show()
        }
    }
}
