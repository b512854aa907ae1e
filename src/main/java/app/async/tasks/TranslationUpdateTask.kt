/*
 * Sends the translation parameters to the backend, closes the activity's wait dialog, then shows
 * either a full-screen thank-you dialog or a toast with the server's message.
 */
package app.async.tasks

import android.app.Dialog
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import landatro.device.manager.activity.Translation_Help_Activity
import landatro.device.manager.pro.R
import app.ui.data.LoadState

class TranslationUpdateTask(
    private val activity: Translation_Help_Activity,
    private val params: ArrayMap<String, String>
) {

    suspend fun execute() {
        val api = activity.session.fetchBaseModel(
            app.backend.BackendUrl.of("https://www.api-service.example/app/api/user/translate_to_api"), params
        )
        // The wait dialog is dismissed before the state is checked, so it closes on failure as
        // well as on success.
        activity.dismissWaitDialog()
        if (api.state == LoadState.SUCCESS) {
            val context = activity.context
            // Tapping continue dismisses the dialog first and then triggers back navigation,
            // leaving this screen.
            val listener = View.OnClickListener { activity.onBackPressed() }
            // Thank-you dialog; its continue button closes it and runs the listener
            val dialog = Dialog(context, R.style.Dialog_2)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.thank_you_alert)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Cancelling with back only closes the dialog; the back-navigation listener runs only
            // from the continue button.
            dialog.setCancelable(true)
            val continueTv = dialog.findViewById<View>(R.id.continueTv) as TextView
            continueTv.setOnClickListener {
                dialog.dismiss()
                listener.onClick(it)
            }
            dialog.show()
        } else {
            // When the response carries no message, an empty string is passed to the toast.
            activity.showToast(api.data?.message ?: "")
        }
    }
}
