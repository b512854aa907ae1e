/*
 * Shows a biometric prompt and offers two actions, each of which passes 8 with either "2" or "1"
 * to insertIntoDatabase and then leaves the screen. loadData creates the BiometricPrompt on a
 * main-thread executor and builds the prompt info. It then checks whether the hardware is usable
 * and either authenticates or shows an alert. The authentication callbacks only change titleText;
 * the outcome is not stored. setupViewModel wires backIcon and menuIcon to the two database
 * writes, which run on the IO dispatcher.
 */
package landatro.device.manager.ui.fingerprint

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.database.helpers.insertIntoDatabase
import app.inject.fingerprint.HiltFingerPrintActivity
import app.ui.binding.FingerPrintBinding
import app.ui.dialog2.DialogButtonCallbacks
import app.shared.core.common.showAlertDialog
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executor
import javax.inject.Inject

@AndroidEntryPoint
class FingerPrintActivity : HiltFingerPrintActivity() {
    lateinit var binding: FingerPrintBinding

    /**
     * Assigned in loadData, so it must not be read before loadData runs.
     */
    lateinit var executor: Executor

    /**
     * Nullable because it is created in loadData rather than at construction.
     */
    var biometricPrompt: BiometricPrompt? = null
    var promptInfo: BiometricPrompt.PromptInfo? = null

    @Inject
    lateinit var myDatabase: MyDatabase

    @Inject
    lateinit var myAnalytics: AnalyticsLogger

    override fun bindViews() {

        var screenName = getString(R.string.screen_name_fingerprint)
        // Logs the screen view together with the class name each time bindViews runs.
        myAnalytics.logScreenViewWithClass(screenName, "FingerPrintActivity")
    }

    override fun setupListeners() {

        setupToolbar(getString(R.string.fingerprint))

    }

    override fun loadData() {
        // The main executor keeps AuthenticationCallback on the UI thread, which the callbacks
        // need because they write to titleText.
        executor = ContextCompat.getMainExecutor(this)
        biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    // Errors, including the user tapping the negative button, replace the title
                    // with a generic error string.
                    binding.titleText.text = getString(R.string.fingerprint_error)
                    "Fingerprint Error$errString"
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    binding.titleText.text = getString(R.string.authentication_successful)
                }

                // A single unrecognized attempt leaves the prompt open and changes nothing on this
                // screen.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()

                }
            })

        // The builder requires negative button text when device credentials are not allowed, and
        // build() throws without it.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.authentication_required))
            .setSubtitle(getString(R.string.info_fingerprint))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
        // Only missing or unavailable hardware blocks the prompt
        val isFingerprintAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val biometricManager = BiometricManager.from(this)
            // Other results, such as having no enrolled biometrics, still map to true and reach
            // authenticate.
            when (biometricManager.canAuthenticate()) {
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> false

                else -> true
            }
        } else {
            // Below API 23 the check is stricter: it needs both detected hardware and at least one
            // enrolled fingerprint.
            val fingerPrintHelper = FingerprintManagerCompat.from(this)
            fingerPrintHelper.isHardwareDetected && fingerPrintHelper.hasEnrolledFingerprints()
        }
        if (isFingerprintAvailable) {
            promptInfo?.let { biometricPrompt?.authenticate(it) }

        } else {
            // Without usable hardware an alert is shown. Its positive button dismisses the alert
            // and leaves the screen; its negative button does nothing.
            showAlertDialog(
                message = getString(R.string.desc_no_fingerprint),
                callbacks = object : DialogButtonCallbacks {
                    override fun onPositive(dialogFragment: DialogInterface) {
                        dialogFragment.dismiss()
                        onBackPressed()
                    }

                    override fun onNegative(dialogFragment: DialogInterface) {

                    }

                })
        }

    }

    override fun setupViewModel() {
        // backIcon sends the "2" write and menuIcon sends the "1" write.
        binding.backIcon.setOnClickListener {
            onEnableClick(it)
        }
        binding.menuIcon.setOnClickListener {
            onDisableClick(it)
        }
    }

    override fun initDependencies() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FingerPrintBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        init()
    }

    fun onEnableClick(view: View) {
        // The value returned by insertIntoDatabase is used as the coroutine context in which
        // onBackPressed then runs.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(
                insertIntoDatabase(
                    myDatabase,
                    8,
                    "2"
                )
            ) {
                onBackPressed()
            }
        }

    }

    fun onDisableClick(view: View) {

        // Mirrors onEnableClick except that "1" is passed instead of "2".
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(
                insertIntoDatabase(
                    myDatabase,
                    8,
                    "1"
                )
            ) {
                onBackPressed()
            }
        }

    }
}
