/*
 * Worker that fetches the user's profile with a blocking POST carrying the login token and stores
 * it in preferences under "user_data". A plain Worker's doWork runs on WorkManager's background
 * executor, so blocking there does not touch the main thread. A blank token or an unsuccessful
 * response returns failure.
 */
package landatro.device.manager.work_manager

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.model.UserAccount
import app.util.AppPreferences
import app.util.InputUtils
import landatro.device.manager.callers.model.BaseApiModel
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.androidnetworking.common.ANRequest

@HiltWorker
class UpdateUserProfileWorker @AssistedInject constructor(
    @Assisted context: Context, @Assisted workerParams: WorkerParameters,
    val prefs: AppPreferences
) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        // fetching profile from server and storing it locally
        if (!InputUtils.isBlankText(prefs.accessToken)) {
            val builder = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>(app.backend.BackendUrl.of("https://www.api.example/app/app/api/user/profile"))
            builder.addBodyParameter("logintoken", prefs.accessToken)
            // executeForObject waits for the response and parses the body into BaseApiModel.
            // isSuccess below decides the path.
            val response = ANRequest<ANRequest<*>>(builder).executeForObject(BaseApiModel::class.java)
            return if (response.isSuccess) {
                val result = response.result as BaseApiModel
                // Parsing into UserAccount and serializing again means only fields that Gson maps
                // onto UserAccount are saved.
                val model = Gson().fromJson(result.data, UserAccount::class.java)
                prefs.editor.putString("user_data", Gson().toJson(model))
                // apply writes to disk asynchronously, so the worker returns without waiting for
                // the save.
                prefs.editor.apply()
                Result.success()
            } else {
                Result.failure()
            }
        }
        // Reached only when the token is blank.
        return Result.failure()
    }
}
