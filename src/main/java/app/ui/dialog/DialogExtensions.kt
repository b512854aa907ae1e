package app.ui.dialog

import androidx.fragment.app.Fragment
import app.ui.dialog2.DialogButtonCallbacks
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A two-button message dialog; the listener hears either answer. Nothing when detached. */
fun Fragment.showDialog(
    title: String? = null,
    message: String,
    positiveText: String,
    negativeText: String,
    listener: DialogButtonCallbacks? = null
) {
    val context = context ?: return
    MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { dialog, _ -> listener?.onPositive(dialog) }
        .setNegativeButton(negativeText) { dialog, _ -> listener?.onNegative(dialog) }
        .show()
}
