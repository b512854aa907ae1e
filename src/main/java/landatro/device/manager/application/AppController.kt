/*
 * Acts as the application object, which the rest of the app reaches through static fields in the
 * companion. During startup it records itself in those fields, points WorkManager at Hilt's worker
 * factory and schedules background work. It also builds the networking client, swaps in the custom
 * serif font, loads the mime type registry and starts observers for apps, contacts and video Uris.
 * Other screens read and write its shared state: the apps, contacts and file lists, and the audio
 * LiveData. playAudio fills the playlist LiveData, then either broadcasts to a bound
 * MediaPlayerService or starts and binds it, and serviceConnection keeps isServiceBound current.
 */
package landatro.device.manager.application

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.graphics.Typeface
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.Vibrator
import android.util.ArrayMap
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDex
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager


import landatro.device.manager.activity.VideoPlayerActivity
import landatro.device.manager.audioplayer.MediaPlayerService
import landatro.device.manager.passmanager.workmanagers.PasswordBackupWorkManager
import landatro.device.manager.pro.R
import landatro.device.manager.reciever.MemoryLowReceiver
import landatro.device.manager.room.main.MyDatabase
import landatro.device.manager.work_manager.MaliciousAppsWorker
import landatro.device.manager.work_manager.ServiceCheckerWorker

import app.audio.AudioItem
import app.billing.BillingHelper
import app.contacts.repository.ContactsRepository
import app.file.share.FileTransferTask
import app.file.share.MimeTypeRegistry
import app.file.share.MimeTypeXmlParser
import app.files.model.AppInfo
import app.injection.AppLifecycleTracker
import app.injection.BaseApplication
import app.files.listeners.MarkerListener
import app.model.ContactWithRelations
import app.model.ItemDetails
import app.model.TextFlag
import app.contacts.WorkScheduler

import com.facebook.stetho.Stetho
import com.google.gson.Gson

import app.ui.data.Resource

import io.reactivex.plugins.RxJavaPlugins

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import org.xmlpull.v1.XmlPullParserException

import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * It implements Configuration.Provider, so a WorkManager created on demand is built from
 * getWorkManagerConfiguration instead of the default settings.
 */
class AppController : BaseApplication(), Configuration.Provider, MarkerListener {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    @Inject
    lateinit var contactsRepository: ContactsRepository

    @Inject
    lateinit var appLifecycleTracker: AppLifecycleTracker

    @Inject
    lateinit var myDatabase: MyDatabase

    /**
     * Holds the apps table subscription from onCreate, and onTerminate disposes of it.
     */
    private val compositeDisposable = CompositeDisposable()

    @JvmField
    var isFontReady: Boolean = false

    @JvmField
    var gson: Gson = Gson()
    @JvmField
    var controller: BillingHelper? = null
    /**
     * A read-only view of controller, which stays null until some caller assigns it.
     */
    val playBillingHelper: BillingHelper? get() = controller

    @JvmField
    var isDataLoaded: Boolean = false
    /** Written by FetchContactsWorker; the same flag ContactsRepository reads as isDataLoaded. */
    var isDataLoading: Boolean
        get() = isDataLoaded
        set(value) { isDataLoaded = value }
    /**
     * isFontReady is set to true at the end of onCreate, whether or not the font replacement
     * worked.
     */
    var fontReady: Boolean
        get() = isFontReady
        set(value) { isFontReady = value }

    companion object {

        /**
         * A single receiver instance, created when the companion loads and shared by every caller.
         */
        @JvmField
        val memoryLowReceiver: MemoryLowReceiver = MemoryLowReceiver()

        /**
         * This lateinit field is first set in onCreate or ensureInstance, and reading it earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var appController: AppController
        // The same instance under the names other callers use (Java reads them as static fields).
        @get:JvmName("instanceField")
        lateinit var instance: AppController
        lateinit var sharedController: AppController

        @JvmField
        var lastTime: Long = 0L

        private fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }

        @JvmField
        var cache = ArrayMap<String, String>()

        @JvmField
        var appContext: Context? = null

        @JvmStatic
        fun getAppContext(): Context? = appContext

        /**
         * A bitwise test of the FLAG_SYSTEM bit. For example, flags holding FLAG_SYSTEM together
         * with other bits give a nonzero result and return true, while flags without that bit
         * return false.
         */
        @JvmStatic
        fun isSystemApp(pkgInfo: ApplicationInfo): Boolean {
            return (pkgInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        }

        fun onTimeTick(time: Long) {

        }

        /**
         * This throws if neither onCreate nor ensureInstance has assigned appController yet.
         */
        @JvmStatic
        fun getInstance(): AppController {
            return appController
        }

        @JvmStatic
        fun ensureInstance(): AppController {
            // Only the first call builds an object, and later calls return the same one. onCreate
            // then sets all three fields to the instance the framework created.
            if (!::appController.isInitialized) {
                appController = AppController()
                instance = appController
                sharedController = appController
            }
            return getInstance()
        }

        @Suppress("SameParameterValue")
        fun checkOrRequestPermission(activity: Activity, permission: String, requestCode: Int): Boolean {
            // This returns true only when the permission is already granted. Otherwise, on M and
            // later, it asks for the permission and returns false, and the user's answer reaches
            // the activity's onRequestPermissionsResult under requestCode. On older versions no
            // request is made.
            if (ContextCompat.checkSelfPermission(activity,
                            permission)
                != PackageManager.PERMISSION_GRANTED) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.requestPermissions(arrayOf(permission),
                            requestCode)
                }
                return false
            } else
                return true
        }

        fun requestPermission(activity: Activity, permission: String, requestCode: Int): Boolean =
            checkOrRequestPermission(activity, permission, requestCode)

        /** Reloads the apps table from the installed packages; the apps observer then updates apps. */
        fun refreshApps() {
            // This needs onCreate to have run, because it goes through getInstance and the
            // injected myWorkManager.
            getInstance().myWorkManager.enqueueUpdateApps()
        }

        @JvmStatic
        fun verifyHostname(hostname: String?, session: javax.net.ssl.SSLSession?) {
            Log.d("AppController", "verify host $hostname")
        }


    }

    /**
     * MultiDex must be installed here, before onCreate, so that classes in the secondary dex files
     * can load before any startup code uses them. The vector flag lets AppCompat inflate vector
     * drawables from resources.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        MultiDex.install(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }


    fun cancelAllWork() {
        // If WorkScheduler has no workManager, the safe call does nothing.
        myWorkManager.workManager?.cancelAllWork()
    }

    @Inject
    lateinit var myWorkManager: WorkScheduler

    /**
     * Workers built through HiltWorkerFactory get their injected dependencies. This only works if
     * workerFactory has been injected before WorkManager is first initialized.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }


    override fun onCreate() {

        super.onCreate()
        // The static fields are set before any other startup step, so that code started below can
        // already call getInstance or getAppContext.
        appContext = applicationContext
        appController = this
        instance = this
        sharedController = this
        Stetho.initializeWithDefaults(this)

        // The handler set later in onCreate replaces this one, and both only print the stack
        // trace.
        RxJavaPlugins.setErrorHandler { throwable: Throwable? ->
            throwable?.printStackTrace()
        }

        /* Load the installed apps from the database */
        compositeDisposable.add(myDatabase.appsDao().observeAppsByName()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onAppsLoaded(it) }, {
                // An error ends this subscription, and apps then keeps the last list it received.
                logError(it)
            })
        )

        // REPLACE cancels and re-enqueues the checker on every start, which restarts its 16-minute
        // period. That period is above WorkManager's 15-minute minimum.
        appContext?.applicationContext?.let { context ->
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "UNIQUE_WORK_SERVICE_CHECKER",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    PeriodicWorkRequestBuilder<ServiceCheckerWorker>(16, TimeUnit.MINUTES).build()
                )

        }

        // With KEEP, a pending or running MALICIOUS_APPS request wins and this one is dropped.
        // Once that work has finished, the next start enqueues it again.
        WorkManager.getInstance(this)?.enqueueUniqueWork(
            "MALICIOUS_APPS",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<MaliciousAppsWorker>().build()
        )

        // The request is tagged so the backup can be looked up or cancelled by tag as well as by
        // its unique name.
        val myPasswordBackupWork =
            PeriodicWorkRequest.Builder(PasswordBackupWorkManager::class.java, 2, TimeUnit.HOURS).apply {
                this.addTag("BACKUP_PASSWORD")
            }

        // KEEP leaves an existing two-hour schedule in place, so unlike the service checker, an
        // app start does not restart its interval.
        WorkManager.getInstance(this)
            ?.enqueueUniquePeriodicWork(
                "BACKUP_PASSWORD",
                ExistingPeriodicWorkPolicy.KEEP,
                myPasswordBackupWork.build()
            )

        // The tracker receives lifecycle callbacks for every activity from now on.
        registerActivityLifecycleCallbacks(appLifecycleTracker)

        var x:OkHttpClient = OkHttpClient()
        /* client, you can configure the read timeout, connect timeout, or
    similar settings as per your needs */
        x = x.newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        val networkingContext = applicationContext
        // A client created with OkHttpClient() has no cache, so this branch adds one under
        // cacheDir. The second argument to Cache is its maximum size in bytes.
        if (x.cache() == null) {
            x = x.newBuilder()
                .cache(Cache(File(networkingContext.applicationContext.cacheDir, "cache_an"), 10485760))
                .build()
        }

        // AndroidNetworking sends its requests through this client, with its timeout and cache.
        com.androidnetworking.AndroidNetworking.initialize(networkingContext, x)

        /* Replace the SERIF typeface with the custom font */
        try {
            val typeface = Typeface.createFromAsset(applicationContext.assets, "fonts/Cairo-SemiBold.ttf")
            // The static SERIF field is overwritten through reflection, so any view that asks for
            // the serif typeface gets the asset font. If any step fails, for example a missing
            // asset or an inaccessible field, the exception is caught and the default SERIF stays.
            val declaredField: Field = Typeface::class.java.getDeclaredField("SERIF")
            declaredField.isAccessible = true
            declaredField.set(null, typeface)
        } catch (e: Exception) {
            "Can not set custom font " + "fonts/Cairo-SemiBold.ttf" + " instead of " + "SERIF"
        }

        // One FileTransferTask is created and stored under both property names, so both names
        // refer to the same object.
        phoneNumberUtil = FileTransferTask(this)
        fileTransferTask = phoneNumberUtil


        // The parser is null when the package lookup throws NameNotFoundException.
        val mimeTypeXmlParser: MimeTypeXmlParser? = try {
            MimeTypeXmlParser(this, this.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        val xml: XmlResourceParser = this.resources.getXml(R.xml.mimetypes)
        // XML and IO errors are printed and leave MimeTypeRegistry.instance unassigned. The
        // finally block closes the resource parser on every path.
        try {
            MimeTypeRegistry.instance = mimeTypeXmlParser!!.parse(xml)
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            xml.close()
        }

        isFontReady = true



        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            throwable.printStackTrace()
        }



        // Reading value creates the lazy LiveData here. An observeForever observer registered on
        // the application is never removed, so every Uri posted later starts VideoPlayerActivity.
        // A Uri already set is delivered at once.
        uriLiveData.value.observeForever { uri->
            VideoPlayerActivity.start(this, uri)
        }

        // Observe the contacts (returns live data)
        val contactsLive: LiveData<Resource<List<ContactWithRelations>?>> =
            contactsRepository.getContactsLive()
        // Each emission replaces contacts with a new copy, and a null data field gives an empty
        // list.
        contactsLive.observeForever { resource ->
            contacts = ArrayList(resource.data ?: emptyList())
        }

    }

    /**
     * onAppsLoaded swaps in a new list, so getApps and allApps return whichever list is current
     * when called. A caller that kept an earlier reference still sees the old list.
     */
    @JvmField
    var apps: ArrayList<AppInfo> = ArrayList()
    fun getApps(): ArrayList<AppInfo> = apps
    val allApps: ArrayList<AppInfo> get() = apps
    @JvmField
    var contacts: ArrayList<ContactWithRelations> = ArrayList()
    /** Junk files found by JunkFinderWorker. */
    @JvmField
    var scanMediaFiles: ArrayList<ItemDetails> = ArrayList()
    @JvmField
    var audioFiles: ArrayList<TextFlag> = ArrayList()


    val playlistLiveData: MutableLiveData<ArrayList<AudioItem>> by lazy { MutableLiveData<ArrayList<AudioItem>>() }
    /**
     * Unlike the delegated properties, this field exposes the Lazy itself, so Java callers must
     * call getValue to reach the LiveData.
     */
    @JvmField
    val uriLiveData: Lazy<MutableLiveData<Uri>> = lazy { MutableLiveData<Uri>() }
    val positionLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val playingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * These aliases return the same LiveData objects as positionLiveData and playingLiveData.
     */
    val audioIndexLiveData: MutableLiveData<Int> get() = positionLiveData
    val isPlayingLiveData: MutableLiveData<Boolean> get() = playingLiveData


    /**
     * For example, if the old list has com.a with 120 and the new rows are com.a (0) and com.b,
     * then com.a ends at 120 and com.b keeps its own value. If the old list holds a package name
     * twice, associate keeps the last value.
     */
    private fun onAppsLoaded(mutableList: List<AppInfo>) {
        // The usage times App stats wrote into the old objects go over to the new rows.
        val spent = apps.associate { it.packageName to it.totalTimeSpend }
        mutableList.forEach { app -> spent[app.packageName]?.let { app.totalTimeSpend = it } }
        apps = ArrayList(mutableList)
        "Apps size => ${apps.size}"
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android runs onTerminate only in emulated process environments, so on devices the
        // subscription ends with the process.
        compositeDisposable.dispose()
    }


    /*
    Audio player
     */

    var isServiceBound: Boolean = false

    /**
     * mediaPlayerService is set in onServiceConnected and is kept after onServiceDisconnected.
     */
    @SuppressLint("StaticFieldLeak")
    private var mediaPlayerService: MediaPlayerService? = null

    private var playAudioJob: Job? = null

    /**
     * The body runs on the main thread because LiveData's value setter requires it, and the
     * service can read the playlist and position set here before any broadcast goes out.
     */
    suspend fun playAudio(clickedList: ArrayList<AudioItem>, clickedPos: Int) = withContext(Dispatchers.Main) {

        playlistLiveData.value = clickedList
        positionLiveData.value = clickedPos

        if (isServiceBound) {

            /*Send intent for media player*/
            var intent = Intent("com.example.audioplayer.PlayNewAudio")
            sendBroadcast(intent)
            mediaPlayerService?.appSettings = this@AppController

        } else {

            /*Service is inActive*/
            /*Start service*/
            val playerIntent = Intent(this@AppController, MediaPlayerService::class.java)
            // Starting the service before binding keeps it running after it is unbound.
            // bindService returns at once and the connection arrives later in serviceConnection,
            // so a play broadcast goes out now only if MediaPlayerService.isPrepared is already
            // true.
            startService(playerIntent)
            this@AppController.bindService(playerIntent, serviceConnection, Context.BIND_AUTO_CREATE)

            if (MediaPlayerService.isPrepared) {
                val broadcastIntent = Intent("com.example.audioplayer.PlayNewAudio")
                sendBroadcast(broadcastIntent)
            }

        }
    }

    lateinit var phoneNumberUtil: FileTransferTask
    // The same transfer task under the name the file-manager screens read.
    lateinit var fileTransferTask: FileTransferTask

    val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast works only for a service in this process that returns its LocalBinder.
            val binder = service as MediaPlayerService.LocalBinder
            mediaPlayerService = binder.getService()
            isServiceBound = true

            mediaPlayerService?.appSettings = this@AppController

        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.v("serviceDisconnected ", "called ")
            // Android calls this only when the connection is lost, for example when the service's
            // process dies, and not after unbindService.
            isServiceBound = false
        }

    }

    @JvmField
    var mediaPlayer : MediaPlayer? = null


    /**
     * getSystemService runs on the first read, which needs the application context to be attached
     * already.
     */
    val vibrator: Vibrator by lazy { getSystemService(
        Context.VIBRATOR_SERVICE) as Vibrator }
    val cameraManager: CameraManager by lazy { getSystemService(
        Context.CAMERA_SERVICE) as CameraManager }

}
