/*
 * Clears the error shown on the enclosing TextInputLayout as soon as the user edits the watched
 * field, so a validation message disappears on the first keystroke.
 */
package app.applock.login

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ErrorClearingTextWatcher(private val editText: TextInputEditText) :
    TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Looks two levels up from the edit text; if that ancestor is missing or not a
        // TextInputLayout, nothing is cleared.
        val layout = editText.parent?.parent
        if (layout is TextInputLayout) {
            layout.setError(null)
            layout.isErrorEnabled = false
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
