/*
 * Shows a centred, untitled loading dialog with an optional message taken from the "ARG_MSG"
 * argument. onCreate reads the message first, so it is ready when onCreateDialog and onViewCreated
 * run. onCreateDialog builds a Dialog with a transparent background that outside touches cannot
 * dismiss. Its width is the smaller of 380dp and 80% of the screen width. onViewCreated puts the
 * message into the layout's text view.
 */
package app.ui.dialog2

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
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.util.InputUtils
import landatro.device.manager.pro.R

class ProgressDialogFragment : DialogFragment() {
    var loaderDialog: Dialog? = null
    var messageView: TextView? = null
    var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateDialog and onViewCreated, so both of them see the message.
        val arguments = getArguments()
        if (arguments != null) {
            this.message = arguments.getString("ARG_MSG")
        }
    }

    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment must be attached; getActivity()!! throws NullPointerException otherwise.
        val dialog = Dialog(getActivity()!!)
        this.loaderDialog = dialog
        // FEATURE_NO_TITLE must be requested before the dialog gets any
        // content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        if (dialog.getWindow() != null) {
            val context = getContext()!!
            val displayMetrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay().getMetrics(displayMetrics)
            // The screen size in pixels as width and height, read from the default display.
            val screenSize = intArrayOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
            // Worked case: a 720 px wide screen at 320 dpi gives min(380 × 2.0 = 760, 720 × 80 /
            // 100 = 576), so the width is 576.
            val densityContext = getContext()!!
            // 380dp, but at most 80% of the screen width
            val dialogWidth = minOf((380.0f * (densityContext.getResources().getDisplayMetrics().densityDpi / 160.0f)).toInt(), (((screenSize[0].toDouble() * 80.0).toInt()) / 100))
            // The background is transparent,
            // so only the layout shows.
            dialog.getWindow()!!.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.getWindow()!!.setGravity(Gravity.CENTER)
            dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_loader, container, false)
    }

    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.messageView = view.findViewById<TextView>(R.id.txtView_msg)
        // The text is replaced only when InputUtils.isBlankText returns false; otherwise the
        // layout's own text stays.
        if (!InputUtils.isBlankText(this.message)) {
            this.messageView!!.setText(this.message)
        }
    }

    companion object {
        /**
         * A fixed tag string that is the same for every instance.
         */
        fun dialogTag(): String {
            return "ProgressDialogFragment"
        }
    }

}
