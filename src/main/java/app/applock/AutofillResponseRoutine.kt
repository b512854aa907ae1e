/*
 * Completes autofill authentication by building a fill response from the matched passwords and, if
 * one is built, returning it as the activity's result and closing the activity.
 */
package app.applock

import android.app.Activity
import android.view.autofill.AutofillManager
import landatro.device.manager.applock.VerifyPassword
import landatro.device.manager.passmanager.autofill.MyAutofillService
import app.autofill.parser.AutofillFields
import app.autofill.parser.AutofillResponseBuilder
import app.data.entity.PasswordEntity

internal fun VerifyPassword.autofillResponseRoutine(
    autofillEntry: AutofillFields,
    passwords: ArrayList<PasswordEntity>
) {
    MyAutofillService.fillWithBuilder = false
    // When buildFillResponse returns null, nothing follows: no result is set and the activity
    // stays open.
    AutofillResponseBuilder
        .buildFillResponse(this,
            autofillEntry, passwords, packageName, true)?.also {
            // With a null resultIntent the extra is skipped and RESULT_OK is sent without data.
            resultIntent?.apply {
                putExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT, it)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
}
