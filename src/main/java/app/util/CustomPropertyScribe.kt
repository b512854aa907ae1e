package app.util

import ezvcard.io.scribe.StringPropertyScribe
import ezvcard.property.TextProperty

/** Text property of the app's own (X-CUSTOM) in exported contacts. */
class CustomProperty(value: String?) : TextProperty(value)

/** Reads and writes [CustomProperty] as a plain text X-CUSTOM line, so the vCard writer knows it. */
class CustomPropertyScribe : StringPropertyScribe<CustomProperty>(CustomProperty::class.java, "X-CUSTOM") {
    override fun _parseValue(value: String?): CustomProperty = CustomProperty(value)
}
