package app.util

/** Text checks (same as InputUtils). */
object TextUtil {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlankText(text: CharSequence?): Boolean = InputUtils.isBlankText(text?.toString())
}
