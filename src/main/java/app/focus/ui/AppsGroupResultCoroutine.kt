/*
 * Saves the activity's group, when one is set, to the app lock group table on the IO dispatcher,
 * then navigates back.
 */
package app.focus.ui

import landatro.device.manager.ui.focus_mode.AppsGroupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppsGroupActivity.setResult() {
    if (group != null)
        withContext(Dispatchers.IO) {
            digitalWellbeingDatabase.appLockGroupDao().insert(group!!)
        }
    onBackPressed()
}
