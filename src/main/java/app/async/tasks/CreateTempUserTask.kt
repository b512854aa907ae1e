/*
 * Asks the backend for a temporary user tied to this device's Android ID and the given code, then
 * stores the returned id in preferences under TEMP_LOGIN_TOKEN.
 */
package app.async.tasks

import android.util.ArrayMap
import landatro.device.manager.activity.MainActivity
import landatro.device.manager.callers.model.BaseApiModel
import app.device.util.DeviceUtils

class CreateTempUserTask(private val activity: MainActivity, private val code: String) {

    suspend fun execute() {
        val userModel = activity.userCaller.fetch(
            app.backend.BackendUrl.of("https://www.api-service.example/app/api/general/temporary_user"), ArrayMap<String, String>().apply {
            this["device_token"] = DeviceUtils.getAndroidId(activity.context)
            this["code"] = code
        }, BaseApiModel::class.java)

        // Nothing is written when the response has no data or no temp_user_id, so any previously
        // stored token stays in place.
        userModel.data?.temp_user_id?.let {
            activity.prefs.editor.putString("TEMP_LOGIN_TOKEN", it)
                .apply()
        }
    }
}
