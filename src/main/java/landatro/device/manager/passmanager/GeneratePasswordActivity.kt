/*
 * Shows a password generator dialog over this activity's own layout and, once a password is
 * picked, puts it on the clipboard and closes. The dialog's selection goes to a
 * GeneratePasswordCallback built with this activity, and copyPasswordAndExit takes the activity
 * and the chosen password to do the copy and the close. Any other way out goes through the
 * overridden finish, which reports a cancelled result.
 */
package landatro.device.manager.passmanager

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import landatro.device.manager.passmanager.autofill.MyAutofillService
import landatro.device.manager.pro.R
import app.passmanager.backup.GeneratePasswordCallback
import app.ui.dialog.PasswordGeneratorDialog

class GeneratePasswordActivity :AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generate_password)
        val selectedPasswordcallback= GeneratePasswordCallback(this)
        PasswordGeneratorDialog().apply {
            onPasswordSelected=selectedPasswordcallback
            show(supportFragmentManager,"")
        }
        }
    /**
     * Every close except the one through superFinish passes here, so the caller gets
     * RESULT_CANCELED whenever no password was copied.
     */
    override fun finish() {
        setResult(Activity.RESULT_CANCELED)
        super.finish()
    }

    // Closes the activity without the cancelled result set in finish()
    private fun superFinish() {
        super.finish()
    }


    companion object{
        @JvmStatic
        fun copyPasswordAndExit(activity: GeneratePasswordActivity, password:String){
            // When no ClipboardManager is returned, the ?. call skips the copy, but the toast
            // below is still shown.
            val clipboard = ContextCompat.getSystemService(activity, ClipboardManager::class.java)
            val clip = ClipData.newPlainText("Password", password)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(activity,"Copied from Clipboard!",Toast.LENGTH_SHORT).show()
            val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // The running state of the autofill service is checked but not used further
            var serviceRunning = false
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (MyAutofillService::class.java.name == service.service.className) {
                    serviceRunning = true
                }
            }
            activity.superFinish()
            activity.onBackPressed()
        }
    }
}
