package app.common.core.utils

/** The text of this value, or "" when it is null. */
fun Any?.safeToString(): String = this?.toString() ?: ""
