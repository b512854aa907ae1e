/*
 * Lets the user pick installed apps from a searchable list and back up the selected ones as APK
 * copies. Emissions from BackupAppsViewModel's resultLiveData feed a state adapter, and the search
 * callbacks filter that same data without changing it. The action button runs a chain: a storage
 * permission check through Dexter, then an IO coroutine. That coroutine either shows a Google
 * Drive login dialog when the ApkFolderFetcher's first flag is false, or copies each selected APK
 * to a FileHelper location, builds an UploadApkJob for it and clears every selection. loadData
 * separately asks for usage stats access when it is missing.
 */
package landatro.device.manager.ui.backup_apps

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics.AnalyticsLogger
import app.coroutine.helper.ApkFolderFetcher
import app.coroutine.helper.UploadApkJob
import app.files.model.AppInfo
import app.ui.binding.ActivityBackupAppsBinding
import app.device.util.DeviceUtils
import app.ui.dialog2.AppDialogs
import app.util.FileHelper
import app.ui.backup.BackupAppsAction
import app.ui.backup.BackupAppsBase
import app.ui.backup.ToggleAction
import app.accountsecurity.GoogleDriveLoginDialog
import app.async.tasks.AppUtils.refreshLiveData as notifyObserver
import app.async.tasks.BaseActivity
import app.common.core.utils.safeToString
import landatro.device.manager.pro.R
import landatro.device.manager.service.HUD
import landatro.device.manager.service.HUDAppStat
import landatro.device.manager.utils.SearchAnimationToolbar
import landatro.device.manager.work_manager.UpdateAppsWorker
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.data.LoadState
import app.ui.data.Resource
import lib.state.adapter.data.StateAdapterBuilder
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.ErrorOptions
import app.ui.adapter2.LoadingFooterOptions
import app.ui.adapter2.LoadingOptions
import app.ui.adapter2.NoData
import org.apache.commons.io.FileUtils

/**
 * Hilt injects myAnalytics during super.onCreate, so it is ready by the time bindViews logs the
 * screen view.
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
class BackupAppsActivity : BackupAppsBase() {

    @Inject
    lateinit var myAnalytics: AnalyticsLogger

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBackupAppsBinding

    val viewModel by viewModels<BackupAppsViewModel>()

    override fun initDependencies() {

    }

    /**
     * Built lazily on first access, which is the adapter assignment in setupListeners. Rows use
     * ToggleAction, and the error state gets BackupAppsAction bound to this activity.
     */
    private val stateAdapter by lazy {
        StateAdapterBuilder(this,
            content = ContentOptions<AppInfo>(R.layout.item_uninstall_apps,
                ToggleAction()),
            loading = LoadingOptions<AppInfo>(R.layout.item_uninstall_apps_shimmer, 5),
            loadingFooter = LoadingFooterOptions<AppInfo>(R.layout.component_load_more, null, null, 0),
            noData = NoData<AppInfo>(R.layout.no_apps_data_list, null, null, null, 2),
            error = ErrorOptions<AppInfo>(R.layout.component_error_list, BackupAppsAction(this), null, null, 0)
        ).concatAdapter()
    }

    override fun bindViews() {
        myAnalytics.logScreenViewWithClass(getString(R.string.screen_name_backup_apps), "BackupAppsActivity")
    }

    override fun setupListeners() {
        // Inside with, the toolbar is the receiver, so this@BackupAppsActivity is passed to make
        // the toolbar install itself as the activity's action bar.
        with(binding.toolbar) {
            setSupportActionBar(this@BackupAppsActivity)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_new)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            BaseActivity.writeUpWord(getToolbar())
            setSearchHint(getString(R.string.search))
        }
        binding.recyclerView.adapter = stateAdapter.concatAdapter
    }

    override fun setupViewModel() {


        binding.toolbar.setOnSearchQueryChangedListener(object : SearchAnimationToolbar.SearchListener {
            override fun onSearchOpened() {

            }

            override fun onSearchClosed() {


            }


            // Submit and change apply the same filter. For example, "Cam" keeps "Camera" but not
            // "camera", because contains is case-sensitive.
            override fun onQuerySubmitted(query: String) {
                val list = viewModel.resultLiveData.value
                // query is a non-null String, so this branch only catches "" and restores the
                // unfiltered data.
                if (query.isNullOrEmpty()) {
                    stateAdapter.updateResource(Resource(LoadState.SUCCESS, list?.data, ""))
                } else {
                    // Apps with a null appName never match. If nothing has loaded yet, the adapter
                    // gets an empty list.
                    val filteredModelList = (list?.data?.filter {
                        it.appName?.contains(query.safeToString()) == true

                    }) ?: arrayListOf()
                    stateAdapter.updateResource(
                        Resource(
                            LoadState.SUCCESS,
                            ArrayList(filteredModelList), ""
                        )
                    )
                }
            }

            override fun onQueryChanged(query: String) {
                val list = viewModel.resultLiveData.value
                if (query.isNullOrEmpty()) {


                    stateAdapter.updateResource(Resource(LoadState.SUCCESS, list?.data, ""))
                } else {
                    val filteredModelList = (list?.data?.filter {
                        it.appName?.contains(query.safeToString()) == true
                    }) ?: arrayListOf()

                    stateAdapter.updateResource(
                        Resource(
                            LoadState.SUCCESS,
                            ArrayList(filteredModelList), ""
                        )
                    )
                }


            }


        })

        // Each emission replaces whatever is shown, so a filtered view is overwritten when new
        // results arrive.
        viewModel.resultLiveData.observe(this, ::onResultChanged)
        binding.includedBinding.actionButton.setOnClickListener {
            Dexter.withContext(context)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        // lifecycleScope cancels this coroutine if the activity is destroyed
                        // mid-backup. The dialog calls below switch back to Main.
                        lifecycleScope.launch(Dispatchers.IO) {
                            // Selections are read from the full result list, not the filtered
                            // view, so selected apps hidden by a search are still backed up.
                            val list =
                                viewModel.resultLiveData.value?.data?.filter { it.isSelected.value == true }
                            // With nothing selected, the coroutine ends without any dialog or
                            // message.
                            if (list.isNullOrEmpty()) return@launch


                                    val apkFolderFetch = ApkFolderFetcher(prefs, this@BackupAppsActivity)

                                    // A false first flag routes the user to Drive login instead of
                                    // copying anything.
                                    if (!apkFolderFetch.first) {
                                        withContext(Dispatchers.Main) {
                                            GoogleDriveLoginDialog().apply {
                                                setResultListener {
                                                    if (it != null) {
                                                        // A non-null login result clicks the action button
                                                        // again, which repeats the permission check and the
                                                        // whole flow, so the backup proceeds without a
                                                        // second tap.
                                                        this@BackupAppsActivity.binding.includedBinding.actionButton.performClick()
                                                    }
                                                }
                                            }.show(
                                                supportFragmentManager,
                                                "GoogleDriveLoginActivity"
                                            )
                                        }
                                        return@launch
                                    }else{
                                        withContext(Dispatchers.Main) {

                                            showWaitDialogWithMessage(getString(R.string.wait))
                                        }

                                        // Each app has its own try, so a failing copy or upload
                                        // skips only that app; the last failure is kept for the message.
                                        var failure: Exception? = null
                                        list.forEach {
                                            try {
                                                // If the package is no longer installed, this throws
                                                // NameNotFoundException, which the catch below turns
                                                // into a skip of this app.
                                                val file = getApkFile(it)
                                                // A missing source file is skipped silently and is
                                                // not recorded as a failure.
                                                if (file.exists()) {
                                                    // Both taskTitle and the copy name follow the same
                                                    // pattern, e.g. "com.example.notes_2.1". A null
                                                    // versionName yields "com.example.notes_null".
                                                    val taskTitle = "${it.packageName}_${it.versionName}"
                                                    val dir =
                                                        FileHelper.instance.getApkFile("${it.packageName}_${it.versionName}")
                                                    FileUtils.copyFile(file, dir)
                                                    UploadApkJob(
                                                        this@BackupAppsActivity,
                                                        taskTitle,
                                                        prefs,
                                                        dir
                                                    )

                                                }

                                            } catch (e: Exception) {
                                                // a failed copy or upload skips this app; the wait dialog is still dismissed below
                                                failure = e
                                            }
                                        }
                                        // Runs after every app has been tried, whether or not any
                                        // of them failed.
                                        withContext(Dispatchers.Main) {
                                            dismissWaitDialog()
                                            // One failure anywhere shows copy_error, even if the
                                            // other apps were copied.
                                            Snackbar.make(
                                                binding.root,
                                                failure?.let { getString(R.string.copy_error) }
                                                    ?: getString(R.string.apk_successfully_backed_up),
                                                Snackbar.LENGTH_SHORT
                                            ).show()
                                            // Clears every item's selection, not just the ones
                                            // that were backed up. notifyObserver then re-emits
                                            // the LiveData so the rows redraw unchecked.
                                            viewModel.resultLiveData.value?.data?.forEach { it.isSelected.value= false }
                                            notifyObserver(viewModel.resultLiveData)
                                        }
                                    }


                            }


                    }

                    override fun onPermissionRationaleShouldBeShown(
                        request: PermissionRequest?,
                        token: PermissionToken?
                    ) {
                        // Continuing the request lets the system permission dialog appear again.
                        token?.continuePermissionRequest()
                    }

                    // Denial leaves the screen unchanged with no message.
                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {

                    }

                }).check()
        }

    }

    /**
     * Looks up sourceDir only once and caches it in model.filePath, so later calls skip
     * PackageManager. This mutates the shared AppInfo. It throws NameNotFoundException when the
     * package is no longer installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApkFile(model: AppInfo): File {
        if (model.filePath == null) {
            val info = packageManager.getApplicationInfo(model.packageName.safeToString(), 0)
            model.filePath = info.sourceDir
        }
        return File(model.filePath.safeToString())
    }

    /**
     * Acts only when usage stats permission is missing. When it is already granted, this override
     * does nothing.
     */
    override fun loadData() {
        if (!DeviceUtils.hasUsageStatsPermission(this)) {
            val message = resources.getString(R.string.allow_usage_stats_permission_to_find_app_size_data_cache_code)
            val noText = resources.getString(R.string.no)
            val grantPermissionText = resources.getString(R.string.grant_permission)

            // One callback schedules the app refresh work and the other opens usage access
            // settings. Which button triggers which is decided by AppDialogs.showConfirmDialog.
            AppDialogs.showConfirmDialog(
                this,
                message,
                noText,
                grantPermissionText,
                {
                    enqueueAppUpdate()
                },
                {
                    onUsageAccessClick()
                }
            )
        }

    }

    /**
     * With ExistingWorkPolicy.KEEP, a new request is dropped while work named "APP_ADDED_REMOVED"
     * is still pending or running. Repeated taps therefore queue at most one UpdateAppsWorker.
     */
    private fun enqueueAppUpdate() {
        val isWorkScheduled = WorkManager.getInstance(this.context)
        val updateApps = OneTimeWorkRequest.Builder(UpdateAppsWorker::class.java)
        isWorkScheduled?.enqueueUniqueWork(
            "APP_ADDED_REMOVED",
            ExistingWorkPolicy.KEEP,
            updateApps.build()
        )

    }

    /**
     * Opens the system usage access screen and starts the HUDAppStat service alongside it. Any
     * exception, such as a missing settings activity, is only printed.
     */
    private fun onUsageAccessClick() {
        try {
            // Open the usage access settings

            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))

            val appUsagePermissionPackage = this.getString(R.string.instruction_app_usage_permission)

            if (appUsagePermissionPackage == this.getString(R.string.instruction_app_usage_permission)) {
                val intent = Intent(this, HUDAppStat::class.java)
                startService(intent)

                // The no-argument Handler posts to the calling thread's looper. Here that is the
                // main thread, and the service is stopped after 5000 ms.
                Handler().postDelayed({
                    AppDialogs.stopHudServiceSafely(this, intent)
                }, 5000)
            } else {
                AppDialogs.pendingPermission = appUsagePermissionPackage

                val intent = Intent(this, HUD::class.java)
                startService(intent)

                Handler().postDelayed({
                    AppDialogs.stopServiceSafely(this, intent)
                }, 5000)
            }

        } catch (error: Exception) {
            // Handle the error here
            error.printStackTrace()
        }
    }

    /**
     * Passes the resource to the adapter unchanged, so the adapter chooses the loading, content,
     * empty or error layout.
     */
    private fun onResultChanged(resource: Resource<ArrayList<AppInfo>>) {
        stateAdapter.updateResource(resource)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set before init() so that the overrides here that read binding find it
        // initialized.
        binding = ActivityBackupAppsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the animated search field, whose callbacks were registered in setupViewModel.
        return if (item.itemId == R.id.action_search) {
            binding.toolbar.animateSearch(true)
            binding.toolbar.searchMenuItem?.expandActionView()
            true
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
