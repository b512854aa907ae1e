/*
 * Splash entry point: it forces an English locale, stores language, country and first-install time
 * in prefs, blocks rooted devices, and then routes by the installer package. In onCreate, a
 * positive root check shows a security dialog and returns before any prefs write for install time,
 * any work scheduling or any navigation. A Play Store install schedules periodic work. It then
 * waits one second and opens either the terms screen or MainActivity, depending on the stored
 * ALLOW_TERMS flag. Any other installer gets a dialog that leads to the store listing or closes
 * the app. onActivityResult handles only one request code: it briefly runs a HUD service and opens
 * the usage-access settings screen.
 */
package landatro.device.manager.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import app.analytics.AnalyticsLogger
import app.async.tasks.SplashBase
import app.async.tasks.AppUtils.launchInScope
import app.shared.core.common.showAlertDialog
import app.ui.binding.SplashBinding
import app.device.util.DeviceUtils
import app.ui.dialog2.AppDialogs
import app.ui.dialog2.DialogButtonCallbacks
import app.applock.ServiceStarter
import app.contacts.WorkScheduler
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import landatro.device.manager.service.HUD
import landatro.device.manager.service.HUDAppStat
import landatro.device.manager.work_manager.Every15MinWorker
import kotlinx.coroutines.delay
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The SplashBase setup hooks are overridden with empty bodies, so all startup work runs inline in
 * onCreate.
 */
class SplashActivity2 : SplashBase() {

    @JvmField
    val defaultLanguage: String = "en"
    @JvmField
    var countryName: String = ""
    @JvmField
    var countryCode: String = ""

    /**
     * Only ever called through a safe call, so if this is still null the services are silently not
     * started.
     */
    @JvmField
    var sessionManager: ServiceStarter? = null
    /**
     * Read only on the Play Store path, so it must be initialised before onCreate reaches that
     * branch or the lateinit access throws.
     */
    lateinit var myWorkerManager: WorkScheduler
    lateinit var binding: SplashBinding
    /**
     * Used only on the terms-accepted branch, with the same lateinit requirement.
     */
    lateinit var myAnalytics: AnalyticsLogger


    override fun setupViewModel() {

    }

    override fun bindViews() {

    }

    override fun loadData() {
    }


    override fun initDependencies() {
    }

    override fun setupListeners() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("SplashActivity2", "onCreate: Splash")
        // The binding must exist before setContentView and before titleView is written further
        // down.
        binding = SplashBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        val application = application
        // This first locale pass runs only when the application object is an AppController, and it
        // passes null display metrics.
        if (application is AppController) {
            val languageToLoad: String = defaultLanguage
            val config = Configuration()

            if (!TextUtils.isEmpty(languageToLoad))
                config.locale = java.util.Locale(languageToLoad)
            else
                config.locale = Locale.getDefault()

            val context: Context = activityContext

            context.resources
                .updateConfiguration(
                    config,
                    null
                )
        }

        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores statusBarColor, so the flag
        // must be set first.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        window.statusBarColor =
            ContextCompat.getColor(this, R.color.splash_status_bar_color)

        // Locale("en") carries no region, so displayCountry and country both come out as empty
        // strings here.
        val loc = java.util.Locale(defaultLanguage)
        countryName = loc.displayCountry
        countryCode = loc.country
        val deviceLanguage = loc.language

        // load() runs before any prefs read or write in this method.
        prefs.load()
        val currentLanguage =
            prefs.preferences.getString("language", "en")
        // A stored "hi" (case ignored, so "HI" also matches) is replaced with defaultLanguage; any
        // other stored value is kept.
        if (currentLanguage.equals("hi", true)) {
            prefs.editor.putString("language", defaultLanguage)
            prefs.editor.apply()
        }
        prefs.editor.putString("country", countryName)
        prefs.editor.apply()
        prefs.editor.putString("country", countryCode)
        prefs.editor.apply()


        // This second pass also changes the JVM-wide default locale and the layout direction, and
        // it updates using the real display metrics.
        val newLocale = Locale(defaultLanguage)

        Locale.setDefault(newLocale)
        val config = Configuration()

        //for layout direction(RTL or LTR)
        config.setLayoutDirection(Locale(defaultLanguage))

        //for locale
        config.locale = newLocale

        //Updating configuration
        activityContext.resources.updateConfiguration(
            config,
            activityContext.resources.displayMetrics
        )

        // The title is read after both locale updates, so it resolves from the English resources.
        binding.titleView.text = resources.getString(R.string.application_name)

        // The root check runs in stages, and each later stage runs only if the earlier ones found
        // nothing.
        var isRooted = false
        //CHECK ROOT -SIMPLE WAY
        val buildTags = Build.TAGS
        // Build.TAGS can be null, which is why it is null-checked before contains.
        if (buildTags != null && buildTags.contains("test-keys")) {
            isRooted = true
        } else {
            val paths = arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
            )
            // The loop stops at the first su path that exists.
            for (path in paths) {
                if (File(path).exists()) {
                    isRooted = true
                    break
                }
            }
        }

        //CHECK ROOT -NORMAL WAY
        if (!isRooted) {

            var process: java.lang.Process? = null
            // Any output line from `which su` counts as rooted. Any Throwable, such as the which
            // binary being absent, yields false, and finally destroys the process on both
            // outcomes.
            isRooted = try {
                // Look up the su binary
                val args = arrayOf("/system/xbin/which", "su")
                process = Runtime.getRuntime().exec(args)
                val `in` = BufferedReader(
                    InputStreamReader(process.inputStream)
                )
                `in`.readLine() != null
            } catch (t: Throwable) {
                false
            } finally {
                process?.destroy()
            }
        }

        // Returning here leaves the splash showing the dialog, with no install time stored, no
        // work scheduled and no navigation.
        if (isRooted) {
            showAlertDialog(
                getString(R.string.security),
                "You can't use Nimbusoft because your device is rooted"
            )
            return
        }



        DeviceUtils.getDisplayMetrics(this)


        //Check if date is stored else store current date it Prefs
        val installedTime =
            prefs.preferences.getLong("installed_time", 0)

        // A stored 0 means the key is absent, so only the first launch records a timestamp and
        // later launches keep it.
        if (installedTime == 0L) {
            val formatedDate = System.currentTimeMillis()
            prefs.editor.putLong("installed_time", formatedDate)
            prefs.editor.apply()
        }

        //checking app is installed from google play
        val app =
            packageManager.getInstallerPackageName(packageName)
        // A null installer, as with a sideloaded install, fails this test and falls through to the
        // store dialog.
        if (app != null && app == "com.android.vending") {

            //15 min work manager
            val workRequest15Min =
                PeriodicWorkRequest.Builder(
                    Every15MinWorker::class.java,
                    15,
                    TimeUnit.MINUTES
                )
            // With KEEP, an already-enqueued work of this unique name keeps its schedule, so
            // repeated launches do not restart the 15-minute period.
            workRequest15Min.addTag(myWorkerManager.every15MinutesWorkName)
            myWorkerManager.workManager?.enqueueUniquePeriodicWork(
                myWorkerManager.every15MinutesWorkName,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest15Min.build()
            )
            myWorkerManager.enqueueFetchApps()
        }

        //adding a 1 sec. delay in splash screen
        if (app != null && app == "com.android.vending") {
            // A missing ALLOW_TERMS key reads as false and routes to InformativeActivity, and
            // CLEAR_TASK together with NEW_TASK removes this splash from the back stack.
            if (!prefs.preferences.getBoolean(
                    "ALLOW_TERMS",
                    false
                )
            ) {
                // The coroutine is tied to lifecycleScope, so if the activity is destroyed during
                // the one-second delay no navigation happens.
                launchInScope(lifecycleScope) {

                    delay(1000)
                    val mainActivity =
                        Intent(this@SplashActivity2, InformativeActivity::class.java)
                    mainActivity.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(mainActivity)
                }
            } else {

                // This is the terms-accepted path: start services, resolve the tab, log, and then
                // open MainActivity.
                sessionManager?.startServices()

                //get Activity to open by default
                var defaultTab = prefs.defaultTab
                // The stored default tab is used when there are no extras or the key is absent.
                if (intent != null && intent.extras != null) {
                    // An ARG_DEFAULT_TAB extra overrides the stored tab. For example, with a
                    // stored tab of 2 and no such key, getInt returns 2.
                    val extras = intent.extras
                    if (extras != null) defaultTab =
                        extras.getInt(
                            "ARG_DEFAULT_TAB",
                            defaultTab
                        )
                }


                DeviceUtils.cancelNotification(this, 0)

                myAnalytics.logScreenViewWithClass(
                    "Splash",
                    ""
                )
                //log app open time
                val currentTime = System.currentTimeMillis()
                // LAST_OPEN is written before the delay, so it is recorded even if navigation is
                // later cancelled.
                prefs.editor.putLong("LAST_OPEN", currentTime)
                prefs.editor.apply()

                launchInScope(lifecycleScope) {
                    delay(1000)
                    // The tab resolved above is handed to MainActivity.start.
                    MainActivity.start(this@SplashActivity2, defaultTab)
                }

            }
        } else {

            //Alert User for non play store app and send to play store
            val message: String =
                getString(R.string.unauthenticate_user_desc)
            val posBtn: String = getString(R.string.download)
            val negBtn: String = getString(R.string.cancel)
            val title: String = getString(R.string.alert)
            val dialogCallbacks: DialogButtonCallbacks =
                object : DialogButtonCallbacks {
                    override fun onPositive(dialogFragment: DialogInterface) {
                        dialogFragment.dismiss()

                        //send to play store
                        val appPackageName =
                            packageName // getPackageName() from Context or Activity object
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$appPackageName")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                                )
                            )
                        }
                        // Both dialog buttons end in finishAffinity, so neither one lets the app
                        // continue past the splash.
                        finishAffinity()

                    }

                    override fun onNegative(dialogFragment: DialogInterface) {
                        dialogFragment.dismiss()

                        //Exit the App
                        finishAffinity()

                    }
                }

            showAlertDialog2(
                title,
                message,
                posBtn,
                negBtn,
                dialogCallbacks
            )
        }
    }

    /**
     * Only request code 19 returning RESULT_OK is acted on; every other result is ignored after
     * the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 19) {
            if (resultCode == RESULT_OK) {
                val permition: String =
                    getString(R.string.instruction_app_usage_permission)
                if (permition == getString(R.string.instruction_app_usage_permission)) {
                    val intent =
                        Intent(this, HUDAppStat::class.java)
                    startService(intent)
                    // The no-argument Handler binds to the calling thread's looper, here the main
                    // thread, and the helper stops the started service 5000 ms later.
                    val handler = Handler()
                    handler.postDelayed({
                        AppDialogs.stopHudServiceSafely(
                            this,
                            intent
                        )
                    }, 5000)
                } else {
                    AppDialogs.pendingPermission = permition
                    val intent = Intent(this, HUD::class.java)
                    startService(intent)
                    val handler = Handler()
                    handler.postDelayed({
                        AppDialogs.stopServiceSafely(
                            this,
                            intent
                        )
                    }, 5000)
                }


                // The permission check runs and then the usage-access settings screen is opened
                // unconditionally within this branch.
                AppController.checkOrRequestPermission(
                    this,
                    Manifest.permission.PACKAGE_USAGE_STATS,
                    13
                )
                startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            }
        }
    }
}
