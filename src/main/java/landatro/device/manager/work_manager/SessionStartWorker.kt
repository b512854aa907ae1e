/*
 * Sends one analytics call for a session start, but only when a login token is saved. doWork reads
 * the session id from the input data, builds the request arguments and posts them through
 * ForgotPasswordApi.fetchBaseModel.
 */
package landatro.device.manager.work_manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.ArrayMap
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.auth.api.ForgotPasswordApi
import app.util.InputUtils
import landatro.device.manager.application.AppController
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * @desc The Session Starting Worker class that sends the session analytics of the logged in user
 */
@HiltWorker
class SessionStartWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val params: WorkerParameters,
    private val userCaller: ForgotPasswordApi
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val publicId = params.inputData.getString("arg_session_id")
        // A blank or missing arg_session_id marks the first session and is sent as type 1.
        // Otherwise the type is 0 and the id is passed on.
        val firstSession = InputUtils.isBlankText(publicId)
        val prefs = userCaller.prefs
        val loginToken = prefs.getLoginToken()
        if (!InputUtils.isBlankText(loginToken)) {
            val args = ArrayMap<String, String?>()
            args["type"] = if (firstSession) "1" else "0"
            val cm = (AppController.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            // Only the Wi-Fi NetworkInfo is queried. network is W when Wi-Fi is connected, D when
            // it is not, and left out when the device reports no Wi-Fi network info.
            val activeNetwork: NetworkInfo? = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            activeNetwork?.let {
                args["network"] = if (it.isConnected) "W" else "D"
            }
            args["session_id"] = publicId
            args["logintoken"] = loginToken
            args["app_version"] = "3015"
            if (!InputUtils.isBlankText(loginToken)) {
                userCaller.fetchBaseModel(
                    app.backend.BackendUrl.of("https://www.service.example/app/app/api/user/analytics"),
                    args
                )
            }
        }
        // The outcome of fetchBaseModel is not checked and success is returned either way, so a
        // failed call is never retried.
        return Result.success()
    }
}
