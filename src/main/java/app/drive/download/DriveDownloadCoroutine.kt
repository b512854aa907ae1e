/*
 * Waits on awaitDownload for the Drive file; only on success does it mark the file selected and
 * redraw every adapter row.
 */
package app.drive.download

import app.model.FileInfo
import landatro.device.manager.ui.import_drive_contacts.ImportDriveContactsActivity

internal suspend fun ImportDriveContactsActivity.downloadDriveFile(driveFile: FileInfo) {

    if (awaitDownload(driveFile)) {
        driveFile.selected = true
        adapter.notifyDataSetChanged()
    }
}
