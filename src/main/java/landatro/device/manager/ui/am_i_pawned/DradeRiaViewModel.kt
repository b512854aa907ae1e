/*
 * Fetches breach records for an email from a backend endpoint and publishes loading, success or
 * error states through breachLiveData. getBreachData posts LOADING first, sends the email as the
 * single "email" option through userCaller.fetch, then turns a JSON-array payload into BreachInfo
 * objects with gson. userCaller and gson are lateinit and must be assigned before getBreachData
 * runs, or reading them throws.
 */
package landatro.device.manager.ui.am_i_pawned

import android.app.Application
import android.content.Context
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.api.ForgotPasswordApi
import app.model.BreachInfo
import landatro.device.manager.callers.model.BaseApiModel
import landatro.device.manager.utils.BaseAndroidViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import app.ui.data.LoadState
import app.ui.data.Resource

class DradeRiaViewModel(mContext: Application) : BaseAndroidViewModel(mContext) {
    lateinit var userCaller: ForgotPasswordApi
    lateinit var gson: Gson

    /**
     * Each call posts LOADING and then one SUCCESS or ERROR; postValue lets the value be set from
     * any thread.
     */
    val breachLiveData = MutableLiveData<Resource<ArrayList<BreachInfo>>>()

    fun getBreachData(context: Context, email: String) {
        viewModelScope.launch {
            breachLiveData.postValue(Resource(LoadState.LOADING, null, null))
            val options = ArrayMap<String, String>()
            options["email"] = email
            val loadData = userCaller.fetch(
                app.backend.BackendUrl.of("https://www.service.example/app/app/api/user/getleakeddata"),
                options,
                BaseApiModel::class.java
            )
            // Any state other than SUCCESS is reported as ERROR with the fetch's message and no
            // data.
            when (loadData.state) {
                LoadState.SUCCESS -> {
                    // Starting empty means a null model, null data or a JSON object still yields
                    // SUCCESS with an empty list rather than null.
                    var list = arrayListOf<BreachInfo>()
                    (loadData.data as BaseApiModel?)?.let { apiModel ->
                        if (apiModel.data != null) {
                            // A JSON object here means no breach list was returned
                            if(!apiModel.data!!.isJsonObject) {
                                // Only a JSON array reaches here, and each element becomes a
                                // BreachInfo.
                                list = ArrayList(
                                    gson.fromJson(apiModel.data, Array<BreachInfo>::class.java)
                                        .toList()
                                )
                            }
                        }
                    }
                    breachLiveData.postValue(
                        Resource(
                            LoadState.SUCCESS,
                            list,
                            loadData.message
                        )
                    )
                }

                else -> {
                    breachLiveData.postValue(
                        Resource(
                            LoadState.ERROR,
                            null,
                            loadData.message
                        )
                    )
                }
            }
        }
    }
}
