package landatro.device.manager.passmanager.autofill

import android.os.Build
import android.os.CancellationSignal
import android.service.autofill.AutofillService
import android.service.autofill.FillCallback
import android.service.autofill.FillRequest
import android.service.autofill.SaveCallback
import android.service.autofill.SaveRequest
import androidx.annotation.RequiresApi
import app.autofill.parser.AutofillResponseBuilder
import app.autofill.parser.SavePasswordContinuation
import app.autofill.parser.StructureParser
import app.data.entity.PasswordEntity
import app.database.dao.CredentialDao
import app.database.dao.LabelDao
import app.monitor.data.CoroutineUtils
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import landatro.device.manager.passmanager.db.PasswordManagerDatabase

/**
 * The password manager's autofill service: offers the saved logins of the app being filled
 * (behind the password manager's authentication) and offers to save a login the user typed.
 */
@RequiresApi(Build.VERSION_CODES.O)
class MyAutofillService : AutofillService() {
    /** Saved logins. */
    @JvmField
    var dao: CredentialDao? = null

    /** Labels of the saved logins. */
    @JvmField
    var fieldsCache: LabelDao? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        val database = PasswordManagerDatabase.getInstance(this)
        dao = database.credentialDao()
        fieldsCache = database.labelDao()
        // Makes the "All" label a login saved here is filed under, as VerifyPassword does.
        database.prepare()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onFillRequest(request: FillRequest, cancellationSignal: CancellationSignal, callback: FillCallback) {
        val structure = request.fillContexts.lastOrNull()?.structure
        val packageName = structure?.activityComponent?.packageName
        // Nothing to fill in this app's own screens.
        if (structure == null || packageName == null || packageName == this.packageName) {
            callback.onSuccess(null)
            return
        }
        val parser = StructureParser(structure)
        parser.parseWindows(true)
        val fields = parser.formFields
        scope.launch {
            val passwords = ArrayList<PasswordEntity>()
            val credentials = dao
            credentials?.findPasswordsByPackage(packageName)?.forEach { password ->
                password.accounts = credentials.findUsernamesByPid(password.id)
                passwords.add(password)
            }
            val response = try {
                AutofillResponseBuilder.buildFillResponse(this@MyAutofillService, fields, passwords, packageName, false)
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                if (!cancellationSignal.isCanceled) callback.onSuccess(response)
            }
        }
    }

    override fun onSaveRequest(request: SaveRequest, callback: SaveCallback) {
        val contexts = request.fillContexts
        val packageName = contexts.lastOrNull()?.structure?.activityComponent?.packageName
        if (packageName == null) {
            callback.onSuccess()
            return
        }
        // The typed values, one JSON form per screen state, as SavePasswordContinuation reads them.
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        val forms = LinkedHashSet<String>()
        var fields = StructureParser(contexts.last().structure).formFields
        for (context in contexts) {
            val parser = StructureParser(context.structure)
            parser.parseWindows(false)
            forms.add(gson.toJson(parser.clientFormData))
            fields = parser.formFields
        }
        CoroutineUtils.launch(scope, null, null, SavePasswordContinuation(this, packageName, forms, fields, null), 3, null)
        callback.onSuccess()
    }

    companion object {
        /**
         * When true, a fill request gets the saved logins directly; otherwise the user first
         * authenticates in the password manager.
         */
        @JvmField
        var fillWithBuilder: Boolean = false
    }
}
