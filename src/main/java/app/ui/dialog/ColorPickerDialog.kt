/*
 * Shows a bottom sheet whose grid offers a fixed list of hex color strings, six per row, through a
 * ColorAdapter built with a ColorSelectListener that wraps this dialog. The sheet background is
 * cleared twice: on the parent of the fragment's view in onActivityCreated, and on the sheet
 * container looked up by id when the dialog is shown.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ResultCallback
import app.ui.adapters.ColorAdapter
import app.ui.binding.ColorPickerBinding
import landatro.device.manager.pro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ColorPickerDialog : BottomSheetDialogFragment() {

    var onResult: ResultCallback<String>? = null
    var colorAdapter: ColorAdapter? = null
    var binding: ColorPickerBinding? = null

    /**
     * Eighteen entries, so the six-column grid shows exactly three rows.
     */
    var colorHexes = arrayListOf(
        "#4696EA", "#00487E", "#338DAB", "#41DABE", "#3ECF93", "#2B7E62",
        "#6CCA3D", "#F9EA4B", "#DAE846", "#CC803D", "#FB4B4B", "#8E0004",
        "#EF6848", "#FEA44C", "#B240D5", "#4145DA", "#B1B1B1", "#000000"
    )

    private fun makeSheetTransparent(it: Dialog, dialog: DialogInterface) {
        // Runs from the show listener, after the sheet's container exists; the cast throws if no
        // view with that id is found or it is not a FrameLayout.
        val bottomSheetInternal = it.findViewById<View>(landatro.device.manager.pro.R.id.design_bottom_sheet) as FrameLayout
        bottomSheetInternal.setBackgroundResource(android.R.color.transparent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window: Window? = dialog?.window
        val wlp: WindowManager.LayoutParams? = window?.attributes
        wlp?.windowAnimations = R.style.DialogAnimation
        // onActivityCreated runs after onCreateView, so view is set here and its parent is the
        // container the sheet places it in.
        val bottomSheet: View? = view?.parent as View?
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { makeSheetTransparent(dialog, it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ColorPickerBinding.inflate(inflater)

        // The adapter and grid are attached only while an activity is present; without one the
        // list gets neither.
        activity?.let { activity ->
            colorAdapter = ColorAdapter(activity, colorHexes, ColorSelectListener(this))
            binding?.colorList?.adapter = colorAdapter
            binding?.colorList?.layoutManager = GridLayoutManager(activity, 6, LinearLayoutManager.VERTICAL, false)
        }

        // binding was assigned just above, so the assertion holds.
        return binding!!.root
    }

}
