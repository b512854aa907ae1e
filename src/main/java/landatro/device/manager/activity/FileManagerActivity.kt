/*
 * Shows a dashboard of nine file categories with a count on each tile and sends taps either to a
 * folder browser or to a media list. On start, loadData registers a package-added receiver and
 * counts the categories on an IO thread when storage permissions are held. It also runs a storage
 * loader in a coroutine. The nine count fields are shared state: loadCounts resets them,
 * storeCounts writes them from the zip result, and refreshList turns them into HeadingItem tiles,
 * so tiles show zeros until counts arrive. Newly installed packages are looked up and inserted
 * into the injected database off the main thread.
 */
package landatro.device.manager.activity

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import landatro.device.manager.application.AppController
import landatro.device.manager.filemanager.activity.MediaActivity
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import com.google.android.material.snackbar.Snackbar
import app.analytics.AnalyticsLogger
import app.async.tasks.AppUtils
import app.async.tasks.BaseActivity
import app.async.tasks.FileManagerActivityBase
import app.async.tasks.FileManagerPermissionCallback
import app.async.tasks.StorageLoader
import app.device.util.DeviceUtils
import app.files.model.AppInfo
import app.model.HeadingItem
import app.ui.adapter.FeatureTileAdapter
import app.ui.binding.ProgressListBinding
import app.ui.sheet2.PermissionBottomSheet
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function9
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileManagerActivity : FileManagerActivityBase(), FeatureTileAdapter.FeatureListener {
    
    /**
     * Used by cacheInstalledApp to insert apps through the storage DAO; if a package broadcast
     * arrives before injection, the lateinit access throws.
     */
    @Inject
    lateinit var myDatabase: MyDatabase
    
    /**
     * onCreate logs through this right after super.onCreate, so it must be injected by then or the
     * lateinit access throws.
     */
    @Inject
    lateinit var myAnalytics: AnalyticsLogger
    
    /**
     * Set in onCreate by data binding; views are reached with safe calls, except in
     * analyzingSnackbar, which force-unwraps the container.
     */
    var binding: ProgressListBinding? = null
    /** Internal and SD card storage sizes (available, total) that StorageLoader reads and shows. */
    var selectedIds: ArrayList<Long>? = null
    var pendingIds: ArrayList<Long>? = null
    private var adapter: FeatureTileAdapter? = null
    /**
     * One list instance is reused: refreshList clears and refills it, and it is the same list
     * handed to the adapter when the adapter is first built.
     */
    private val items = ArrayList<HeadingItem>()
    
    /**
     * Registered in loadData for PACKAGE_ADDED with the package data scheme, so the data string
     * has the form "package:<name>".
     */
    private var installReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.intent.action.PACKAGE_ADDED" || intent.action == "android.intent.action.INSTALL_PACKAGE") {
                // Stripping the scheme prefix leaves the bare name, e.g. "package:com.example.app"
                // becomes "com.example.app".
                val packageName = intent.dataString!!.replace("package:", "")
                handleInstalledPackage(this@FileManagerActivity, packageName)
            }
        }
    }
    
    /**
     * Reset to zero at the start of loadCounts and overwritten together by storeCounts;
     * refreshList reads them on the main thread.
     */
    private var imageCount = 0
    private var videoCount = 0
    private var audioCount = 0
    private var documentCount = 0
    private var downloadCount = 0
    private var screenshotCount = 0
    private var gifCount = 0
    private var apkCount = 0
    private var zipCount = 0
    /**
     * Built on the first setProgressVisible call, so binding and its container must exist by then.
     * Being indefinite, it stays up until setProgressVisible(false) dismisses it.
     */
    private val analyzingSnackbar: Snackbar by lazy {
        Snackbar.make(binding?.container!!, "Analyzing files", Snackbar.LENGTH_INDEFINITE)
    }
    
    companion object {
        var instance: FileManagerActivity? = null
        
        /**
         * The lookup and insert run on a new thread, and errors are only printed. The disposable
         * is added to the activity's own disposables.
         */
        fun handleInstalledPackage(activity: FileManagerActivity, packageName: String) {
            activity.addDisposable(
                Observable.fromCallable {
                    cacheInstalledApp(activity, packageName)
                }.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { it.printStackTrace() })
            )
        }
        /**
         * Runs blocking on the calling thread. A package that is gone by lookup time throws
         * NameNotFoundException, which is swallowed, so nothing is stored.
         */
        fun cacheInstalledApp(activity: FileManagerActivity, packageName: String) {
            val packageManager = activity.packageManager
            try {
                val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                val info = AppInfo(activity, packageManager, applicationInfo)
                info.isSystemApp = AppController.isSystemApp(applicationInfo)
                activity.myDatabase.getStorageDao().insertApp(info)
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
        }
    }
    
    override fun bindViews() {
        myAnalytics.logScreenViewWithClass("File Manager Dashboard", "")
    }
    
    override fun initDependencies() {
        instance = this
    }
    
    override fun setupListeners() {
        setupToolbar(getString(R.string.organised_files), object : BaseActivity.NavCallback {
            override fun onNavigate() {
                onBackPressed()
            }
        })
    }
    
    /**
     * The receiver is registered here and unregistered in onDestroy, so this must run once per
     * onCreate.
     */
    override fun loadData() {
        val intentFilter = IntentFilter("android.intent.action.PACKAGE_ADDED")
        intentFilter.addDataScheme("package")
        registerReceiver(installReceiver, intentFilter)
        // Counting starts only when both storage permissions are held; otherwise the counts stay
        // as they are and a permission sheet is shown instead.
        if (AppUtils.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
            loadCounts()
        } else {
            val permissionSheet = PermissionBottomSheet.newInstance(getString(R.string.write_storage_media))
            permissionSheet?.setListener(FileManagerPermissionCallback(this))
            permissionSheet?.showIfPermissionsMissing(context, getSupportFragmentManager())
        }
        // The storage loader is launched whether or not permissions were granted.
        lifecycleScope.launch {
            countMediaFiles(this@FileManagerActivity)
        }
        // Runs before the async counts finish, so the first list shows the current fields (zeros
        // on a fresh start); onCountsLoaded rebuilds it later.
        refreshList()
    }
    
    override fun setupViewModel() {
        // The external storage root is read once here; the bottom card opens the folder browser at
        // that path.
        var storage = Environment.getExternalStorageDirectory().toString()
        binding?.bottomCard?.setOnClickListener {
            openFolderFromClick(this, it,storage)
        }
        binding?.topCard?.setOnClickListener {
            requestStorageAccess(this, it)
        }
    }
    
    // Request code for the storage volume access intent
    private val requestCode = 4010
    
    /**
     * Ignores other request codes and empty results. It keeps a persistable grant for only the
     * read/write flags present on the returned intent; for example, a read-only grant makes rw
     * equal FLAG_GRANT_READ_URI_PERMISSION. It then opens the app cache directory.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode != this.requestCode) return
        
        if (intent == null) return
        
        val data = intent.data
        grantUriPermission(packageName, data, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val rw = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        data?.let { contentResolver.takePersistableUriPermission(it, rw) }
        DeviceUtils.getAppCacheDirectory(context)?.let { openFolder(it.path) }
    }
    
    private fun openFolderFromClick(activity: FileManagerActivity, view:View,fileName: String ) {
        activity.openFolder(fileName)
    }
    
    /**
     * Only acts on API 24 and later. It finds the storage volume holding the app cache directory
     * and asks for access to that whole volume, since a null directory is passed. The result comes
     * back to onActivityResult under requestCode, and a missing handler activity is ignored.
     */
    private fun requestStorageAccess(activity: FileManagerActivity, view:View){
        val file = DeviceUtils.getAppCacheDirectory(activity.context)
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.N) {
            val storageManager = activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val volume = file?.let { storageManager.getStorageVolume(it) }
            val volumeI = volume?.createAccessIntent(null)
            if (volumeI != null) {
                try {
                    activity.startActivityForResult(volumeI, activity.requestCode)
                } catch (ignored: ActivityNotFoundException) {
                }
            }
        }
    }
    
    /**
     * Type codes match the first HeadingItem argument in refreshList. Code 10 (Downloads) opens
     * the public downloads directory in the folder browser. Every other code opens MediaActivity
     * with the code as an extra keyed by the R.string.type text.
     */
    override fun onFeatureClick(type: Int) {
        if(type == 10) {
            val downloadsPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
            openFolder(downloadsPath)
        }else{
            val intent = Intent(this, MediaActivity::class.java)
            intent.putExtra(resources.getString(R.string.type), type)
            startActivity(intent)
        }
    }
    
    override fun onFeatureHelp(type: Int) {
    
    }
    
    /**
     * The progress snackbar stays until onCountsLoaded or onCountsFailed hides it. Counts are
     * zeroed first, so after a failure they all read zero.
     */
    fun loadCounts() {
        setProgressVisible(true)
        CacheHolder.getAppInstance().reset()
        imageCount = 0
        videoCount = 0
        audioCount = 0
        downloadCount = 0
        screenshotCount = 0
        documentCount = 0
        gifCount = 0
        apkCount = 0
        zipCount = 0
        val ctx = context
        // Each fromCallable runs when zip subscribes, so the nine counts run one after another on
        // one IO thread. The combiner's parameters match the sources by position, so reordering
        // one list without the other assigns counts to the wrong tiles. If any count throws, zip
        // errors and no counts are stored.
        addDisposable(
            Observable.zip(
                Observable.fromCallable { countImages(ctx) },
                Observable.fromCallable { countVideos(ctx) },
                Observable.fromCallable { countAudio(ctx) },
                Observable.fromCallable { countDocuments(ctx) },
                Observable.fromCallable { countGifs(ctx) },
                Observable.fromCallable { countApks(ctx) },
                Observable.fromCallable { countZips(ctx) },
                Observable.fromCallable { countDownloads(ctx) },
                Observable.fromCallable { countScreenshots(ctx) },
                Function9<Int, Int, Int, Int, Int, Int, Int, Int, Int, Unit> { image, video, audio, document, gifs, apks, zips, downloads, screenshots ->
                    storeCounts(image, video, audio, document, gifs, apks, zips, downloads, screenshots)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onCountsLoaded() },
                    { onCountsFailed(it) }
                )
        )
    }
    
    /**
     * Binding must be set before setupViewModel and loadData, which reach views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_file_manager)
        instance = this
        myAnalytics.logScreenViewWithClass("File Manager Dashboard", "")
        setupListeners()
        setupViewModel()
        loadData()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        installReceiver?.let { unregisterReceiver(it) }
        // Cleared only if it still points at this activity, so a newer instance is not wiped.
        if (instance === this) instance = null
    }
    
    /**
     * Runs as the zip combiner on the IO thread; the main thread reads these fields only after
     * observeOn hands off to onCountsLoaded.
     */
    private fun storeCounts(
        image: Int, video: Int, audio: Int, document: Int, gifs: Int, apks: Int, zips: Int,
        downloads: Int, screenshots: Int
    ) {
        imageCount = image
        videoCount = video
        audioCount = audio
        documentCount = document
        gifCount = gifs
        apkCount = apks
        zipCount = zips
        this.downloadCount = downloads
        this.screenshotCount = screenshots
        return
    }
    
    private fun onCountsLoaded() {
        setProgressVisible(false)
        refreshList()
    }
    
    private fun onCountsFailed(throwable: Throwable) {
        setProgressVisible(false)
        throwable.printStackTrace()
    }
    
    /**
     * Showing is skipped if the snackbar is already visible, while hiding always dismisses it.
     */
    private fun setProgressVisible(visible: Boolean) {
        if (visible && !analyzingSnackbar.isShown) {
            analyzingSnackbar.show()
        } else if (!visible) {
            analyzingSnackbar.dismiss()
        }
    }
    
    // Rebuilds the category list from the current counts
    private fun refreshList() {
        items.clear()
        items.add(HeadingItem(2, R.drawable.file_img, getString(R.string.images), imageCount.toString()))
        items.add(HeadingItem(0, R.drawable.file_audio, "Audios", audioCount.toString()))
        items.add(HeadingItem(1, R.drawable.file_video, "Videos", videoCount.toString()))
        items.add(HeadingItem(4, R.drawable.file_docs, "Document", documentCount.toString()))
        items.add(HeadingItem(10, R.drawable.file_downloads, "Downloads", downloadCount.toString()))
        items.add(HeadingItem(9, R.drawable.file_screenshots, "Screenshots", screenshotCount.toString()))
        items.add(HeadingItem(3, R.drawable.file_apk, "Installer", apkCount.toString()))
        items.add(HeadingItem(6, R.drawable.file_gif, "Animated Gif", gifCount.toString()))
        items.add(HeadingItem(5, R.drawable.file_zip, "Compressed", zipCount.toString()))
        // The first call builds the adapter and attaches it; later calls pass the refilled list
        // through setItems.
        if (adapter == null) {
            adapter = FeatureTileAdapter(items, this)
            binding?.recyclerView?.adapter = adapter
        } else {
            adapter?.setItems(items)
        }
    }
    
    /**
     * Each count helper passes its category's type code to AppUtils.getFileCount; these are the
     * same codes the tiles carry in refreshList.
     */
    private fun countImages(context: Context): Int {
        return AppUtils.getFileCount(context, 2)
    }
    
    private fun countVideos(context: Context): Int {
        return AppUtils.getFileCount(context, 1)
    }
    
    private fun countZips(context: Context): Int {
        return AppUtils.getFileCount(context, 5)
    }
    
    private fun countApks(context: Context): Int {
        return AppUtils.getFileCount(context, 3)
    }
    
    private fun countDocuments(context: Context): Int {
        return AppUtils.getFileCount(context, 4)
    }
    
    private fun countAudio(context: Context): Int {
        return AppUtils.getFileCount(context, 0)
    }
    
    private fun countDownloads(context: Context): Int {
        return AppUtils.getFileCount(context, 10)
    }
    
    private fun countScreenshots(context: Context): Int {
        return AppUtils.getFileCount(context, 9)
    }
    
    private fun countGifs(context: Context): Int {
        return AppUtils.getFileCount(context, 6)
    }
    
    /**
     * Launches the folder browser of the same simple name in the filemanager package, passing the
     * folder under the "path" extra.
     */
    fun openFolder(path: String) {
        val intent = Intent(this@FileManagerActivity, landatro.device.manager.filemanager.FileManagerActivity::class.java)
        intent.putExtra("path", path)
        startActivity(intent)
    }
    
    /**
     * Suspends until the loader finishes on the Default dispatcher; being launched from
     * lifecycleScope, it is cancelled with the activity's lifecycle.
     */
    suspend fun countMediaFiles(activity: FileManagerActivity) {
        withContext(Dispatchers.Default) { StorageLoader(activity).handleStorage() }
    }
}
