/*
 * WorkManager job that posts the stored login token and the saved "fcm_token" preference to the
 * server through the injected API object. It does this only when the token is not blank.
 * WorkManager supplies the context and parameters through assisted injection, and Hilt supplies
 * the API object.
 */
package landatro.device.manager.work_manager

import android.content.Context
import android.util.ArrayMap
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.auth.api.ForgotPasswordApi
import app.util.InputUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class UpdateFCMWorker @AssistedInject constructor(
    @Assisted context: Context, @Assisted workerParams: WorkerParameters,
    val userCaller : ForgotPasswordApi
) :
    CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // updating data to the server
        if (!InputUtils.isBlankText(userCaller.prefs.accessToken))
            userCaller.fetchBaseModel( app.backend.BackendUrl.of("https://www.api.example/app/app/api/user/update_firebase"),
                ArrayMap<String, String>().apply {
                    put("logintoken", userCaller.prefs.accessToken ?: "")
                    // If no fcm_token is saved, an empty string is sent.
                    put("firebase_token", userCaller.prefs.preferences.getString("fcm_token","") ?: "")
                }
            )

        // The outcome of fetchBaseModel is not inspected, and success is returned even when no
        // request was made, so WorkManager does not retry.
        return Result.success()
    }
}
