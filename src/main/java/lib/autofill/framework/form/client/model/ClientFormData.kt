package lib.autofill.framework.form.client.model

import android.os.Build
import android.text.InputType
import androidx.annotation.RequiresApi
import app.autofill.node.ViewNodeSnapshot
import com.google.gson.annotations.Expose

/**
 * The values a user typed into a form, keyed by what each field holds ("username", "email",
 * "password", or its first autofill hint); kept as JSON until the save is confirmed.
 */
@RequiresApi(Build.VERSION_CODES.O)
class ClientFormData(
    @Expose @JvmField val fields: HashMap<String, ViewNodeSnapshot> = HashMap(),
    @Expose var packageName: String? = null
) {
    /** The form with a default-argument mask: null arguments take their defaults. */
    constructor(fields: HashMap<String, ViewNodeSnapshot>?, packageName: String?, mask: Int) :
        this(fields ?: HashMap(), packageName)

    fun add(snapshot: ViewNodeSnapshot) {
        val hint = snapshot.autofillHints?.firstOrNull()?.lowercase()
        val variation = snapshot.inputType and InputType.TYPE_MASK_VARIATION
        val key = when {
            hint != null -> if (hint.startsWith("email")) "email" else hint
            variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> "password"
            variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
                variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS -> "email"
            else -> "username"
        }
        // The first field of each kind wins, e.g. the login field before a later search box.
        if (!fields.containsKey(key)) fields[key] = snapshot
    }
}
