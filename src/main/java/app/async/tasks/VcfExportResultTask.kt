/*
 * Reports the outcome of a contact VCF export on the UI thread, reading the success flag and file
 * URI from Ref holders filled by VcfExportTask. On success it records the backup time and offers
 * OK or share, with a message that depends on whether Drive export was chosen; on failure it shows
 * an error alert. In both cases it then hides the progress view and unchecks the toolbar's
 * selection checkbox.
 */
package app.async.tasks

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import landatro.device.manager.activity.ExportContactsActivity
import landatro.device.manager.pro.R
import app.model.ContactWithRelations
import app.ui.dialog2.DialogButtonCallbacks
import app.shared.core.common.showAlertDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlin.jvm.internal.Ref

class VcfExportResultTask(
    private val success: Ref.BooleanRef,
    private val activity: ExportContactsActivity,
    private val contacts: ArrayList<ContactWithRelations>,
    private val uriRef: Ref.ObjectRef<Uri>
) {

    fun execute() {
        if (success.element) {
            val time = System.currentTimeMillis()
            // The time is stored in milliseconds under CONTACT_LAST_BACKUP, and commit writes it
            // synchronously on this thread.
            AppUtils.getPreferences(activity).edit()?.putLong("CONTACT_LAST_BACKUP", time)?.commit()
            val message: String = if (activity.exportToDrive.value as Boolean) {
                val account = GoogleSignIn.getLastSignedInAccount(activity)
                // The Drive message is filled with the signed-in account's email, which is null
                // when no account is signed in, and the number of exported contacts.
                activity.getString(
                    R.string.vcf_uploaded_to_drive, account?.email, contacts.size
                )
            } else {
                activity.getString(R.string.vcf_created)
            }
            activity.showAlertDialog(
                message = message, positiveText = activity.getString(R.string.ok),
                negativeText = activity.getString(R.string.share),
                callbacks = object : DialogButtonCallbacks {
                    override fun onPositive(dialogFragment: DialogInterface) {
                        dialogFragment.dismiss()
                    }

                    // The negative button acts as share; uriRef is read only when it is tapped, so
                    // it uses whatever URI the holder contains at that moment.
                    override fun onNegative(dialogFragment: DialogInterface) {
                        dialogFragment.dismiss()
                        val uri = uriRef.element
                        // Share the created VCF file through the system chooser
                        if (uri != null) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            // The read-URI flag lets the chosen app open the file, and the
                            // wildcard type lets any app that accepts ACTION_SEND streams appear
                            // in the chooser.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.type = "*/*"
                            activity.startActivity(Intent.createChooser(intent, "Share"))
                        }
                    }
                })
        } else {
            activity.showAlertDialog(
                message = activity.getString(R.string.error_create_vcf),
                positiveText = activity.getString(R.string.ok),
                callbacks = object : DialogButtonCallbacks {
                    override fun onPositive(dialogFragment: DialogInterface) {
                        dialogFragment.dismiss()
                    }

                    override fun onNegative(dialogFragment: DialogInterface) {
                        dialogFragment.dismiss()
                    }
                })
        }
        activity.binding.progressView.visibility = View.GONE
        activity.binding.toolbar.selectCheckBox.isChecked = false
    }
}
