package app.common.core.extensions

import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Shows a plain message dialog whose one button only closes it; nothing when detached. */
fun Fragment.showDialog(title: String, message: String, positiveText: String) {
    val context = context ?: return
    MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { dialog, _ -> dialog.dismiss() }
        .show()
}
