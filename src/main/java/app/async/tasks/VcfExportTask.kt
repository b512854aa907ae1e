/*
 * Writes the given contacts as a VCF file to the URI held in uriRef, uploads that file to Drive
 * when Drive export is selected, then switches to the main dispatcher to report the result through
 * VcfExportResultTask. The export and upload run on whichever dispatcher calls execute.
 */
package app.async.tasks

import android.net.Uri
import landatro.device.manager.activity.ExportContactsActivity
import app.device.util.DeviceUtils
import app.device.util.ShareHelper
import app.model.ContactWithRelations
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VcfExportTask(
    private val activity: ExportContactsActivity,
    private val fileName: String,
    private val uriRef: Ref.ObjectRef<Uri>,
    private val contacts: ArrayList<ContactWithRelations>
) {

    suspend fun execute() {
        val success = Ref.BooleanRef()
        val startTime = System.currentTimeMillis()
        success.element =
            DeviceUtils.exportContactsToVcf(activity.context, uriRef.element, contacts)
        val endTime: Long = System.currentTimeMillis() - startTime
        // Upload to Google Drive if enabled
        if (activity.exportToDrive.value as Boolean)
            ShareHelper.uploadVcfFileToGoogleDrive(
                activity.context, activity.prefs, fileName, uriRef.element
            )

        // Switch to the main dispatcher and update the UI
        withContext(Dispatchers.Main) {
            VcfExportResultTask(success, activity, contacts, uriRef).execute()
        }
    }
}
