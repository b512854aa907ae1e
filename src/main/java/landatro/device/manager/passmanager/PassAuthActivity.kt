/*
 * Guards access behind a pattern lock, with fingerprint offered as an alternative once a pattern
 * is stored. It either returns the passed PasswordEntity to the caller or, when opened from an
 * autofill suggestion, builds and returns an autofill response. With no stored pattern, the
 * pattern is drawn twice and saved as a SHA-256 hex hash. With a stored pattern, each drawing is
 * compared against it, whether it is stored hashed or plain. The pattern listener and
 * onAuthSuccess lead to the same two exits: doFill when fromAutofillSuggestion is set and the
 * device runs Android O or later, or RESULT_OK with the PASSWORD_BEAN extra followed by finish.
 */
package landatro.device.manager.passmanager

import android.app.Activity
import android.app.assist.AssistStructure
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.autofill.AutofillManager
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import app.async.tasks.BaseActivity
import com.andrognito.patternlockview.utils.PatternLockUtils.patternToString
import app.ui.binding.PassAuthActivityBinding
import app.applock.FingerprintAuthHelper
import app.autofill.parser.AutofillResponseBuilder
import app.autofill.parser.StructureParser
import app.database.dao.CredentialDao
import app.data.entity.PasswordEntity
import app.util.InputUtils
import landatro.device.manager.application.AppController
import landatro.device.manager.passmanager.autofill.MyAutofillService
import landatro.device.manager.passmanager.db.PasswordManagerDatabase
import landatro.device.manager.pro.R
import com.andrognito.patternlockview.PatternLockView
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.security.MessageDigest

class PassAuthActivity : BaseActivity(), FingerprintAuthHelper.AuthSuccessListener {
    
    var fillResultIntent: Intent? = null
    var binding: PassAuthActivityBinding? = null
    var passwordBean: PasswordEntity? = null
    var fingerprintManager: FingerprintManager? = null
    var fingerprintHelper: FingerprintAuthHelper? = null
    /**
     * During set-up this holds the first drawing in memory only. A mismatched confirmation does
     * not reset it, so each later drawing is compared with this same first one again.
     */
    var firstPattern = ""
    var firstPatternEntered = false
    /**
     * Read from the FROM_AUTO_SUGESSION extra and false when it is absent; it picks which exit a
     * successful unlock takes.
     */
    var fromAutofillSuggestion = false
    var database: PasswordManagerDatabase? = null
    var autofillDao: CredentialDao? = null

    override fun initDependencies() {
        // When the intent has no PASSWORD_BEAN extra, passwordBean stays null, and that null is
        // what the result intent then carries.
        intent?.extras?.getParcelable<PasswordEntity>("PASSWORD_BEAN")?.let { passwordBean = it }
        fromAutofillSuggestion = intent?.extras?.getBoolean("FROM_AUTO_SUGESSION",false) ?: false
    }

    override fun bindViews() {}
    
    override fun loadData() {}
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=PassAuthActivityBinding.inflate(LayoutInflater.from(this))
        binding?.let { setContentView(it.root) }
        database = PasswordManagerDatabase.getInstance(this)
        autofillDao = database?.credentialDao()
        database?.accountDao()
        init()

        // A blank stored pattern means set-up mode, where a new pattern is drawn and confirmed;
        // otherwise the drawing is checked against the stored one.
        if (InputUtils.isBlankText(prefs.passPattern)) {
            binding?.subtitleText?.text = getString(R.string.set_your_pattern_for_lock)
        } else {
            binding?.subtitleText?.text = getString(R.string.verify_pattern)
        }
    }
    
    override fun setupViewModel() {
        binding?.let { bind->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprintManager = AppController.ensureInstance().getSystemService(
                    FingerprintManager::class.java
                )
                fingerprintHelper =
                    FingerprintAuthHelper(fingerprintManager, bind.subtitleText, this)
            }
            val pattern = prefs.passPattern

            // Fingerprint is offered only when it is available and a pattern is already stored, so
            // first-time set-up always goes through the pattern.
            if (fingerprintHelper?.isAvailable == true) {
                if (!InputUtils.isBlankText(pattern)) {
                    bind.iconImage.visibility = View.VISIBLE
                    bind.footerText.visibility = View.VISIBLE
                    fingerprintHelper?.startListening(
                        null
                    )
                } else {
                    bind.iconImage.visibility = View.GONE
                    bind.footerText.visibility = View.GONE
                }
            } else {
                bind.iconImage.visibility = View.GONE
                bind.footerText.visibility = View.GONE
            }
        }

        binding?.titleText?.setOnClickListener { onCancelClicked(it) }
        binding?.patternLock?.addPatternLockListener(object : com.andrognito.patternlockview.listener.PatternLockViewListener {
            override fun onStarted() {}
            override fun onCleared() {}
            override fun onProgress(list: List<PatternLockView.Dot>) {}
            override fun onComplete(list: List<PatternLockView.Dot>) {
                val pass = patternToString(binding?.patternLock, list)
                val masterPass = prefs.passPattern
                // Strings shorter than 4 characters are rejected with the minimum_pattern message,
                // and the drawing is not cleared.
                if (pass.length >= 4) {
                    // Carries passwordBean back to the caller on the non-autofill exits.
                    val heartbeat = Intent()
                    heartbeat.putExtra("PASSWORD_BEAN", passwordBean)
                    if (InputUtils.isBlankText(masterPass)) {
                        if (firstPatternEntered) {
                            if (firstPattern == pass) {
                                // The confirmed pattern is saved before choosing an exit, so it is
                                // stored even when the autofill branch is taken.
                                prefs.editor.putString("PASSPATTERN", hashOf(pass))
                                prefs.editor.apply()
                                if (fromAutofillSuggestion) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        doFill()
                                    }
                                } else {
                                    fingerprintHelper?.stopListening()
                                    prefs.editor.putString("PASSPATTERN", hashOf(pass))
                                    prefs.editor.apply()
                                    binding?.patternLock?.clearPattern()
                                    setResult(Activity.RESULT_OK, heartbeat)
                                    finish()
                                }
                            } else {
                                showToast("Pattern not match")
                            }
                        } else {
                            // The first drawing is kept and the grid is cleared for the
                            // confirmation. Fingerprint listening stops so that set-up continues
                            // by pattern only.
                            firstPatternEntered = true
                            firstPattern = pass
                            binding?.subtitleText?.text = getString(R.string.confirm_pattern_for_lock)
                            binding?.patternLock?.clearPattern()
                            fingerprintHelper?.stopListening()
                        }
                    } else {
                        // The stored value matches either as a hash or as the raw string; for
                        // example, with "0124" drawn, a stored hashOf("0124") matches by the first
                        // check and a stored "0124" by the second.
                        if (masterPass == hashOf(pass) || masterPass == pass) {
                            // A pattern stored in plain text before is kept from now on as its hash.
                            if (masterPass == pass) {
                                prefs.editor.putString("PASSPATTERN", hashOf(pass))
                                prefs.editor.apply()
                            }
                            if (fromAutofillSuggestion) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    doFill()
                                }
                            } else {
                                fingerprintHelper?.stopListening()
                                showToast("Success")
                                setResult(Activity.RESULT_OK, heartbeat)
                                finish()
                            }
                        } else {
                            // A wrong pattern clears the grid so another attempt can be drawn.
                            binding?.patternLock?.clearPattern()
                            showToast("Pattern not match")
                        }
                    }
                } else {
                    showToast(getString(R.string.minimum_pattern))
                }
            }
        })
    }
    
    override fun setupListeners() {}

    /**
     * Called by FingerprintAuthHelper on a successful fingerprint; it skips the pattern check and
     * takes the same exits as a matching pattern.
     */
    override fun onAuthSuccess() {
        if (fromAutofillSuggestion) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                doFill()
            }
        } else {
            val heartbeat = Intent()
            heartbeat.putExtra("PASSWORD_BEAN", passwordBean)
            binding?.patternLock?.clearPattern()
            setResult(Activity.RESULT_OK, heartbeat)
            finish()
        }
    }

    /**
     * toByteArray encodes the string as UTF-8, and %02x turns each of the 32 digest bytes into two
     * lowercase hex digits, giving a 64-character string that the comparisons above check against.
     */
    companion object {
        /** The pattern is stored as its SHA-256 in hex, never as the pattern itself. */
        @JvmStatic fun hashOf(pattern: String): String =
            MessageDigest.getInstance("SHA-256").digest(pattern.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private fun onCancelClicked(view: View?) {
        // Tapping the title closes the screen without setting a result here.
        finish()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun doFill() {
        // Without an AssistStructure extra, doFill returns at once and the activity stays open.
        val structure =
            intent.getParcelableExtra<AssistStructure>(AutofillManager.EXTRA_ASSIST_STRUCTURE)
                ?: return
        val parser = StructureParser(structure)
        parser.parseWindows(true)
        val result = parser.formFields
        fillResultIntent = Intent()
        
        // The database reads run on the IO dispatcher and the response is built back on Main.
        // Because it runs in lifecycleScope, the work is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.IO) {
            val listPasswordBeans = arrayListOf<PasswordEntity>()
            // Passwords are looked up for the package of the activity being filled, falling back
            // to this app's own package name when the structure has no component. Each entry gets
            // its usernames from findUsernamesByPid attached as accounts before it is added.
            autofillDao?.findPasswordsByPackage(structure.activityComponent?.packageName ?: packageName)?.forEach { b ->
                val credList = autofillDao?.findUsernamesByPid(b.id) ?: emptyList()
                b.accounts = credList
                listPasswordBeans.add(b)
            }
            withContext(Dispatchers.Main) {
                // This static flag on MyAutofillService is state shared with the service, and it
                // is set to false before the response is built.
                MyAutofillService.fillWithBuilder = false
                val response = AutofillResponseBuilder.buildFillResponse(
                    this@PassAuthActivity,
                    result,
                    listPasswordBeans,
                    packageName,
                    true
                )
                // When the builder returns null, no result is set and the activity stays open.
                if (response != null) {
                    fillResultIntent?.putExtra(
                        AutofillManager.EXTRA_AUTHENTICATION_RESULT,
                        response
                    )
                    setResult(Activity.RESULT_OK, fillResultIntent)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        binding?.unbind()
        binding = null
        fingerprintManager = null
        // Listening is stopped and the references are dropped before super.onDestroy, so the
        // fingerprint helper holds nothing from this activity afterwards.
        fingerprintHelper?.stopListening()
        fingerprintHelper = null
        super.onDestroy()
    }
}
