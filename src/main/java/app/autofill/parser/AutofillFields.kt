package app.autofill.parser

import android.os.Build
import android.view.autofill.AutofillId
import androidx.annotation.RequiresApi

/**
 * The fillable fields found in a screen's structure, with the save types they add up to (the
 * field flags are SaveInfo's SAVE_DATA_TYPE bits) and their autofill ids and hints.
 */
@RequiresApi(Build.VERSION_CODES.O)
class AutofillFields(
    val autofillIds: ArrayList<AutofillId> = ArrayList(),
    var saveType: Int = 0,
    val fields: ArrayList<AutofillFieldInfo> = ArrayList(),
    val allHints: ArrayList<String> = ArrayList(),
    val focusedHints: ArrayList<String> = ArrayList(),
    val textIdEntries: ArrayList<String> = ArrayList()
) {
    /** The form with a default-argument mask: null arguments take their defaults. */
    constructor(
        autofillIds: ArrayList<AutofillId>?,
        saveType: Int?,
        fields: ArrayList<AutofillFieldInfo>?,
        allHints: ArrayList<String>?,
        focusedHints: ArrayList<String>?,
        textIdEntries: ArrayList<String>?,
        mask: Int
    ) : this(
        autofillIds ?: ArrayList(),
        saveType ?: 0,
        fields ?: ArrayList(),
        allHints ?: ArrayList(),
        focusedHints ?: ArrayList(),
        textIdEntries ?: ArrayList()
    )

    fun add(field: AutofillFieldInfo) {
        fields.add(field)
        field.autofillId?.let { autofillIds.add(it) }
        saveType = saveType or field.flags
        field.hints?.let {
            allHints.addAll(it)
            if (field.focused) focusedHints.addAll(it)
        }
        field.textIdEntry?.let { textIdEntries.add(it) }
    }
}
