/*
 * Loads the stored passwords for the app being autofilled and passes them to the response routine
 * on the main thread. The target package comes from the request's assist structure, falling back
 * to the activity's own package, and each password gets its usernames attached.
 * VerifyPasswordSuccessRoutine wraps this call as a suspend lambda.
 */
package app.applock

import android.app.assist.AssistStructure
import android.view.autofill.AutofillManager
import landatro.device.manager.applock.VerifyPassword
import app.autofill.parser.AutofillFields
import app.data.entity.PasswordEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal suspend fun VerifyPassword.verifyPasswordSuccess(autofillEntry: AutofillFields) {
    val passwords: ArrayList<PasswordEntity> = ArrayList<PasswordEntity>()
    // With no passwordDao the list stays empty and the response is still built from it.
    if(passwordDao != null) {
        // query password for this app
        // The app being filled, named by the request's structure.
        val target = intent.getParcelableExtra<AssistStructure>(AutofillManager.EXTRA_ASSIST_STRUCTURE)
            ?.activityComponent?.packageName ?: packageName
        passwordDao!!.findPasswordsByPackage(target)?.forEach { p ->
            val accounts = passwordDao?.findUsernamesByPid(p.id) ?: emptyList()
            p.setAccounts(accounts)
            passwords.add(p)
        }
    }

    // Switches to Main because the response routine sets the activity result and finishes it.
    withContext(Dispatchers.Main) {
        autofillResponseRoutine(autofillEntry, passwords)
    }
}

/** The launch block VerifyPassword hands to CoroutineUtils.launch: runs verifyPasswordSuccess for the parsed fields. */
class VerifyPasswordSuccessRoutine(
    private val activity: VerifyPassword,
    private val autofillEntry: AutofillFields,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.verifyPasswordSuccess(autofillEntry)
}
