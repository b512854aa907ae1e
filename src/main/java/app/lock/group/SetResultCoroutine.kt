/*
 * Saves the activity's lock group, if it has one, on the IO dispatcher and then calls
 * onBackPressed. Because withContext suspends, the activity closes only after the insert returns.
 */
package app.lock.group

import landatro.device.manager.ui.app_lock.EditLockGroupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SetResultCoroutine {
    suspend fun setResult(activity: EditLockGroupActivity) {
        if (activity.lockGroup != null) {
            withContext(Dispatchers.IO) {
                SetResultUpdater(activity).update()
            }
        }
        activity.onBackPressed()
    }

    class SetResultUpdater(private val activity: EditLockGroupActivity) {
        fun update() {
            val lockGroup = activity.lockGroup!!
            activity.myDatabase.groupDao().insert(lockGroup)
        }
    }
}
