package app.util

import java.util.UUID

/** Unique ids for new records. */
object IdUtils {
    /** A random UUID string. */
    @JvmStatic
    fun generateId(): String = UUID.randomUUID().toString()
}
