package app.auth.api

import app.injection.AppComponent
import app.ui.data.LoadState
import app.ui.data.Resource
import app.util.AppPreferences
import app.util.InputUtils
import com.androidnetworking.common.ANRequest
import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import landatro.device.manager.application.AppController
import landatro.device.manager.callers.model.BaseApiModel

/**
 * Base of the backend callers: posts form fields with the session headers off the main thread and
 * answers with a Resource: SUCCESS with the reply (BaseApiModel) or with its "data" read as the class
 * asked for (e.g. LoginData), or ERROR with the server's or the failure's message.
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
     * Runs request (headers already added) on the IO dispatcher. The reply is the backend's envelope
     * (BaseApiModel); asked for another class, the answer is its "data" read as that class. With
     * checkStatus, a reply whose status is false is an ERROR carrying its message.
     */
    suspend fun <T> fetchInternal(request: ANRequest<*>, type: Class<T>, checkStatus: Boolean): Resource<@JvmSuppressWildcards T> =
        withContext(Dispatchers.IO) {
            val response = request.executeForObject(BaseApiModel::class.java)
            val envelope = response.result
            if (!response.isSuccess || envelope == null) {
                Resource(LoadState.ERROR, null, errorMessage(response.error))
            } else if (type == BaseApiModel::class.java) {
                Resource(if (checkStatus && !envelope.status) LoadState.ERROR else LoadState.SUCCESS,
                    type.cast(envelope), envelope.message)
            } else if (checkStatus && !envelope.status) {
                Resource(LoadState.ERROR, null, envelope.message)
            } else {
                try {
                    Resource(LoadState.SUCCESS, Gson().fromJson(envelope.data, type), envelope.message)
                } catch (e: JsonParseException) {
                    Resource(LoadState.ERROR, null, e.message)
                }
            }
        }

    /** The server's message from a failed reply's envelope, else the error's own text. */
    private fun errorMessage(error: ANError?): String? {
        val body = error?.errorBody
        if (!InputUtils.isBlankText(body)) {
            try {
                val message = Gson().fromJson(body, BaseApiModel::class.java)?.message
                if (!InputUtils.isBlankText(message)) return message
            } catch (e: JsonParseException) {
                return body
            }
        }
        return error?.message
    }
}
