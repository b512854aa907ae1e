package app.async.tasks

import io.reactivex.functions.Consumer
import landatro.device.manager.activity.ApplicationFolderActivity

/** A failed app-list read leaves the folder list as it was; the error is only logged. */
class ApplicationFolderErrorHandler(private val activity: ApplicationFolderActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
