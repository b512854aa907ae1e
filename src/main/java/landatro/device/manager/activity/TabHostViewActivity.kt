/*
 * Hosts a four-page pager of app lists (installed apps, system apps, archive, Drive) under one
 * shared toolbar, and sends each toolbar tap to whichever page is showing. onCreate builds the
 * view binding, the lifecycle-bound disposable and the pager adapter, then calls init();
 * setupListeners fills the adapter, picks the first tab and keeps the toolbar in step through
 * onTabSelected, updateSelectionUi and applyTabVisibility. onClick and
 * refreshCurrentFragmentDelayed both find the current page with
 * pagerAdapter.getFragment(viewPager.currentItem) and branch on its type, so page order in the
 * adapter is a shared contract. The Drive flow runs pickGoogleAccount, then onActivityResult, then
 * requestDriveSignIn, then onActivityResult again, then connectDrive and loadDriveFolder, which
 * finds or creates a folder and stores its id in prefs. Five list/grid flags share one stored
 * preference, and per-tab selection state is read from static fields on the fragment classes.
 */
package landatro.device.manager.activity

import android.accounts.AccountManager
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import landatro.device.manager.rxjava.AutoDisposable

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.AccountPicker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.google.android.material.tabs.TabLayoutMediator
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList

import app.ui.adapter.InstalledAppsAdapter
import app.util.ButtonWord
import app.ui.adapter.FragmentPageAdapter
import app.analytics.AnalyticsLogger
import app.async.tasks.TabHostViewActivityBase
import app.async.tasks.TabHostPageChangeCallback
import app.files.model.AppInfo
import app.manager.common.databinding.MenuItemBinding
import app.ui.binding.TabHostActivityBinding
import app.ui.dialog2.AppDialogs
import app.ui.AppListFragment
import app.manager.common.fragment.AppListSortAzClickListener
import app.manager.common.fragment.AppListSortHighCacheClickListener
import app.manager.common.fragment.AppListSortLargeFirstClickListener
import app.manager.common.fragment.AppListSortLowCacheClickListener
import app.manager.common.fragment.AppListSortNewestClickListener
import app.manager.common.fragment.AppListSortOldestClickListener
import app.manager.common.fragment.AppListSortPopupTouchListener
import app.manager.common.fragment.AppListSortSmallFirstClickListener
import app.manager.common.fragment.AppListSortZaClickListener
import app.ui.ApplyLayoutManagerRunnable
import app.ui.DriveFragment
import app.ui.UserAppsFragment
import app.manager.common.fragment.MyAppsSortAzClickListener
import app.manager.common.fragment.MyAppsSortHighCacheClickListener
import app.manager.common.fragment.MyAppsSortLargeFirstClickListener
import app.manager.common.fragment.MyAppsSortLowCacheClickListener
import app.manager.common.fragment.MyAppsSortNewestClickListener
import app.manager.common.fragment.MyAppsSortOldestClickListener
import app.manager.common.fragment.MyAppsSortPopupTouchListener
import app.manager.common.fragment.MyAppsSortSmallFirstClickListener
import app.manager.common.fragment.MyAppsSortZaClickListener
import app.ui.SavedAppsFragment
import app.ui.ShareTextClickListener
import app.ui.ShareMultipleApkClickListener
import app.ui.SendFileClickListener
import app.ui.GoogleDriveClickListener
import app.ui.MyAppsEmailTextShareClickListener
import app.ui.MyAppsWhatsAppShareClickListener
import app.ui.SendIntentClickListener
import app.ui.BluetoothExportClickListener
import app.manager.common.fragment.ShareMailListener
import app.ui.MyAppsSkypeShareClickListener
import app.ui.MyAppsMoreOptionClickListener
import app.manager.common.fragment.ShareUploadListener
import app.ui.SystemAppsFragment
import app.manager.common.fragment.SystemAppsSortAzClickListener
import app.manager.common.fragment.SystemAppsSortHighCacheClickListener
import app.manager.common.fragment.SystemAppsSortLargeFirstClickListener
import app.manager.common.fragment.SystemAppsSortLowCacheClickListener
import app.manager.common.fragment.SystemAppsSortNewestClickListener
import app.manager.common.fragment.SystemAppsSortOldestClickListener
import app.manager.common.fragment.SystemAppsSortPopupTouchListener
import app.manager.common.fragment.SystemAppsSortSmallFirstClickListener
import app.manager.common.fragment.SystemAppsSortZaClickListener
import app.device.util.DeviceUtils
import app.device.util.ShareHelper
import app.device.util.StoragePaths
import app.files.listeners.OnIntPairListener
import app.util.InputUtils
import app.contacts.WorkScheduler
import app.util.time.AppUtils

import java.text.MessageFormat
import java.util.Timer

import io.reactivex.Observable

/**
 * Besides being the screen, this class is its own toolbar click listener, its own Google API
 * connection callback and an OnIntPairListener. onConnected starts the same Drive setup as
 * connectDrive.
 */
class TabHostViewActivity : TabHostViewActivityBase(), View.OnClickListener,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnIntPairListener {

    /**
     * Assigned first thing in onCreate. Every other method here reads the toolbar and pager
     * through it, so nothing may touch it before setContentView has run.
     */
    lateinit var binding: TabHostActivityBinding
    /**
     * Created in onCreate with this activity as owner. setupListeners adds the four pages only
     * while itemCount is 0, so their positions stay 0 to 3 for onTabSelected, the tab titles and
     * onClick.
     */
    lateinit var pagerAdapter: FragmentPageAdapter
    /**
     * Bound to the activity lifecycle in onCreate. loadDriveFolder adds its Drive subscription
     * here, so that work is tied to the screen's lifecycle.
     */
    lateinit var disposable: AutoDisposable
    /**
     * Starts as the my_app string, is replaced by the intent's typeKey extra in setupListeners and
     * picks the opening tab there. onResume resets it to my_app.
     */
    var tabName: String? = null
    /**
     * onResume dereferences this with !! whenever usage-stats permission is granted, so it must be
     * non-null by then.
     */
    var connectivityHelper: WorkScheduler? = null
    /**
     * onCreate calls logScreenView on it with !!, so it must be set before onCreate reaches that
     * line.
     */
    var analytics: AnalyticsLogger? = null
    var isReady = false
    /**
     * Created in setupListeners. onDestroy checks isInitialized before cancelling it, because the
     * screen can be destroyed before setup ran.
     */
    lateinit var timer: Timer
    /**
     * In these five flags, true means list layout: the list/grid handler builds a "list" adapter
     * when the flag is true, and setViewModeIcon then shows the grid icon as the next choice.
     * setListViewMode always sets all five to one value.
     */
    var isMyAppsGrid: Boolean = false
    var isSystemAppsGrid: Boolean = false
    @JvmField var isSearchGrid: Boolean = false
    var isRecentGrid: Boolean = false
    var isArchiveGrid: Boolean = false
    /**
     * Request code for the Drive sign-in intent and for the consent intent raised by
     * loadDriveFolder. It is kept apart from codes 3 and 1, which the account picker uses, so
     * onActivityResult runs exactly one of its paths per result.
     */
    var requestCode: Int = 7
    /** Cleared by DriveFragment when an account is picked, before it asks for sign-in again. */
    @JvmField var signInRequested = false

    /**
     * Holds the picked account name from the picker extra, or the display name after sign-in
     * succeeds. It is written to prefs.googleAccountName at the same time.
     */
    var selectedAccount: String? = ""
    /**
     * Read from the TO_SYSTEM_APPS extra in onCreate. The delayed block in setupListeners uses it
     * once and then clears it, so later setups don't jump to the system tab again.
     */
    var openSystemAppsTab = false

    /**
     * Copies one value down a chain so that all five flags end up equal. For example, passing true
     * leaves the My Apps, system, search, recent and archive flags all true. The list/grid toggle
     * therefore affects every tab after it re-reads the preference.
     */
    fun setListViewMode(showListviewItem: Boolean) {
        isSystemAppsGrid = showListviewItem
        isMyAppsGrid = isSystemAppsGrid
        isSearchGrid = isMyAppsGrid
        isRecentGrid = isSearchGrid
        isArchiveGrid = isRecentGrid
    }

    /**
     * Finds or creates the Drive folder named after the app, then an "Apk" folder inside it, and
     * returns the inner folder's id. The work runs on the io scheduler, and the result goes to
     * saveDriveId on the main thread. The method returns at once if an id is already stored. Every
     * path that gives up returns an empty string.
     */
    fun loadDriveFolder() {
        if (!InputUtils.isBlankText(prefs.googleDriveId)) return
        disposable.addDisposable(
                Observable.fromCallable {
                    try {
                        // With no signed-in account, the callable ends with an empty string.
                        // saveDriveId ignores it, so nothing is stored and a later call tries
                        // again.
                        val mGoogleSignInAccount = GoogleSignIn.getLastSignedInAccount(baseContext)
                                ?: return@fromCallable ""
                        val driveApi = app.async.tasks.AppUtils.getDriveService(baseContext) ?: return@fromCallable ""
                        val parentId: String
                        var appFolder: FileList? = null
                        // The query asks for folders with the app's name that are not trashed.
                        // Only the first page is read, and only its first match is used.
                        val list = driveApi.files().list()
                                .setQ("mimeType='application/vnd.google-apps.folder' and name='" + getString(landatro.device.manager.pro.R.string.app_name) + "' and trashed = false")
                                .setFields("nextPageToken, files(id, name)")
                        val result = list.setPageToken(null).setSpaces("drive").execute()
                        var folderNotFound = false
                        // If the folder exists, its id becomes the parent. If not, a new folder is
                        // created at the Drive root and its id is used.
                        if (result.files.size > 0) {
                            val res = result.files[0]
                            parentId = res.id
                        } else {
                            folderNotFound = true
                            val fileMetadata = File()
                            fileMetadata.name = getString(landatro.device.manager.pro.R.string.app_name)
                            fileMetadata.mimeType = "application/vnd.google-apps.folder"

                            val root = driveApi.files().create(fileMetadata)
                                    .setFields("id")
                            val fileResult = root.execute()
                            parentId = fileResult.id
                        }
                        // A newly created parent can't hold an "Apk" child yet, so the child
                        // lookup is skipped and appFolder stays null.
                        if (!folderNotFound) {
                            val appFolderReq = driveApi.files().list()
                                    .setQ("mimeType = 'application/vnd.google-apps.folder' and '" + parentId + "' in parents and trashed = false and name = 'Apk'")
                                    .setFields("nextPageToken, files(id, name)")
                            appFolder = appFolderReq.setSpaces("drive").execute()
                        }
                        // An existing "Apk" folder under the parent is reused. Otherwise one is
                        // created below, so repeated runs don't add duplicates while the lookup
                        // finds it.
                        if (appFolder != null && appFolder.files.size > 0) {
                            val res = appFolder.files[0]
                            return@fromCallable res.id
                        }
                        val fileMetadata = File()
                        fileMetadata.name = "Apk"
                        fileMetadata.parents = listOf(parentId)
                        fileMetadata.mimeType = "application/vnd.google-apps.folder"

                        val subRoot = driveApi.files().create(fileMetadata).setFields("id")
                        val fileRes = subRoot.execute()

                        return@fromCallable fileRes.id
                    } catch (e: UserRecoverableAuthIOException) {
                        startActivityForResult(e.intent, requestCode)
                    }
                    return@fromCallable ""
                }
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({ saveDriveId(it) }, { it.printStackTrace() }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))

        // This replaces RxJava's global error handler for the whole process on every call. Errors
        // that can't be delivered anywhere, app-wide, are then only printed.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(Throwable::printStackTrace)
    }

    /**
     * Opens the system account chooser for Google accounts under request code 3, but only when no
     * account name is stored yet. Once a name is saved, both connectDrive and onConnected skip
     * straight to loadDriveFolder.
     */
    fun pickGoogleAccount() {
        if (prefs.googleAccountName.isNullOrEmpty()) {
            val intent = AccountPicker.newChooseAccountIntent(null, null, arrayOf("com.google"), false, null, null, null, null)
            startActivityForResult(intent, 3)
        }
    }

    /**
     * Runs the same two steps as connectDrive when the Google API client connects.
     */
    override fun onConnected(bundle: Bundle?) {
        pickGoogleAccount()
        loadDriveFolder()
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        AppController.Companion.ensureInstance()
        throw NullPointerException()
    }

    override fun bindViews() {
    }

    /**
     * Builds the initial screen: it chooses the opening tab from the intent, sets the toolbar's
     * starting buttons, fills the pager and links the tab strip to it. It also registers the
     * page-change callback that drives onTabSelected afterwards.
     */
    override fun setupListeners() {
        setListViewMode(prefs.isShowListviewItem)
        timer = Timer()

        tabName = getString(R.string.my_app)

        // The typeKey extra replaces the default. A missing extra gives null, which the next check
        // turns back into my_app.
        if (intent != null) {
            tabName = intent.getStringExtra(StoragePaths.typeKey)
        }
        if (tabName == null) {
            tabName = getString(R.string.my_app)
        }

        binding.toolbarBinding.groupSelectImg.visibility = View.GONE
        binding.toolbarBinding.buttonSeventh.visibility = View.GONE
        binding.toolbarBinding.buttonEleventh.visibility = View.VISIBLE
        binding.toolbarBinding.buttonSixth.visibility = View.GONE
        binding.toolbarBinding.buttonNinth.visibility = View.GONE
        binding.toolbarBinding.buttonFourth.visibility = View.VISIBLE

        binding.toolbarBinding.timeText.text = getString(R.string.search_apps)

        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        // The guard keeps pages from being added twice if setup runs again on the same adapter.
        // The order of these adds fixes positions 0 to 3, which the tab titles, onTabSelected and
        // onClick all rely on.
        if (pagerAdapter.itemCount == 0) {
            pagerAdapter.fragments.add(UserAppsFragment())
            pagerAdapter.fragments.add(SystemAppsFragment())
            pagerAdapter.fragments.add(SavedAppsFragment())
            pagerAdapter.fragments.add(DriveFragment())
        }

        binding.viewPager.adapter = pagerAdapter
        if (openSystemAppsTab) {
            // The jump is posted, so it runs after the rest of this method, including the direct
            // currentItem assignment below. If openSystemAppsTab is true and tabName is my_app,
            // the pager first sets page 0 and then this block moves it to 1.
            binding.viewPager.post {
                binding.viewPager.setCurrentItem(1, true)
                openSystemAppsTab = false
            }
        }
        // Maps each page position to its tab label. Position 3 uses google_drive_title here, while
        // onTabSelected passes google_drive to the toolbar logic.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.my_app)
                }
                1 -> tab.text = getString(R.string.system_app)
                2 -> tab.text = getString(R.string.archive)
                3 -> tab.text = getString(R.string.google_drive_title)
            }
        }.attach()


        // Case-insensitive match on the tab name. A name equal to system_app gives 1 and my_app
        // gives 0; anything else, including an unknown extra, gives 2 (archive). No name opens the
        // Drive page.
        val tabToOpen: Int = if (tabName.equals(getString(R.string.system_app), ignoreCase = true)) {
            1
        } else if (tabName.equals(getString(R.string.my_app), ignoreCase = true)) {
            0
        } else {
            2
        }

        binding.viewPager.currentItem = tabToOpen
        // Called directly because the page-change callback is registered only on the next line,
        // after currentItem has been set.
        onTabSelected(tabToOpen)

        binding.viewPager.registerOnPageChangeCallback(TabHostPageChangeCallback(this))
        prefs.setOverlayPermission(false)
    }

    override fun initDependencies() {
    }

    /**
     * Routes the toolbar buttons to onClick, which branches on the view id. A wired view whose id
     * matches no branch there does nothing.
     */
    override fun setupViewModel() {
        binding.toolbarBinding.buttonSeventh.setOnClickListener(this)
        binding.toolbarBinding.buttonEleventh.setOnClickListener(this)
        binding.toolbarBinding.iconImage.setOnClickListener(this)
        binding.toolbarBinding.buttonFirst.setOnClickListener(this)
        binding.toolbarBinding.backupApkTxt.setOnClickListener(this)
        binding.toolbarBinding.buttonTenth.setOnClickListener(this)
        binding.toolbarBinding.buttonNinth.setOnClickListener(this)
        binding.toolbarBinding.buttonThird.setOnClickListener(this)
        binding.toolbarBinding.buttonFourth.setOnClickListener(this)
        binding.toolbarBinding.uninstallCountTxt.setOnClickListener(this)

        // Opens the system usage-access settings under request code 5 and shows a hint overlay.
        // onActivityResult has no branch for 5. Instead, onResume checks the permission again when
        // the user comes back. Exceptions, such as no activity handling the intent, are only
        // printed.
        binding.titleText.setOnClickListener {
            try {
                startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, Uri.parse("package:landatro.device.manager.pro")), 5)
                AppDialogs.startPermissionHud(this, getString(R.string.instruction_app_usage_permission))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun loadData() {
    }

    /**
     * Refreshes the toolbar for a page position. It reads that page's selection state from static
     * fields, queues updateSelectionUi, sets the list/grid icon from that tab's flag and shows or
     * hides the action buttons. Positions 2 and 3 hide the tenth, third and eleventh buttons; 0
     * and 1 show them. Any other position changes nothing.
     */
    fun onTabSelected(position: Int) {
        when (position) {
            0 -> {
                updateSelectionUi(
                        UserAppsFragment.selectedCount,
                        0,
                        getString(R.string.my_app),
                        UserAppsFragment.allSelected
                )
                setViewModeIcon(isMyAppsGrid)
                binding.toolbarBinding.iconImage.visibility = View.VISIBLE
                binding.toolbarBinding.buttonTenth.visibility = View.VISIBLE
                binding.toolbarBinding.buttonThird.visibility = View.VISIBLE
                binding.toolbarBinding.buttonEleventh.visibility = View.VISIBLE
            }
            1 -> {
                // The system page's statics are read with defaults, so a null count counts as 0
                // and a null flag as false.
                updateSelectionUi(
                        SystemAppsFragment.selectedCount ?: 0,
                        1,
                        getString(R.string.system_app),
                        SystemAppsFragment.allSelected ?: false
                )
                setViewModeIcon(isSystemAppsGrid)
                binding.toolbarBinding.iconImage.visibility = View.VISIBLE
                binding.toolbarBinding.buttonTenth.visibility = View.VISIBLE
                binding.toolbarBinding.buttonThird.visibility = View.VISIBLE
                binding.toolbarBinding.buttonEleventh.visibility = View.VISIBLE
            }
            2 -> {
                updateSelectionUi(
                        SavedAppsFragment.counter,
                        2,
                        getString(R.string.archive),
                        SavedAppsFragment.reloadDone
                )
                setViewModeIcon(isArchiveGrid)
                binding.toolbarBinding.iconImage.visibility = View.VISIBLE
                binding.toolbarBinding.buttonTenth.visibility = View.GONE
                binding.toolbarBinding.buttonThird.visibility = View.GONE
                binding.toolbarBinding.buttonEleventh.visibility = View.GONE
            }
            3 -> {
                updateSelectionUi(
                        DriveFragment.selectedCount,
                        3,
                        getString(R.string.google_drive),
                        DriveFragment.allSelected
                )
                // The Drive page has no flag of its own and shows the icon for isArchiveGrid.
                setViewModeIcon(isArchiveGrid)
                binding.toolbarBinding.iconImage.visibility = View.VISIBLE
                binding.toolbarBinding.buttonTenth.visibility = View.GONE
                binding.toolbarBinding.buttonThird.visibility = View.GONE
                binding.toolbarBinding.buttonEleventh.visibility = View.GONE
            }
        }
    }

    /**
     * Entry point for the Drive flow. pickGoogleAccount does nothing once an account name is
     * stored, so on later calls only the folder lookup in loadDriveFolder runs.
     */
    fun connectDrive() {
        pickGoogleAccount()
        loadDriveFolder()

    }

    /**
     * Waits 420 ms and then finds the page at tabPosition again. Changes happen only if that page
     * is visible at that moment, so after a quick swipe the new page's own call takes over. The
     * Handler uses the calling thread's looper, so this is expected to run on the main thread.
     */
    fun updateSelectionUi(count: Int, tabPosition: Int, title: String, allSelected: Boolean) {
        Handler().postDelayed({
            val currentFragment = pagerAdapter.getFragment(tabPosition)
            if (currentFragment.isVisible) {
                binding.toolbarBinding.buttonSeventh.setOnClickListener(this)
                binding.toolbarBinding.timeText.setOnClickListener(this)
                binding.toolbarBinding.buttonEleventh.setOnClickListener(this)
                binding.toolbarBinding.buttonThird.setOnClickListener(this)
                if (count != 0) {
                    // With a count of 3 and an English locale, the text is "3" followed by a space
                    // and the apps_selected string. MessageFormat applies locale grouping, so 1200
                    // shows as "1,200".
                    binding.toolbarBinding.timeText.text = MessageFormat.format("{0} {1}", count, getString(R.string.apps_selected))
                    applyTabVisibility(title)
                } else {
                    // With nothing selected, the title returns to the search hint and the count
                    // label reads "0" plus the same suffix.
                    binding.toolbarBinding.timeText.text = getString(R.string.search_apps)
                    binding.toolbarBinding.selectedCountTxt.text = count.toString() + " " + getString(R.string.apps_selected)
                    applyTabVisibility(title)
                }
            }
            // Runs whether or not the page was visible, so a page marked all-selected always gets
            // its button layout applied again.
            if (allSelected) {
                applyTabVisibility(title)
            }
        }, 420)
    }

    /**
     * Sets button visibility by comparing title with four tab strings, ignoring case. System and
     * My Apps show all five buttons; Drive and archive keep only iconImage. A title that matches
     * none leaves the toolbar as it is. Unlike onTabSelected, this also toggles buttonFourth.
     */
    fun applyTabVisibility(title: String) {
        if (title.equals(getString(R.string.system_app), ignoreCase = true)) {
            binding.toolbarBinding.iconImage.visibility = View.VISIBLE
            binding.toolbarBinding.buttonTenth.visibility = View.VISIBLE
            binding.toolbarBinding.buttonFourth.visibility = View.VISIBLE
            binding.toolbarBinding.buttonThird.visibility = View.VISIBLE
            binding.toolbarBinding.buttonEleventh.visibility = View.VISIBLE
        } else if (title.equals(getString(R.string.google_drive), ignoreCase = true)) {
            binding.toolbarBinding.iconImage.visibility = View.VISIBLE
            binding.toolbarBinding.buttonTenth.visibility = View.GONE
            binding.toolbarBinding.buttonFourth.visibility = View.GONE
            binding.toolbarBinding.buttonThird.visibility = View.GONE
            binding.toolbarBinding.buttonEleventh.visibility = View.GONE
        } else if (title.equals(getString(R.string.archive), ignoreCase = true)) {
            binding.toolbarBinding.iconImage.visibility = View.VISIBLE
            binding.toolbarBinding.buttonTenth.visibility = View.GONE
            binding.toolbarBinding.buttonFourth.visibility = View.GONE
            binding.toolbarBinding.buttonThird.visibility = View.GONE
            binding.toolbarBinding.buttonEleventh.visibility = View.GONE
        } else if (title.equals(getString(R.string.my_app), ignoreCase = true)) {
            binding.toolbarBinding.iconImage.visibility = View.VISIBLE
            binding.toolbarBinding.buttonTenth.visibility = View.VISIBLE
            binding.toolbarBinding.buttonFourth.visibility = View.VISIBLE
            binding.toolbarBinding.buttonThird.visibility = View.VISIBLE
            binding.toolbarBinding.buttonEleventh.visibility = View.VISIBLE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            3 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                    // A picked account is stored at once, and then requestDriveSignIn asks for the
                    // Drive scope. That result comes back under this.requestCode.
                    selectedAccount = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                    prefs.googleAccountName = selectedAccount
                    requestDriveSignIn()
                }
            }
            1 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                    selectedAccount = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                    prefs.googleAccountName = selectedAccount
                    requestDriveSignIn()
                } else {
                    val intent = AccountPicker.newChooseAccountIntent(null, null, arrayOf("com.google"), false, null, null, null, null)
                    startActivityForResult(intent, 3)
                }
            }
        }
        // This check is separate from the when, but since 7 differs from 3 and 1, only one path
        // runs per result. Only the success path is handled. The display name replaces the stored
        // account name, and connectDrive then goes on to loadDriveFolder because a name is now
        // set.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val getAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                getAccountTask.addOnSuccessListener { googleSignInAccount ->
                    prefs.googleAccountName = googleSignInAccount.displayName
                    selectedAccount = googleSignInAccount.displayName
                    connectDrive()
                }
            }
        }

    }

    /**
     * With search text present, the first Back clears it and hides the search field and its
     * button. The next Back, with an empty field, goes to the default handling and leaves the
     * screen.
     */
    override fun onBackPressed() {
        if (AppUtils.getTextLength(binding.searchInput) != 0) {
            binding.searchInput.setText("")
            binding.toolbarBinding.buttonSecond.visibility = View.GONE
            binding.searchInput.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every branch first finds the page in view by the pager's current item and then acts through
     * that page's type. A page type a branch doesn't list is ignored there.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.backImgBtn -> {
                onBackPressed()
            }
            // Delete has a different meaning on each page: uninstall on My Apps, instructions for
            // disabling on system apps, a confirm prompt on the archive and deletion of the
            // selected items on Drive. The isAdded check skips pages that are not attached.
            R.id.deleteImgBtn, R.id.uninstallCountTxt -> {
                val currentFragment = pagerAdapter.getFragment(binding.viewPager.currentItem)
                if (currentFragment.isAdded) {
                    when (currentFragment) {
                        is UserAppsFragment -> {
                            currentFragment.uninstallSelected()
                        }
                        is SystemAppsFragment -> {
                            currentFragment.showDisableInstruction()
                        }
                        is SavedAppsFragment -> {
                            currentFragment.confirmUninstall()
                        }
                        is DriveFragment -> {
                            currentFragment.confirmDeleteSelected()
                        }
                    }
                }
            }
            R.id.memoryCleanAppImg -> {
                val currentFragment = pagerAdapter.getFragment(binding.viewPager.currentItem)
                when (currentFragment) {
                    is UserAppsFragment -> {
                        // Only the first flagged app is recorded. If none is flagged, the static
                        // keeps whatever it held before the overlay request.
                        for (appInfo in currentFragment.apps) {
                            if (appInfo.isFlagged) {
                                UserAppsFragment.uninstallPackageName = appInfo.packageName
                                break
                            }
                        }
                        currentFragment.requestOverlayPermission()
                    }
                    is SystemAppsFragment -> {
                        if (!currentFragment.isAdded) return

                        for (appInfo in currentFragment.appList) {
                            if (appInfo.isFlagged) {
                                currentFragment.pendingPackage = appInfo.packageName
                                break
                            }
                        }
                        // The title is set before the request, and the !! reads the value assigned
                        // on the previous line.
                        currentFragment.pendingTitle = currentFragment.getString(R.string.setting_cache_instruction)
                        currentFragment.requestOverlayPermission(currentFragment.pendingTitle!!, true)
                    }
                }
            }
            // Shows the upgrade dialog. Download opens the store page through a market URI, "Not
            // now" passes an empty listener to AppDialogs.onNegativeClick, and the close button
            // goes to onDismissClick. The dialog can also be cancelled with Back.
            R.id.premiumImg -> {
                val context = this.context
                val cancelClickListener = View.OnClickListener {}
                val positiveClickListener = View.OnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=uninstall.apps.uninstaller")))
                }
                val dialog = Dialog(context, R.style.Dialog_2)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.get_premium_version_alert_small)
                dialog.setCancelable(true)
                val closeImgBtn = dialog.findViewById<ImageButton>(R.id.closeImgBtn)
                val notNowRel = dialog.findViewById<RelativeLayout>(R.id.notNowRel)
                val downLoadNowRel = dialog.findViewById<RelativeLayout>(R.id.downLoadNowRel)
                downLoadNowRel.setOnClickListener { view -> AppDialogs.onPositiveClick(positiveClickListener, dialog, view) }
                notNowRel.setOnClickListener { view -> AppDialogs.onNegativeClick(cancelClickListener, dialog, view) }
                closeImgBtn.setOnClickListener { view -> AppDialogs.onDismissClick(dialog, view) }
                dialog.show()
            }
            // One button that triggers a different action on each page: a permission check and
            // load on My Apps, an APK backup on system apps, a restore on Drive and an install on
            // the archive.
            R.id.backupApkTxt -> {
                val currentFragment = pagerAdapter.getFragment(binding.viewPager.currentItem)
                when (currentFragment) {
                    is UserAppsFragment -> {
                        currentFragment.checkPermissionAndLoad()
                    }
                    is SystemAppsFragment -> {
                        currentFragment.backupSelectedApks()
                    }
                    is DriveFragment -> {
                        currentFragment.restoreSelected()
                    }
                    is SavedAppsFragment -> {
                        currentFragment.installSelected()
                    }
                }
            }
            // Flips the current tab's flag, saves it under show_listview_item and then re-reads
            // the preference through setListViewMode, so all five flags follow. For example, if
            // isMyAppsGrid was false, one tap makes every flag true and the next build uses
            // "list".
            R.id.listGridImgBtn -> {
                val currentFragment = pagerAdapter.getFragment(binding.viewPager.currentItem)
                if (currentFragment.isAdded) {
                    when (currentFragment) {
                        is UserAppsFragment -> {
                            isMyAppsGrid = !isMyAppsGrid
                            setViewModeIcon(isMyAppsGrid)
                            val preferences = prefs
                            preferences.editor.putBoolean("show_listview_item", isMyAppsGrid)
                            preferences.editor.apply()
                            setListViewMode(prefs.isShowListviewItem)
                            // Rebuild the adapter for the chosen layout, capped at 10 items for larger lists
                            val showAsList = isMyAppsGrid
                            val emptyList = ArrayList<AppInfo>()
                            // When the page belongs to this activity, its own list is used;
                            // otherwise an empty list is.
                            val apps = if (currentFragment.activity is TabHostViewActivity) {
                                if ((currentFragment.activity as TabHostViewActivity).binding.searchInput.text != null
                                        && AppUtils.getTextLength((currentFragment.activity as TabHostViewActivity).binding.searchInput) != 0) {
                                    currentFragment.apps
                                } else {
                                    currentFragment.apps
                                }
                            } else {
                                emptyList
                            }
                            var limit = -1
                            if ((apps?.size ?: 0) >= 10) {
                                limit = 10
                            }
                            if (showAsList) {
                                currentFragment.appAdapter = InstalledAppsAdapter(currentFragment.context, apps,
                                        currentFragment.getString(R.string.my_app), "list", limit, currentFragment, currentFragment)
                                // Posting with no delay runs the layout switch on a later pass of
                                // the main loop, after this click handler has returned and the new
                                // adapter is in place.
                                Handler().postDelayed({ currentFragment.showListLayout() }, 0L)
                            } else {
                                currentFragment.appAdapter = InstalledAppsAdapter(currentFragment.context, apps,
                                        currentFragment.getString(R.string.my_app), "grid", limit, currentFragment, currentFragment)
                                Handler().postDelayed({ currentFragment.showGridLayout() }, 0L)
                            }
                        }
                        is SystemAppsFragment -> {
                            isSystemAppsGrid = !isSystemAppsGrid
                            setViewModeIcon(isSystemAppsGrid)
                            val preferences = prefs
                            preferences.editor.putBoolean("show_listview_item", isSystemAppsGrid)
                            preferences.editor.apply()
                            setListViewMode(prefs.isShowListviewItem)
                            val showAsList = isSystemAppsGrid
                            val emptyList = ArrayList<AppInfo>()
                            val apps = if (currentFragment.activity is TabHostViewActivity) {
                                if ((currentFragment.activity as TabHostViewActivity).binding.searchInput != null
                                        && AppUtils.getTextLength((currentFragment.activity as TabHostViewActivity).binding.searchInput) != 0) {
                                    currentFragment.appList
                                } else {
                                    currentFragment.appList
                                }
                            } else {
                                emptyList
                            }
                            // With 25 apps the adapter gets a limit of 10; with 7 apps it gets -1.
                            var limit = -1
                            if (apps.size >= 10) {
                                limit = 10
                            }
                            if (showAsList) {
                                currentFragment.adapter = InstalledAppsAdapter(currentFragment.context, apps,
                                        currentFragment.getString(R.string.my_app), "list", limit, currentFragment, currentFragment)
                                // The list path sets the fragment's linear layout manager and
                                // adapter directly. The grid path hands the same job to
                                // ApplyLayoutManagerRunnable.
                                Handler().postDelayed({ currentFragment.binding.recyclerView.layoutManager = currentFragment.linearLayoutManager; currentFragment.binding.recyclerView.adapter = currentFragment.adapter }, 0L)
                            } else {
                                currentFragment.adapter = InstalledAppsAdapter(currentFragment.context, apps,
                                        currentFragment.getString(R.string.my_app), "grid", limit, currentFragment, currentFragment)
                                Handler().postDelayed(ApplyLayoutManagerRunnable(currentFragment), 0L)
                            }
                        }
                    }
                }
            }
            // On My Apps, this collects the flagged apps and opens the share sheet. On system apps
            // it uninstalls the selection, and on the archive it asks to confirm.
            R.id.sendImgBtn -> {
                val currentFragment = pagerAdapter.getFragment(binding.viewPager.currentItem)
                if (currentFragment.isAdded) {
                    when (currentFragment) {
                        is UserAppsFragment -> {
                            val selectedToSend = ArrayList<AppInfo>()
                            val selectedApkFiles = ArrayList<java.io.File>()
                            // The loop doesn't stop at the first hit, so the statics end up
                            // holding the last flagged app. With flags at 2 and 5,
                            // uninstallPosition becomes 5. A flagged app with a null filePath
                            // makes the !! throw.
                            for (i in 0 until currentFragment.apps.size) {
                                val appInfo = currentFragment.apps[i]
                                if (appInfo.isFlagged) {
                                    UserAppsFragment.uninstallPosition = i
                                    UserAppsFragment.uninstallPackageName = appInfo.packageName
                                    selectedApkFiles.add(java.io.File(appInfo.filePath!!))
                                    selectedToSend.add(appInfo)
                                }
                            }
                            if (selectedToSend.isNotEmpty()) {
                                currentFragment.sendPending = true
                                // The old target list is cleared, then replaced with targets that
                                // accept several APKs at once through ACTION_SEND_MULTIPLE.
                                currentFragment.shareTargets.clear()
                                currentFragment.shareTargets = ShareHelper.findShareTargets(currentFragment.context, Intent.ACTION_SEND_MULTIPLE,
                                        "application/vnd.android.package-archive")
                                currentFragment.shareExtras = selectedToSend
                                // showSendOptions takes these twelve listeners by position, so the
                                // argument order, not the local names, decides which listener goes
                                // to which option. Keep the order when editing.
                                val apps = ShareTextClickListener(currentFragment, selectedToSend)
                                val bluetooth = ShareMultipleApkClickListener(currentFragment, selectedToSend)
                                val cloud = SendFileClickListener(currentFragment, selectedToSend)
                                val drive = MyAppsEmailTextShareClickListener(currentFragment, selectedToSend)
                                val email = MyAppsWhatsAppShareClickListener(currentFragment, selectedToSend)
                                val googleDrive = SendIntentClickListener(currentFragment, selectedToSend)
                                val newInstall = BluetoothExportClickListener(currentFragment, selectedToSend)
                                val mail = ShareMailListener(currentFragment, selectedToSend)
                                val message = MyAppsSkypeShareClickListener(currentFragment, selectedToSend)
                                val download = GoogleDriveClickListener(currentFragment, selectedToSend)
                                val upload = ShareUploadListener(currentFragment, selectedToSend)
                                val playStore = MyAppsMoreOptionClickListener(currentFragment, selectedToSend)
                                AppDialogs.showSendOptions(
                                        currentFragment.context,
                                        currentFragment,
                                        apps,
                                        bluetooth,
                                        cloud,
                                        drive,
                                        email,
                                        googleDrive,
                                        newInstall,
                                        mail,
                                        message,
                                        download,
                                        upload,
                                        playStore
                                )
                            } else {
                                // Nothing flagged: a toast asks the user to pick an app, and the
                                // share fields stay as they were.
                                DeviceUtils.showToast(currentFragment.context, currentFragment.getString(R.string.select_app))
                            }
                        }
                        is SystemAppsFragment -> {
                            currentFragment.uninstallSelected()
                        }
                        is SavedAppsFragment -> {
                            currentFragment.confirmUninstall()
                        }
                    }
                }
            }
            // Builds a sort popup for the current page and highlights the active order. The three
            // supported page types each bring their own popup field, layout and listener classes.
            R.id.sortImg -> {
                val currentFragment = pagerAdapter.getFragment(binding.viewPager.currentItem)
                if (currentFragment is UserAppsFragment) {
                    // Without an activity there is no inflater, so the popup is not built.
                    if (currentFragment.activity == null) return
                    val itemMenu1Binding = MenuItemBinding.inflate(currentFragment.activity?.getSystemService(
                                                Context.LAYOUT_INFLATER_SERVICE
                                        ) as LayoutInflater)
                                // The window is created focusable and full-size, but its height is
                                // set to wrap content after AppUtils.setupPopup has run.
                                currentFragment.popupWindow = PopupWindow(
                                        itemMenu1Binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
                                )
                                AppUtils.setupPopup(currentFragment.popupWindow)
                                currentFragment.popupWindow.isTouchable = true
                                currentFragment.popupWindow.isOutsideTouchable = true
                                currentFragment.popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                // getSortOrderCode turns the stored field and order into a short
                                // code, compared here without regard to case. Seven codes have
                                // their own row, and any other code highlights the high-cache row.
                                if (DeviceUtils.getSortOrderCode(
                                                UserAppsFragment.sortField,
                                                UserAppsFragment.sortOrder
                                        ).equals(
                                                "az",
                                                ignoreCase = true
                                        )
                                ) {
                                    itemMenu1Binding.azRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightMyAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortAzTxt)
                                } else if (DeviceUtils.getSortOrderCode(
                                                UserAppsFragment.sortField,
                                                UserAppsFragment.sortOrder
                                        ).equals(
                                                "za",
                                                ignoreCase = true
                                        )
                                ) {
                                    itemMenu1Binding.zaRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightMyAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortZaTxt)
                                } else if (DeviceUtils.getSortOrderCode(
                                                UserAppsFragment.sortField,
                                                UserAppsFragment.sortOrder
                                        ).equals("sl", ignoreCase = true)
                                ) {
                                    itemMenu1Binding.smallRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightMyAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortSlTxt)
                                } else if (DeviceUtils.getSortOrderCode(
                                                UserAppsFragment.sortField,
                                                UserAppsFragment.sortOrder
                                        ).equals("ls", ignoreCase = true)
                                ) {
                                    itemMenu1Binding.largeRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightMyAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortLsTxt)
                                } else if (DeviceUtils.getSortOrderCode(
                                                UserAppsFragment.sortField,
                                                UserAppsFragment.sortOrder
                                        ).equals("new", ignoreCase = true)
                                ) {
                                    itemMenu1Binding.recentRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightMyAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortRecentTxt)
                                } else if (DeviceUtils.getSortOrderCode(
                                                UserAppsFragment.sortField,
                                                UserAppsFragment.sortOrder
                                        ).equals("old", ignoreCase = true)
                                ) {
                                    itemMenu1Binding.olderRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightMyAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortOlderTxt)
                                } else if (DeviceUtils.getSortOrderCode(
                                                UserAppsFragment.sortField,
                                                UserAppsFragment.sortOrder
                                        ).equals("low", ignoreCase = true)
                                ) {
                                    itemMenu1Binding.lowCacheRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightMyAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortLowCacheTxt)
                                } else {
                                    itemMenu1Binding.highCacheRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightMyAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortHighCacheTxt)
                                }
                                itemMenu1Binding.sortAzTxt.setOnClickListener(MyAppsSortAzClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortZaTxt.setOnClickListener(MyAppsSortZaClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortSlTxt.setOnClickListener(MyAppsSortSmallFirstClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortLsTxt.setOnClickListener(MyAppsSortLargeFirstClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortRecentTxt.setOnClickListener(MyAppsSortNewestClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortOlderTxt.setOnClickListener(MyAppsSortOldestClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortLowCacheTxt.setOnClickListener(MyAppsSortLowCacheClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortHighCacheTxt.setOnClickListener(MyAppsSortHighCacheClickListener(currentFragment, itemMenu1Binding))
                                // The touch interceptor is set before the popup is shown, which
                                // happens below the toolbar's layoutFooter.
                                currentFragment.popupWindow.setTouchInterceptor(MyAppsSortPopupTouchListener(currentFragment))
                                currentFragment.popupWindow.contentView = itemMenu1Binding.root
                                currentFragment.popupWindow.showAsDropDown((currentFragment.activity as TabHostViewActivity?)!!.binding.toolbarBinding.layoutFooter)
                } else if (currentFragment is SystemAppsFragment) {
                    // The system page's guard also returns if the inflater service is missing,
                    // because the inflate below casts it.
                    if (currentFragment.activity == null || currentFragment.activity?.getSystemService(
                                                    Context.LAYOUT_INFLATER_SERVICE
                                            ) == null
                    ) return
                    val itemMenu1Binding: MenuItemBinding = MenuItemBinding.inflate(currentFragment.activity?.getSystemService(
                                                Context.LAYOUT_INFLATER_SERVICE
                                        ) as LayoutInflater)
                                currentFragment.popup = PopupWindow(
                                        itemMenu1Binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
                                )
                                AppUtils.setupPopup(currentFragment.popup)
                                currentFragment.popup!!.isTouchable = true
                                currentFragment.popup!!.isOutsideTouchable = true
                                currentFragment.popup!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                // Same code-to-row mapping as the My Apps branch, read from
                                // SystemAppsFragment.sortKey and sortOrder. Any code outside the
                                // seven again falls to high cache.
                                if (DeviceUtils.getSortOrderCode(
                                                SystemAppsFragment.sortKey,
                                                SystemAppsFragment.sortOrder
                                        ).equals("az", ignoreCase = true)
                                ) {
                                    itemMenu1Binding.azRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightSystemAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortAzTxt)
                                } else if (DeviceUtils.getSortOrderCode(
                                                SystemAppsFragment.sortKey,
                                                SystemAppsFragment.sortOrder
                                        ).equals("za", ignoreCase = true)
                                ) {
                                    itemMenu1Binding.zaRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightSystemAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortZaTxt)
                                } else if (DeviceUtils.getSortOrderCode(
                                                SystemAppsFragment.sortKey,
                                                SystemAppsFragment.sortOrder
                                        ).equals("sl", ignoreCase = true)
                                ) {
                                    itemMenu1Binding.smallRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightSystemAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortSlTxt)
                                } else if (DeviceUtils.getSortOrderCode(
                                                SystemAppsFragment.sortKey,
                                                SystemAppsFragment.sortOrder
                                        ).equals("ls", ignoreCase = true)
                                ) {
                                    itemMenu1Binding.largeRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightSystemAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortLsTxt)
                                } else if (DeviceUtils.getSortOrderCode(
                                                SystemAppsFragment.sortKey,
                                                SystemAppsFragment.sortOrder
                                        ).equals("new", ignoreCase = true)
                                ) {
                                    itemMenu1Binding.recentRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightSystemAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortRecentTxt)
                                } else if (DeviceUtils.getSortOrderCode(
                                                SystemAppsFragment.sortKey,
                                                SystemAppsFragment.sortOrder
                                        ).equals("old", ignoreCase = true)
                                ) {
                                    itemMenu1Binding.olderRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightSystemAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortOlderTxt)
                                } else if (DeviceUtils.getSortOrderCode(
                                                SystemAppsFragment.sortKey,
                                                SystemAppsFragment.sortOrder
                                        ).equals("low", ignoreCase = true)
                                ) {
                                    itemMenu1Binding.lowCacheRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightSystemAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortLowCacheTxt)
                                } else {
                                    itemMenu1Binding.highCacheRel.setBackgroundResource(R.drawable.border)
                                    AppUtils.highlightSystemAppsSortText(currentFragment, R.color.header_white, itemMenu1Binding.sortHighCacheTxt)
                                }
                                itemMenu1Binding.sortAzTxt.setOnClickListener(SystemAppsSortAzClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortZaTxt.setOnClickListener(SystemAppsSortZaClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortSlTxt.setOnClickListener(SystemAppsSortSmallFirstClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortLsTxt.setOnClickListener(SystemAppsSortLargeFirstClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortRecentTxt.setOnClickListener(SystemAppsSortNewestClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortOlderTxt.setOnClickListener(SystemAppsSortOldestClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortLowCacheTxt.setOnClickListener(SystemAppsSortLowCacheClickListener(currentFragment, itemMenu1Binding))
                                itemMenu1Binding.sortHighCacheTxt.setOnClickListener(SystemAppsSortHighCacheClickListener(currentFragment, itemMenu1Binding))
                                currentFragment.popup!!.setTouchInterceptor(SystemAppsSortPopupTouchListener(currentFragment))
                                currentFragment.popup!!.contentView = itemMenu1Binding.root

                                // The !! calls on popup depend on its assignment earlier in this
                                // branch.
                                currentFragment.popup!!.showAsDropDown((currentFragment.activity as TabHostViewActivity?)!!.binding.toolbarBinding.layoutFooter)
                } else if (currentFragment is AppListFragment) {
                    // This branch inflates sorting_pop_up directly and stores the text views on
                    // the fragment, rather than using MenuItemBinding.
                    val inflater = currentFragment.activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val view = inflater.inflate(R.layout.sorting_pop_up, null) as LinearLayout?
                    currentFragment.popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
                    AppUtils.setupPopup(currentFragment.popupWindow)
                    currentFragment.popupWindow.isTouchable = true
                    currentFragment.popupWindow.isOutsideTouchable = true
                    currentFragment.popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    currentFragment.sortAzText = view!!.findViewById<View>(R.id.sortAZTxt) as TextView
                    currentFragment.sortZaText = view.findViewById<View>(R.id.sortZATxt) as TextView
                    currentFragment.sortSmallLargeText = view.findViewById<View>(R.id.sortSLTxt) as TextView
                    currentFragment.sortLargeSmallText = view.findViewById<View>(R.id.sortLSTxt) as TextView
                    currentFragment.sortRecentText = view.findViewById<View>(R.id.sortRecentTxt) as TextView
                    currentFragment.sortOlderText = view.findViewById<View>(R.id.sortOlderTxt) as TextView
                    currentFragment.sortHighCacheText = view.findViewById<View>(R.id.sortHighCacheTxt) as TextView
                    currentFragment.sortLowCacheText = view.findViewById<View>(R.id.sortLowCacheTxt) as TextView
                    val azRel = view.findViewById<View>(R.id.azRel) as RelativeLayout
                    val zaRel = view.findViewById<View>(R.id.zaRel) as RelativeLayout
                    val smallRel = view.findViewById<View>(R.id.smallRel) as RelativeLayout
                    val largeRel = view.findViewById<View>(R.id.largeRel) as RelativeLayout
                    val recentRel = view.findViewById<View>(R.id.recentRel) as RelativeLayout
                    val olderRel = view.findViewById<View>(R.id.olderRel) as RelativeLayout
                    val lowCacheRel = view.findViewById<View>(R.id.lowCacheRel) as RelativeLayout
                    val HighCacheRel = view.findViewById<View>(R.id.HighCacheRel) as RelativeLayout
                    val ascSideLin: LinearLayout = view.findViewById(R.id.ascSideLin)
                    val descSideLin: LinearLayout = view.findViewById(R.id.descSideLin)
                    // Only the background of the matching row changes here; the text is not
                    // recoloured as in the other two branches. The high-cache row is again the
                    // fallback.
                    if (DeviceUtils.getSortOrderCode(
                                    AppListFragment.sortKey,
                                    AppListFragment.sortOrder
                            ).equals(
                                    "az",
                                    ignoreCase = true
                            )
                    ) {
                        azRel.setBackgroundResource(R.drawable.border)
                    } else if (DeviceUtils.getSortOrderCode(
                                    AppListFragment.sortKey,
                                    AppListFragment.sortOrder
                            ).equals(
                                    "za",
                                    ignoreCase = true
                            )
                    ) {
                        zaRel.setBackgroundResource(R.drawable.border)
                    } else if (DeviceUtils.getSortOrderCode(
                                    AppListFragment.sortKey,
                                    AppListFragment.sortOrder
                            ).equals("sl", ignoreCase = true)
                    ) {
                        smallRel.setBackgroundResource(R.drawable.border)
                    } else if (DeviceUtils.getSortOrderCode(
                                    AppListFragment.sortKey,
                                    AppListFragment.sortOrder
                            ).equals("ls", ignoreCase = true)
                    ) {
                        largeRel.setBackgroundResource(R.drawable.border)
                    } else if (DeviceUtils.getSortOrderCode(
                                    AppListFragment.sortKey,
                                    AppListFragment.sortOrder
                            ).equals("new", ignoreCase = true)
                    ) {
                        recentRel.setBackgroundResource(R.drawable.border)
                    } else if (DeviceUtils.getSortOrderCode(
                                    AppListFragment.sortKey,
                                    AppListFragment.sortOrder
                            ).equals("old", ignoreCase = true)
                    ) {
                        olderRel.setBackgroundResource(R.drawable.border)
                    } else if (DeviceUtils.getSortOrderCode(
                                    AppListFragment.sortKey,
                                    AppListFragment.sortOrder
                            ).equals("low", ignoreCase = true)
                    ) {
                        lowCacheRel.setBackgroundResource(R.drawable.border)
                    } else {
                        HighCacheRel.setBackgroundResource(R.drawable.border)
                    }
                    // Each listener gets the two direction containers and its own row, so it can
                    // update the popup in place.
                    currentFragment.sortAzText.setOnClickListener(
                            AppListSortAzClickListener(currentFragment, ascSideLin, descSideLin, azRel)
                    )
                    currentFragment.sortZaText.setOnClickListener(
                            AppListSortZaClickListener(currentFragment, ascSideLin, descSideLin, zaRel)
                    )
                    currentFragment.sortSmallLargeText.setOnClickListener(
                            AppListSortSmallFirstClickListener(currentFragment, ascSideLin, descSideLin, smallRel)
                    )
                    currentFragment.sortLargeSmallText.setOnClickListener(
                            AppListSortLargeFirstClickListener(currentFragment, ascSideLin, descSideLin, largeRel)
                    )
                    currentFragment.sortRecentText.setOnClickListener(
                            AppListSortNewestClickListener(currentFragment, ascSideLin, descSideLin, recentRel)
                    )
                    currentFragment.sortOlderText.setOnClickListener(
                            AppListSortOldestClickListener(currentFragment, ascSideLin, descSideLin, olderRel)
                    )
                    currentFragment.sortLowCacheText.setOnClickListener(
                            AppListSortLowCacheClickListener(currentFragment, ascSideLin, descSideLin, lowCacheRel)
                    )
                    currentFragment.sortHighCacheText.setOnClickListener(
                            AppListSortHighCacheClickListener(currentFragment, ascSideLin, descSideLin, HighCacheRel)
                    )

                    currentFragment.popupWindow.setTouchInterceptor(AppListSortPopupTouchListener(currentFragment))

                    currentFragment.popupWindow.contentView = view
                    // This popup hangs below the fragment's own anchorLayout, not below the
                    // activity toolbar.
                    currentFragment.popupWindow.showAsDropDown(currentFragment.anchorLayout)
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * The timer exists only if setupListeners ran, hence the isInitialized check. The app-wide
     * fontReady flag is reset whenever this screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::timer.isInitialized) timer.cancel()
        AppController.Companion.ensureInstance().fontReady = false
    }

    override fun onRangeChanged(start: Int, end: Int) {
    }

    /**
     * The order matters: binding comes first because every later step reads it. openSystemAppsTab,
     * disposable and pagerAdapter are assigned before init(). setupListeners reads the adapter and
     * the tab flag, and loadDriveFolder adds to the disposable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabHostActivityBinding.inflate(LayoutInflater.from(this))
        val view = binding.root
        setContentView(view)
        // The header's back, view, sort, uninstall, cache and share buttons read their words under their images.
        val header = binding.toolbarBinding
        for (button in listOf(header.buttonFirst, header.buttonThird, header.buttonEleventh, header.iconImage, header.buttonFourth, header.buttonTenth)) {
            ButtonWord.writeUnder(button)
        }
        analytics!!.logScreenView(this, "Manager Apps")
        // A missing extra means false, so the screen opens on the tab chosen by tabName.
        openSystemAppsTab = intent.getBooleanExtra(TO_SYSTEM_APPS, false)
        disposable = AutoDisposable()
        disposable.observeLifecycle(lifecycle)
        pagerAdapter = FragmentPageAdapter(this@TabHostViewActivity)
        // Asks for storage write permission under code 10 when it isn't granted. The answer comes
        // back in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                        context, "android.permission.WRITE_EXTERNAL_STORAGE"
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            AppController.Companion.checkOrRequestPermission(
                this,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                10
            )
        }
        init()
    }

    /**
     * Results for codes 10 and 15 are passed to the page in view only, not to the other pages.
     * Other codes go only to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            val currentFragment = pagerAdapter.getFragment(binding.viewPager.currentItem)
            when (currentFragment) {
                is UserAppsFragment -> currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
                is SystemAppsFragment -> currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
                is SavedAppsFragment -> currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
                else -> currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        } else if (requestCode == 15) {
            val currentFragment = pagerAdapter.getFragment(binding.viewPager.currentItem)
            when (currentFragment) {
                is UserAppsFragment -> currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
                is SystemAppsFragment -> currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
                is SavedAppsFragment -> currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
                else -> currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Runs on every return to the screen, including after the usage-access settings opened from
     * the title. With permission, it queues an app refresh through connectivityHelper and hides
     * contentLayout; without it, contentLayout is shown.
     */
    override fun onResume() {
        super.onResume()
        tabName = getString(R.string.my_app)
        if (DeviceUtils.hasUsageStatsPermission(this)) {
            connectivityHelper!!.enqueueUpdateApps()
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * A true flag (list layout) shows the grid icon, and false shows the list icon, so the button
     * shows the layout the next tap switches to.
     */
    fun setViewModeIcon(listSelected: Boolean) {
        if (listSelected) {
            binding.toolbarBinding.buttonThird.setImageResource(R.drawable.icn_grid)
        } else {
            binding.toolbarBinding.buttonThird.setImageResource(R.drawable.icn_list)
        }
    }

    /**
     * Builds a sign-in request for the app-data Drive scope and the email address. Its result
     * returns to onActivityResult under the requestCode field, the same code loadDriveFolder uses
     * for consent.
     */
    fun requestDriveSignIn() {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope(DriveScopes.DRIVE_APPDATA))
                .requestEmail()
                .build()
        val client = GoogleSignIn.getClient(this, signInOptions)
        startActivityForResult(client.signInIntent, this.requestCode)
    }


    /**
     * A blank id, as returned on every failure path of loadDriveFolder, is dropped. Only a real
     * folder id is written under google_drive_id.
     */
    fun saveDriveId(id: String) {
        if (!InputUtils.isBlankText(id)) {
            val preferences = prefs
            preferences.editor.putString("google_drive_id", id)
            preferences.editor.apply()
        }
    }

    companion object {
        /**
         * Intent extra key read in onCreate to open the system apps tab.
         */
        const val TO_SYSTEM_APPS = "TO_SYSTEM_APPS"

        @JvmStatic
        fun start(context: Context?, openSystemApps: Boolean) {
            if (context != null) launch(context, openSystemApps)
        }

        @JvmStatic
        fun launch(context: Context, openSystemApps: Boolean?) {
            val intent = Intent(context, TabHostViewActivity::class.java)
            intent.putExtra(TO_SYSTEM_APPS, openSystemApps)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onTabSelected(activityTabLayout: TabHostViewActivity, inte: Int?) {
            activityTabLayout.onTabSelected(inte!!)

        }

        @JvmStatic
        fun refreshCurrentFragmentDelayed(host: TabHostViewActivity) {
            Handler().postDelayed({
                        val currentFragment = host.pagerAdapter.getFragment(host.binding.viewPager.currentItem)
                        when (currentFragment) {
                            is UserAppsFragment -> {
                                currentFragment.refreshList()
                            }
                            is SystemAppsFragment -> {
                                currentFragment.reloadApps()
                            }
                            is AppListFragment -> {
                                currentFragment.filterApps(host.binding.searchInput)
                            }
                            is SavedAppsFragment -> {
                                currentFragment.filterApps(host.binding.searchInput)
                            }
                            is DriveFragment -> {
                                currentFragment.filterByText(host.binding.searchInput)
                            }
                        }
                    },
                    350)
        }
    }
}
