package app.applock.login

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ErrorClearingTextWatcher(private val editText: TextInputEditText) :
    TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        val layout = editText.parent?.parent
        if (layout is TextInputLayout) {
            layout.setError(null)
            layout.isErrorEnabled = false
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
