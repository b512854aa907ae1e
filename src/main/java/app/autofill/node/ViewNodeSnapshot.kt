/*
 * Copies what autofill needs from a view node so it outlives the node: hints that
 * AutofillResponseBuilder.isAutofillHint accepts, the input type, and a text form of the current
 * value.
 */
package app.autofill.node

import android.app.assist.AssistStructure
import android.os.Build
import androidx.annotation.RequiresApi
import app.autofill.parser.AutofillResponseBuilder
import com.google.gson.annotations.Expose

/**
 * A serializable snapshot of an [AssistStructure.ViewNode].
 */
@RequiresApi(Build.VERSION_CODES.O)
class ViewNodeSnapshot(viewNode: AssistStructure.ViewNode) {
    val autofillHints: Array<String>? = viewNode.autofillHints?.filter {
        AutofillResponseBuilder.isAutofillHint(it)
    }?.toTypedArray()

    @Expose val inputType = viewNode.inputType
    @Expose @JvmField var autofillText: String? = null

    init {
        viewNode.autofillValue?.let {
            when {
                it.isList -> {
                    val index = it.listValue
                    val options = viewNode.autofillOptions
                    // A list value is an index into autofillOptions; the option's text is used
                    // only when that index is below the option count, otherwise autofillText stays
                    // null.
                    if (options != null && options.size > index) {
                        autofillText = options[index].toString()
                    }
                }

                it.isDate -> {
                    // TODO: handle date
                    it.dateValue
                }

                it.isText -> autofillText = it.textValue.toString()
                else -> {}
            }
        }
    }
}
