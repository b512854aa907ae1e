package app.shared.core.common

import androidx.appcompat.app.AlertDialog
import app.async.tasks.BaseActivity
import app.ui.dialog2.DialogButtonCallbacks
import landatro.device.manager.pro.R

/**
 * Shows the activity's not-cancelable alert dialog; arguments left out take the defaults of
 * BaseActivity.showAlertDialogWithDefaults (empty title and message, "OK", no negative button).
 */
fun BaseActivity.showAlertDialog(
    title: String = "",
    message: String = "",
    positiveText: String = getString(R.string.ok),
    negativeText: String = "",
    callbacks: DialogButtonCallbacks? = null
): AlertDialog? = showAlertDialog2(title, message, positiveText, negativeText, callbacks)
