/*
 * Shows a centred, untitled dialog with an explore button, which closes the dialog and finishes
 * the host activity. onCreateDialog builds the Dialog itself, so the view from onCreateView
 * becomes its content. Touches outside the dialog do not dismiss it. Its width is 80% of the
 * screen width, capped at 380dp. onViewCreated finds the views and routes the button click to the
 * companion helper.
 */
package app.ui.dialog2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.util.InputUtils
import landatro.device.manager.pro.R

class LoaderButtonDialogFragment : DialogFragment() {
    /**
     * The same Dialog that onCreateDialog returns, kept on the instance.
     */
    var loaderDialog: Dialog? = null
    private var exploreButton: Button? = null
    private var messageView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity no dialog is built, and the !! on the return throws
        // NullPointerException.
        val activity = getActivity()
        if (activity != null) {
            val dialog = Dialog(activity)
            this.loaderDialog = dialog
            // FEATURE_NO_TITLE is requested before any content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            if (dialog.getWindow() != null) {
                val context = getContext()
                // The screen size in pixels as width and height, read from the default display.
                val screenSize = if (context == null) {
                    null
                } else {
                    val displayMetrics = DisplayMetrics()
                    val systemService = context.getSystemService(Context.WINDOW_SERVICE)
                    val windowManager = systemService as WindowManager
                    val defaultDisplay = windowManager.getDefaultDisplay()
                    defaultDisplay.getMetrics(displayMetrics)
                    intArrayOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
                }
                val densityContext = getContext()
                val maxWidth = if (densityContext == null) {
                    null
                } else {
                    val displayMetrics2 = densityContext.resources.displayMetrics
                    val densityDpi = displayMetrics2.densityDpi
                    // 380dp in pixels, scaled by densityDpi / 160; at 480 dpi that is 380 × 3.0 =
                    // 1140 px.
                    val dialogWidth = (380.0f * (densityDpi / 160.0f)).toInt()
                    dialogWidth
                }

                // Both sizes are null only when there is no context; the !! then throws.
                val size = screenSize!!

                // 80% of the screen width, capped at 380dp
                var width = (80.0 * size[0]).toInt() / 100
                // Worked case: a 1080 px wide screen gives 864 px, which is below the 1140 px cap
                // at 480 dpi, so the width stays 864.
                if (width > maxWidth!!) {
                    width = maxWidth
                }
                dialog.getWindow()!!.setLayout(
                    width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                dialog.getWindow()!!.setGravity(Gravity.CENTER)
                // The transparent background means only the inflated layout is drawn, not the
                // default dialog frame.
                dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        return this.loaderDialog!!
    }

    companion object {
        /**
         * Dismisses the dialog if one exists, then finishes the fragment's activity, so the button
         * leaves the whole screen and not just the dialog.
         */
        fun dismissAndExit(
            dialogFragment: LoaderButtonDialogFragment,
            v: View
        ) {
            if (dialogFragment.dialog != null) {
                dialogFragment.dialog!!.dismiss()
            }
            val activity: Activity? = dialogFragment.activity
            if (activity != null) {
                activity.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DialogFragment places this view inside the Dialog built in onCreateDialog.
        return inflater.inflate(R.layout.dialog_button_loader, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        messageView = view.findViewById(R.id.txtView_msg)
        exploreButton = view.findViewById(R.id.btnExplore)
        val message: String? = null
        if (!InputUtils.isBlankText(message)) {
            messageView!!.text = message
        }
        exploreButton?.let {
            // The click hands this fragment to the companion helper, which dismisses the dialog
            // and ends the activity.
            it.setOnClickListener { v -> dismissAndExit(this, v)}
        }
    }
}
