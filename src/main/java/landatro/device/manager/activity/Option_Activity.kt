/*
 * Runs the settings screen: onCreate inflates the binding, loads each stored preference into its
 * checkbox, spinner or dropdown, and only then registers this activity as the listener for clicks,
 * checkbox changes and language picks. onCheckedChanged writes each toggle straight back to its
 * preference key, while onClick routes every other tap by view id to a dialog, another screen or
 * an external intent. Choosing a language or theme saves the value and recreates the screen, and
 * sets a companion flag. handleBackPress reads that flag to decide whether back returns to
 * MainActivity or goes back normally.
 */
package landatro.device.manager.activity

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import landatro.device.manager.application.AppController
import landatro.device.manager.applock.CreatePasswordActivity
import landatro.device.manager.applock.VerifyPassword
import landatro.device.manager.pro.R
import app.files.listeners.AppListListener
import app.async.tasks.AppUtils
import app.async.tasks.OptionActivityBase
import app.async.tasks.OptionSortListener
import app.ui.adapter.LanguageAdapter
import app.model.PairItem
import app.model.TitledItem
import app.billing.BillingHelper
import app.util.ButtonWord
import app.util.InputUtils
import app.ui.binding.OptionActivityBinding
import app.ui.dialog2.AppDialogs
import app.ui.dialog2.DismissAndNotifyListener
import app.ui.dialog2.DismissOnClickListener
import app.database.AppStore
import app.analytics.AnalyticsLogger
import app.files.model.AppInfo
import app.device.util.DeviceUtils
import java.io.File
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Option_Activity : OptionActivityBase(), View.OnClickListener, CompoundButton.OnCheckedChangeListener, AppListListener {
    /**
     * Created in onCreate and null before that, so clearRecycleBin reaches it only through safe
     * calls.
     */
    var dbHelper: AppStore? = null
    /**
     * Filled by clearRecycleBin from the saved apps table, or replaced with an empty list when the
     * helper or its result is null.
     */
    var savedAppList: ArrayList<AppInfo> = ArrayList()
    /**
     * These live in the companion so they survive the finish-and-restart cycle used to apply a
     * language or theme change.
     */
    companion object {
        var languageChanged: Boolean = false
        var themeChanged: Boolean = false
        // Set in onCreate; onDestroy clears it only when it still points at the instance being
        // destroyed.
        var activityInstance: Option_Activity? = null
    }

    /**
     * Assigned in onCreate before any listener can fire, and every handler below reads views
     * through it.
     */
    lateinit var binding: OptionActivityBinding
    private fun appContext() = getActivityContext()
    private fun appPreferences() = getPrefs()
    /**
     * Used in onCreate for the screen-view log, so it must be set by the time onCreate runs.
     */
    lateinit var myAnalytics: AnalyticsLogger
    lateinit var playBillingHelper: BillingHelper
    /**
     * Rebuilt in onCreate from two parallel string arrays; its indexes match the row positions
     * LanguageAdapter passes to onCountChanged.
     */
    val languageList: ArrayList<PairItem> = ArrayList()
    /**
     * Gives tenthLabel the same theme toggle as the txtDarkMode branch of onClick.
     */
    override fun setupViewModel() {
        binding.tenthLabel.setOnClickListener {
            // Fails fast if the billing helper was never injected
            playBillingHelper
            myAnalytics.logDarkModeEvent(true)
            // The stored theme value decides the branch; a dark value is overwritten with 0 and
            // any other with 9, so repeated taps flip between the two.
            if (AppUtils.isDarkTheme(
                    AppUtils.getIntPref(appContext(), "current_theme", 0, 2)
                )
            ) {
                AppUtils.setIntPref(appContext(), "current_theme", 0)
            } else {
                AppUtils.setIntPref(appContext(), "current_theme", 9)
            }
            // The flag makes the next back press go to MainActivity, and restarting with the same
            // intent rebuilds this screen under the new theme.
            themeChanged = true
            finish()
            startActivity(intent)
        }
    }

    override fun bindViews() {

    }


    override fun initDependencies() {

    }

    /**
     * Deletes the saved APK folder and empties the saved apps table.
     */
    fun clearRecycleBin(view: View?) {
        // Any failure inside, including from the database, is swallowed, so the method can return
        // having done only part of the work.
        try {
            dbHelper?.open()
            this.savedAppList = dbHelper?.savedApps ?: ArrayList()
            // Folder deletion is attempted once for each saved entry, so when the table is empty
            // nothing is removed from storage.
            savedAppList.forEach {
                try {
                    val file =
                        File(Environment.getExternalStorageDirectory().toString() + "/Landatro")
                    DeviceUtils.deleteRecursively(file)
                } catch (e: Exception) {
                }
            }
            // The raw delete goes through the static AppStore.database and runs only when a helper
            // was created.
            if (dbHelper != null) {
                AppStore.database.execSQL("delete from saved_apps")
            }
            dbHelper?.dbHelper?.close()
        } catch (e: Exception) {
        }
    }

    override fun setupListeners() {


    }


    override fun loadData() {

    }

    /**
     * Closes the dialog that the currentLangText branch stores in the shared AppDialogs slot.
     */
    fun dismissLanguageDialog() {
        AppDialogs.fileDeleteDialog?.dismiss()
    }

    /**
     * LanguageAdapter calls this with the tapped row, and the position must be a valid index into
     * languageList. The dialog is closed 200 ms later on the current thread's looper.
     */
    override fun onCountChanged(position: Int) {
        Handler().postDelayed(
            { this@Option_Activity.dismissLanguageDialog() },
            200
        )
        val item = languageList[position]
        val lang: String = item.value
        // The flag makes the next back press go to MainActivity instead of simply leaving.
        languageChanged = true

        languageChanged = true
        // Stored under the same key that onCreate reads for the label. For example, a row whose
        // code is "fr" saves "fr", and setLanguageLabel then shows "français".
        appPreferences().editor!!.putString("language", lang)
        appPreferences().editor!!.apply()
        setLanguageLabel(lang)

        // Setting the default locale affects the whole process, and updateConfiguration applies
        // the locale to this activity's base resources before the restart.
        val locale = Locale(lang)
        Locale.setDefault(locale)

        val config = Configuration()
        config.setLayoutDirection(Locale("en"))
        config.locale = locale
        baseContext.resources.updateConfiguration(
            config,
            baseContext.resources.displayMetrics)
        // Recreates the screen with the same intent so its strings load in the new locale.
        finish()
        startActivity(intent)

    }

    /**
     * Returns to the main screen when the language or theme changed, otherwise goes back normally.
     */
    private fun handleBackPress() {
        // Both flags are reset before leaving, so the next visit to this screen starts with
        // neither change pending.
        if (languageChanged || themeChanged) {
            languageChanged = false
            themeChanged = false
            MainActivity.launch(appContext(), 1)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1111 is the request code used when VerifyPassword is started from changePasswordRel.
        // Only a successful result opens CreatePasswordActivity, which gets false for
        // "arg_is_set_result".
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            val passwordIntent = Intent(this, CreatePasswordActivity::class.java)
            passwordIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            passwordIntent.putExtra("arg_is_set_result", false)
            startActivity(passwordIntent)
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    override fun onDestroy() {
        if (activityInstance === this) {
            activityInstance = null
        }
        super.onDestroy()
    }

    /**
     * Each box writes its checked state to its own key; apply() saves in the background.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, b: Boolean) {
        when (buttonView.id) {
            R.id.backgroundMusicChck -> {
                appPreferences().editor!!.putBoolean("audio_background", b).apply()
            }

            R.id.backupFileChck -> {
                appPreferences().editor!!.putBoolean("save_apk_before_uninstall", b).apply()
            }
            R.id.remindChck -> {
                appPreferences().editor!!.putBoolean("notify_battery_low", b).apply()
                // The receiver comes from AppController and is registered on the application-level
                // context for the storage-low broadcast.
                if (b) {
                    val intentFilter =
                        IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
                    appContext().registerReceiver(
                        AppController.memoryLowReceiver,
                        intentFilter
                    )
                } else {
                    // Unregistering a receiver that is not registered throws
                    // IllegalArgumentException, and the surrounding catch absorbs it together with
                    // any notification error.
                    try {
                        DeviceUtils.cancelNotification(
                            appContext(),
                            1
                        )
                        appContext().unregisterReceiver(
                            AppController.memoryLowReceiver
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            R.id.showNotificationChck -> {
                appPreferences().editor!!.putBoolean("notification_status", b).apply()
                // Turning this on posts the reminder at once, and turning it off cancels
                // notification id 0.
                if (b) {
                    DeviceUtils.showUninstallReminder(appContext())
                } else {
                    DeviceUtils.cancelNotification(
                        appContext(),
                        0
                    )
                }
            }
            // No preference is written here; the box is turned back off.
            R.id.dayNightAutoChck -> {
                binding.thirdCheckBox.setChecked(false)
            }
            R.id.quickAppChck -> {
                appPreferences().editor!!.putBoolean("quick_app_status", b).apply()
                // onCreate uses the same show and hide logic to restore the row and spinner from
                // the saved value.
                if (b) {
                    DeviceUtils.fadeInView(
                        appContext(),
                        binding.seventhRow,
                        View.VISIBLE
                    )
                    binding.spinner.setVisibility(
                        View.VISIBLE
                    )
                } else {
                    DeviceUtils.fadeOutView(
                        appContext(),
                        binding.seventhRow,
                        View.GONE
                    )
                    binding.spinner.setVisibility(View.GONE)
                }
            }
            R.id.ramBoosterChck -> {
                appPreferences().editor!!.putBoolean("ram_boost_notify", b).apply()
            }
            R.id.installUninstallChck -> {
                appPreferences().editor!!.putBoolean("install_uninstall_notify", b)
                    .apply()
            }
            R.id.newFilesChck -> {
                appPreferences().editor!!.putBoolean("new_files_notify", b).apply()
            }
            R.id.whatsAppchck -> {
                appPreferences().editor!!.putBoolean("whatsapp_notify", b).apply()
            }
        }
    }

    /**
     * Routes each tap by view id; an id not listed here does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.txtDarkMode ->{
                // Fails fast if the billing helper was never injected
                playBillingHelper
                myAnalytics.logDarkModeEvent(true)
                if (AppUtils.isDarkTheme(
                        AppUtils.getIntPref(appContext(), "current_theme", 0, 2)
                    )
                ) {
                    AppUtils.setIntPref(appContext(), "current_theme", 0)
                } else {
                    AppUtils.setIntPref(appContext(), "current_theme", 9)
                }
                themeChanged = true
                finish()
                startActivity(intent)
            }

            R.id.txtCustomizeDashboard -> {
                myAnalytics.logFeatureUsed("Customize Dashboard")
                val context = appContext()
                context.startActivity(Intent(context, CustomizeDashboardActivity::class.java))
            }
            R.id.backImgBtn -> handleBackPress()
            R.id.changePasswordRel -> {
                // The verification screen reports back to onActivityResult under request code
                // 1111.
                val type: Int? = 1
                val verifyIntent = Intent(this, VerifyPassword::class.java)
                verifyIntent.putExtra("ARG_TYPE", type)
                startActivityForResult(verifyIntent, 1111)
            }
            R.id.currentLangText -> {
                val context = appContext()
                // The dialog is kept in the shared AppDialogs slot so dismissLanguageDialog can
                // close it after a pick.
                val dialog = Dialog(context, R.style.Dialog_2)
                AppDialogs.fileDeleteDialog = dialog
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                AppDialogs.fileDeleteDialog?.setContentView(R.layout.language_alert)
                val dialogWindow = AppDialogs.fileDeleteDialog?.window
                // -1 is MATCH_PARENT, so the dialog fills the window in both directions.
                dialogWindow!!.setLayout(-1, -1)
                AppDialogs.fileDeleteDialog?.setCancelable(true)
                val languageRv =
                    AppDialogs.fileDeleteDialog?.findViewById<View>(R.id.languageRv) as RecyclerView
                languageRv.layoutManager = LinearLayoutManager(context)
                // The adapter gets this activity as its callback, which leads to onCountChanged
                // with the chosen position.
                languageRv.adapter = LanguageAdapter(context, languageList, this)
                AppDialogs.fileDeleteDialog?.show()
            }
            R.id.faqTxt -> startActivity(
                Intent(appContext(), Frequent_Ask_Question_Activity::class.java)
            )
            // Shows a yes/no confirmation dialog. Only the yes listener does any work, by calling
            // clearRecycleBin; the no branch's own listener is empty.
            R.id.clrRecycleBinTxt -> {
                val context = appContext()
                val message = appContext().getString(R.string.sure_to_clear_recycle_bin)
                val noListener = View.OnClickListener { }
                val yesListener = View.OnClickListener { clearRecycleBin(it) }
                val noClick = DismissOnClickListener(noListener)
                val yesClick = DismissAndNotifyListener(yesListener)
                app.util.time.AppUtils.showNegativeButton(
                    context, R.string.no,
                    app.util.time.AppUtils.createMessageDialog(context, message)
                        .setPositiveButton(context.getString(R.string.yes), yesClick),
                    noClick
                )
            }
            R.id.feebbackTxt -> {
                // The message/rfc822 type limits the chooser to apps that handle mail, and the app
                // name is used as the subject.
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.type = "message/rfc822"
                emailIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf("feedback@mail.example")
                )
                emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    appContext().getString(R.string.appname)
                )
                startActivity(Intent.createChooser(emailIntent, "Send mail..."))
            }
            R.id.privacyPolicyTxt -> startActivity(
                Intent(appContext(), WebViewActivity::class.java).putExtra("type", "privacy")
            )
            R.id.rateAppTxt -> {
                // Builds a store link from this app's package name and opens it with ACTION_VIEW.
                val uri: Uri = Uri.parse(
                    "market://details?id=" + appContext()
                        .packageName
                )
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            R.id.termsTxt -> startActivity(
                Intent(appContext(), WebViewActivity::class.java).putExtra("type", "terms")
            )
        }
    }

    /**
     * The binding is inflated before anything touches a view, and dbHelper is created before any
     * button can call clearRecycleBin.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OptionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        myAnalytics.logScreenViewWithClass("Settings","")
        activityInstance = this
        dbHelper = AppStore(appContext())
        // Hides every header control except the back button and the title, which shows the options
        // string.
        binding.optionHeader.moreImgBtn.setVisibility(View.GONE)
        binding.optionHeader.moreImgBtn.setOnClickListener(this)
        binding.optionHeader.refreshImgBtn.setVisibility(View.GONE)
        binding.optionHeader.shareImgBtn.setVisibility(View.GONE)
        binding.optionHeader.filterImgBtn.setVisibility(View.GONE)
        binding.optionHeader.buttonFirst.setOnClickListener(this)
        // Back reads its word under its image.
        ButtonWord.writeUnder(binding.optionHeader.buttonFirst)
        binding.optionHeader.buttonEighth.setVisibility(View.GONE)
        binding.optionHeader.optionsImgBtn.setVisibility(View.GONE)
        binding.optionHeader.buttonSixth.setVisibility(View.GONE)
        binding.optionHeader.timeText.setVisibility(View.VISIBLE)
        binding.optionHeader.timeText.setText(getString(R.string.options))
        binding.secondLabel.setOnClickListener(this)
        binding.firstLabel.setOnClickListener(this)
        binding.seventhLabel.setOnClickListener(this)
        binding.fourthLabel.setOnClickListener(this)
        binding.sixthLabel.setOnClickListener(this)
        binding.ninthLabel.setOnClickListener(this)

        binding.tenthLabel.setVisibility(View.VISIBLE)
        // Fails fast if the billing helper was never injected
        playBillingHelper
        if (AppUtils.isDarkTheme(AppUtils.getIntPref(appContext(), "current_theme", 0, 2))) {
            binding.tenthLabel.setText(getString(R.string.switch_to_light_mode))
        } else {
            binding.tenthLabel.setText(getString(R.string.switch_to_dark_mode))
        }

        binding.eighthLabel.setOnClickListener(this)
        binding.fifthLabel.setOnClickListener(this)
        binding.thirdLabel.setOnClickListener(this)
        binding.firstRow.setOnClickListener(this)
        // Checkbox states are set before the listeners are attached further down, so loading saved
        // values does not trigger onCheckedChanged and write them back. Missing keys default to
        // false, except "ram_boost_notify" and "whatsapp_notify", which default to true.
        binding.showCheckBox.setChecked(appPreferences().isSaveApkBeforeUninstall)
        binding.eighthCheckBox.setChecked(appPreferences().isNotifyBatteryLow)
        binding.ninthCheckBox.setChecked(appPreferences().preferences.getBoolean("notification_status", false))
        binding.thirdCheckBox.setChecked(appPreferences().preferences.getBoolean("night_mode_auto", false))
        binding.sixthCheckBox.setChecked(appPreferences().isQuickAppStatus)
        binding.seventhCheckBox.setChecked(appPreferences().preferences.getBoolean("ram_boost_notify", true))
        binding.fourthCheckBox.setChecked(appPreferences().isInstallUninstallNotify)
        binding.fifthCheckBox.setChecked(appPreferences().isNewFilesNotify)
        binding.tenthCheckBox.setChecked(appPreferences().preferences.getBoolean("whatsapp_notify", true))
        binding.enableCheckBox.setChecked(appPreferences().preferences.getBoolean("audio_background", false))
        binding.showCheckBox.setOnCheckedChangeListener(this)
        binding.eighthCheckBox.setOnCheckedChangeListener(this)
        binding.ninthCheckBox.setOnCheckedChangeListener(this)
        binding.thirdCheckBox.setOnCheckedChangeListener(this)
        binding.sixthCheckBox.setOnCheckedChangeListener(this)
        binding.seventhCheckBox.setOnCheckedChangeListener(this)
        binding.fourthCheckBox.setOnCheckedChangeListener(this)
        binding.fifthCheckBox.setOnCheckedChangeListener(this)
        binding.tenthCheckBox.setOnCheckedChangeListener(this)
        binding.enableCheckBox.setOnCheckedChangeListener(this)
        // Fills the sort spinner from a resource array and selects the entry whose text equals the
        // stored quick-app sort type.
        val adapter =
            ArrayAdapter.createFromResource(
                appContext(),
                R.array.quick_sort_array,
                R.layout.quick_app_sort_by_item
            )
        adapter.setDropDownViewResource(R.layout.quick_app_sort_dropdown)
        binding.spinner.setAdapter(adapter)
        binding.spinner.setSelection(
            adapter.getPosition(
                appPreferences().quickAppSortType
            )
        )

        // The listener gets this activity so it can react to spinner changes.
        binding.spinner.setOnItemSelectedListener(OptionSortListener(this))
        // The change-password row is shown only when a non-blank password is stored.
        if (!InputUtils.isBlankText(
                appPreferences().password
            )
        ) {
            binding.secondRow.setVisibility(View.VISIBLE)
        } else {
            binding.secondRow.setVisibility(View.GONE)
        }
        // Restores the quick-app row and spinner to match the saved toggle.
        if (appPreferences().isQuickAppStatus) {
            DeviceUtils.fadeInView(
                appContext(),
                binding.seventhRow,
                View.VISIBLE
            )
            binding.spinner.setVisibility(
                View.VISIBLE
            )
        } else {
            DeviceUtils.fadeOutView(
                appContext(),
                binding.seventhRow,
                View.GONE
            )
            binding.spinner.setVisibility(View.GONE)
        }
        // Clearing first keeps the list from growing when onCreate runs again. The code array must
        // be at least as long as the name array, because both are read at the same index.
        languageList.clear()
        val language = resources.getStringArray(R.array.language_name).toMutableList()

        val langCode = resources.getStringArray(R.array.language_code).toMutableList()

        for (i in language.indices) {
            val item = PairItem().apply {
                value = langCode[i]
                label = language[i]
            }
            languageList.add(item)
        }
        // When no language has been saved, "en" is used for the label.
        setLanguageLabel(
            appPreferences().preferences.getString("language", "en")
        )

        binding.dropdown.setText("")
        binding.dropdown.dismissDropDown()
        // Theme ids run from 0 to 8, and the stored "current_theme" value chooses which one is
        // shown.
        val themes = arrayListOf(
            TitledItem(0, "Default"),
            TitledItem(1, "Test1"),
            TitledItem(2, "BlueSkies"),
            TitledItem(3, "Sunkist"),
            TitledItem(4, "Html"),
            TitledItem(5, "Cinnamint"),
            TitledItem(6, "Stock"),
            TitledItem(7, "Labour (Dark)"),
            TitledItem(8, "Coal (Dark)")
        )

        AppUtils.setDropdownItems(binding.dropdown, themes)
        binding.dropdown.setText("")
        binding.dropdown.dismissDropDown()
        // Set current selection
        val currentTheme = AppUtils.readIntPref(this, "current_theme", 0)
        // If no entry or more than one matches the stored value, singleOrNull returns null and the
        // field stays blank. A stored 9 is one such case.
        val match = themes.singleOrNull { it.id == currentTheme }
        match?.let {
            binding.dropdown.setText(it.title, false)
            binding.dropdown.dismissDropDown()
        }

        // The choice is shown at once, but the preference is written only after a 100 ms delay in
        // lifecycleScope. If the activity is destroyed before the delay ends, the coroutine is
        // cancelled and nothing is saved.
        binding.dropdown.setOnItemClickListener { parent, _, position, _ ->
            binding.dropdown.dismissDropDown()
            (parent?.getItemAtPosition(position) as? TitledItem)?.let { selected ->
                binding.dropdown.setText(selected.title, false)

                // Delay theme change slightly to avoid crash/animation overlap
                lifecycleScope.launch {
                    delay(100)
                    AppUtils.setIntPref(this@Option_Activity, "current_theme", selected.id)

                }
            }
        }
        // The base class's init() runs last, after all views and listeners are in place.
        init()
    }

    /**
     * Maps a saved language code to its display name. A null or unlisted code leaves the current
     * label unchanged.
     */
    fun setLanguageLabel(lan: String?) {
        if (lan != null) {
            when (lan) {
                "en" ->
                    binding.secondLabel.setText("English")
                "es" ->
                    binding.secondLabel.setText("Español")
                "fr" ->
                    binding.secondLabel.setText("français")
                "in" ->
                    binding.secondLabel.setText("bahasa Indonesia")
                "ms" ->
                    binding.secondLabel.setText("Melayu")
                "ru" ->
                    binding.secondLabel.setText("русский")
                "zh" ->
                    binding.secondLabel.setText("中文")
                "ja" ->
                    binding.secondLabel.setText("日本語")
                "ko" ->
                    binding.secondLabel.setText("한국어")
                "de" ->
                    binding.secondLabel.setText("Deutsche")
                "tr" ->
                    binding.secondLabel.setText("Türk")
                "pt" ->
                    binding.secondLabel.setText("Portguese")
            }
        }
    }
}
