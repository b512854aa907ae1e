/*
 * Fetches a list of malicious apps from the backend and stores it in the Room database through
 * recordDao. doWork makes one blocking GET on WorkManager's background thread and parses the body
 * into BaseApiModel.
 */
package landatro.device.manager.work_manager

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import landatro.device.manager.callers.model.BaseApiModel
import landatro.device.manager.room.main.MyDatabase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.androidnetworking.common.ANRequest

/**
 * @desc The Malicious Apps Worker class that fetches the
 * [BaseApiModel.maliciousApps] from the server and stores them in the database.
 */
@HiltWorker
class MaliciousAppsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val myDatabase: MyDatabase
) : Worker(context, workerParams) {


    override fun doWork(): Result {
        val response = ANRequest<Any>(
            ANRequest.GetRequestBuilder<String>(
                app.backend.BackendUrl.of("https://www.service.example/app/app/api/general/get_malware_apps")
            )
        )
           .executeForObject(BaseApiModel::class.java)
        // Success needs both a successful response and a BaseApiModel whose status is true.
        // Anything else returns failure, so WorkManager does not retry the fetch.
        return if (response.isSuccess) {
            val model = response.result
            if (model is BaseApiModel && model.status) {
                myDatabase.recordDao().insertMaliciousApps(model.maliciousApps)
                Result.success()
            } else Result.failure()
        } else Result.failure()
    }
}
