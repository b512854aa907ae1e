package app.auth.api

import app.injection.AppComponent
import app.ui.data.LoadState
import app.ui.data.Resource
import app.util.AppPreferences
import app.util.InputUtils
import com.androidnetworking.common.ANRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import landatro.device.manager.application.AppController
import landatro.device.manager.callers.model.BaseApiModel

/**
 * Base of the backend callers: posts form fields with the session headers off the main thread and
 * answers with a Resource (SUCCESS with the parsed reply, or ERROR with a message).
 */
open class BaseCallerSync {

    /** The app's preferences, from the application component. */
    val prefs: AppPreferences
        get() = (AppController.ensureInstance().generatedComponent() as AppComponent).buildPreferences()

    /** Sent with every request: JSON replies, and the login token once the user has one. */
    val headers: Map<String, String>
        get() {
            val map = LinkedHashMap<String, String>()
            map["Accept"] = "application/json"
            val token = prefs.loginToken
            if (!InputUtils.isBlankText(token)) {
                map["logintoken"] = token
            }
            return map
        }

    /** Posts params to url; SUCCESS only when the reply's status flag is set. */
    suspend fun fetchBaseModel(url: String, params: Map<String, String?>): Resource<BaseApiModel> =
        fetch(url, params, BaseApiModel::class.java)

    /** Posts params to url (null values left out) with the session headers plus the given ones. */
    suspend fun <T> fetch(
        url: String,
        params: Map<String, String?>,
        type: Class<T>,
        headers: Map<String, String>? = null
    ): Resource<T> {
        val builder = ANRequest.MultiPartBuilder<T>(url)
        val fields = HashMap<String, String>()
        for ((key, value) in params) {
            if (value != null) fields[key] = value
        }
        builder.addMultipartParameter(fields)
        this.headers.forEach { (key, value) -> builder.addHeaders(key, value) }
        headers?.forEach { (key, value) -> builder.addHeaders(key, value) }
        return fetchInternal(ANRequest<T>(builder), type, true)
    }

    /**
     * Runs request (headers already added) on the IO dispatcher. With checkStatus, a BaseApiModel reply whose status is
     * false is an ERROR carrying its message.
     */
    suspend fun <T> fetchInternal(request: ANRequest<*>, type: Class<T>, checkStatus: Boolean): Resource<T> =
        withContext(Dispatchers.IO) {
            val response = request.executeForObject(type)
            val result = response.result
            if (!response.isSuccess || result == null) {
                Resource(LoadState.ERROR, null, response.error?.errorBody ?: response.error?.message)
            } else if (checkStatus && result is BaseApiModel && !result.status) {
                Resource(LoadState.ERROR, result, result.message)
            } else {
                Resource(LoadState.SUCCESS, result, (result as? BaseApiModel)?.message)
            }
        }
}
