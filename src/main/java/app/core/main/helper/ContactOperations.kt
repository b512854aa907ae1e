package app.core.main.helper

import android.content.Context
import app.device.util.DeviceUtils

/** Contact edits in the system contacts (DeviceUtils). */
object ContactOperations {
    /** Deletes the system contact with contactId; true when it was removed. */
    @JvmStatic
    fun deleteContactById(context: Context?, contactId: String): Boolean =
        DeviceUtils.deleteContactById(context, contactId)
}
