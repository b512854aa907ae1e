/*
 * Shows a bottom sheet with one text field, prefilled from initialText when that is set, and
 * passes the typed text to onResult when the confirm label is tapped, then closes. initialText is
 * read once while the view is built, so it must be set before the sheet is shown, while onResult
 * is read only at tap time. On start the window is stretched to full size with a transparent
 * background.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import app.callback.ResultCallback
import app.ui.binding.AddNoteBinding
import landatro.device.manager.pro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InputSheetDialog : BottomSheetDialogFragment() {

    var onResult: ResultCallback<String>? = null
    var binding: AddNoteBinding? = null
    var initialText: String? = null

    private fun makeSheetTransparent(it: Dialog, dialog: DialogInterface) {
        val bottomSheetDialog = it.findViewById<View>(landatro.device.manager.pro.R.id.design_bottom_sheet) as FrameLayout
        bottomSheetDialog.setBackgroundResource(android.R.color.transparent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window: Window? = dialog?.window
        val wlp: WindowManager.LayoutParams? = window?.attributes
        wlp?.windowAnimations = R.style.DialogAnimation
        val bottomSheet: View? = view?.parent as View?
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            makeSheetTransparent(
                dialog,
                it
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddNoteBinding.inflate(inflater)
        binding?.let { binding ->
            // Set text
            initialText?.let { binding.etNote.setText(it) }

            // Confirm
            binding.txtAddNote.setOnClickListener {
                // The text goes out as typed, an empty string when the field is blank; with no
                // onResult set the sheet still closes.
                onResult?.onResult(binding.etNote.text.toString())
                dismiss()
            }
        }

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // onStart runs after the dialog is created; filling the parent in both directions
            // together with the transparent drawable lets the window cover the screen without
            // painting a background of its own.
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
