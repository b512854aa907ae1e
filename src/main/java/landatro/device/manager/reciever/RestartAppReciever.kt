package landatro.device.manager.reciever

import android.content.Context
import android.content.Intent
import app.applock.ServiceStarter
import app.receiver.BaseRestartAppReceiver

/**
 * Starts the lock and focus services again (for example after the app was updated or the device
 * restarted), as far as the user's settings ask for them.
 */
class RestartAppReciever : BaseRestartAppReceiver() {
    /** Set by injection. */
    @JvmField
    var serviceStarter: ServiceStarter? = null

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        serviceStarter?.startServices()
    }
}
