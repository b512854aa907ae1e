/*
 * Reads one assist-structure view node once, at construction, and keeps its autofill id, filtered
 * hints, focus, input type, class name and, on API 28 and later, its text id entry. From these it
 * derives a bit mask of field kinds in flags. The declared hints decide the mask when any survive
 * filtering; otherwise the exact input type value decides it.
 */
package app.autofill.parser

import android.app.assist.AssistStructure
import android.os.Build
import android.text.InputType
import android.view.View
import android.view.autofill.AutofillId
import androidx.annotation.RequiresApi

/**
 * Lightweight container that captures the subset of view information that matters for Autofill.
 */
@RequiresApi(Build.VERSION_CODES.O)
class AutofillFieldInfo(view: AssistStructure.ViewNode) {

    val autofillId: AutofillId?
    val hints: Array<String>?
    val focused: Boolean
    val inputType: Int?
    val className: String?
    // Bit flags: 1 password, 2 address, 4 credit card, 8 username, 0x10 email
    var flags = 0
    var textIdEntry: String? = null

    init {
        // Hints that isAutofillHint rejects are dropped, and a view without hints leaves this
        // null.
        hints = view.autofillHints?.filter { AutofillResponseBuilder.isAutofillHint(it) }?.toTypedArray()

        autofillId = view.autofillId
        view.autofillType
        view.autofillOptions
        focused = view.isFocused
        inputType = view.inputType
        className = view.className

        flags = 0
        // An empty filtered array counts as having no hints, so the input type fallback applies.
        if ((hints?.size ?: 0) > 0) {
            hints?.forEach {
                // Hints are applied in order, so the result depends on that order: [password,
                // username] gives 1 and then 9, while [username, password] gives 8 and then 1.
                flags = when (it) {
                    View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_MONTH,
                    View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE,
                    View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DAY,
                    View.AUTOFILL_HINT_CREDIT_CARD_NUMBER,
                    View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE,
                    View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_YEAR -> flags or 4

                    View.AUTOFILL_HINT_EMAIL_ADDRESS -> flags or 0x10
                    View.AUTOFILL_HINT_USERNAME -> flags or 8
                    View.AUTOFILL_HINT_NAME, View.AUTOFILL_HINT_PHONE -> flags or 0
                    // The infix or and and share precedence and group left to right, so this sets
                    // the password bit and then clears the email and username bits.
                    View.AUTOFILL_HINT_PASSWORD -> flags or 1 and 0x10.inv() and 8.inv()
                    View.AUTOFILL_HINT_POSTAL_ADDRESS, View.AUTOFILL_HINT_POSTAL_CODE -> flags or 2
                    else -> flags
                }
            }
        } else {
            // Compares the whole input type value, not its masked parts, so any other flag
            // combination falls to else; plain text class alone is read as a username.
            flags = when (inputType) {
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS,
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT,
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE,
                InputType.TYPE_CLASS_TEXT -> flags or 8

                InputType.TYPE_TEXT_VARIATION_PASSWORD,
                InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD ->
                    flags or 1 and 0x10.inv() and 8.inv()

                else -> flags
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textIdEntry = view.textIdEntry
        }
    }

}
