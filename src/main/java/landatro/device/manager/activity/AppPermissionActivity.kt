/*
 * Scans the installed non-system apps held by AppController, counts how many request permissions
 * in each of ten groups (contacts, location, calling, SMS, calendar, push receive, storage, boot,
 * camera, microphone), shows those counts and opens SpecificCategoryApps for a tapped group.
 * onCreate binds the views, builds the HTML suffix and then calls loadPermissionData. That method
 * resets the counters, runs the scan on an io thread, emits one AppInfo per scanned app into
 * appList on the main thread, and writes the ten counts when the scan completes. The companion
 * flag needsReload makes the next onResume rescan, and instance points at the live screen until it
 * is destroyed.
 */
package landatro.device.manager.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R

import app.analytics.AnalyticsLogger
import app.async.tasks.AppPermissionActivityBase
import app.device.util.DeviceUtils
import app.device.util.StoragePaths
import app.model.AppInfo
import app.ui.dialog2.AppDialogs
import app.util.AppUtils
import app.util.ButtonWord

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * This class shows the permission categories: calling, SMS, location, contact, calendar,
 * notification, boot, storage, microphone and camera apps. The user can tap on any item
 * and see all those apps which use that permission.
 */

class AppPermissionActivity : AppPermissionActivityBase(), View.OnClickListener {
    /**
     * Used in onCreate; being lateinit, it must be injected before onCreate reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var myAnalytics: AnalyticsLogger


     /**
      * Tappable rows, one per permission group, bound in onCreate; each click goes to onClick,
      * which opens the matching category.
      */
     var callingRel: RelativeLayout? = null
     var smsRel: RelativeLayout? = null
     var locationRel: RelativeLayout? = null
     var contactRel: RelativeLayout? = null
     var calendarRel: RelativeLayout? = null
     var notificationRel: RelativeLayout? = null
     var bootRel: RelativeLayout? = null
     var microphoneRel: RelativeLayout? = null
     var storageRel: RelativeLayout? = null
     var cameraRel: RelativeLayout? = null
     /**
      * Count labels, one per group, filled only in onComplete of loadPermissionData.
      */
     var titleTxt: TextView? = null
     var callingCountTxt: TextView? = null
     var smsCountTxt: TextView? = null
     var locationCountTxt: TextView? = null
     var contactCountTxt: TextView? = null
     var calendarCountTxt: TextView? = null
     var notificationCountTxt: TextView? = null
     var bootCountTxt: TextView? = null
     var microphoneCountTxt: TextView? = null
     var storageCountTxt: TextView? = null
     var cameraCountTxt: TextView? = null
     /**
      * Per-group app counts. loadPermissionData sets them back to 0, the io-thread loop raises
      * them, and onComplete reads them on the main thread once the scan has finished. An app adds
      * at most one to any group.
      */
     var callingCount = 0
     var smsCount = 0
     var locationCount = 0
     var calendarCount = 0
     var contactCount = 0
     var notificationCount = 0
     var storageCount = 0
     var bootCount = 0
     var microphoneCount = 0
     var cameraCount = 0
     /**
      * Set to this in onCreate and used for the icon lookup, the category intent and the popup
      * inflater.
      */
     @JvmField var activityContext: Context? = null
     var progressBar: ProgressBar? = null
     var backButton: ImageButton? = null
     var tipButton: ImageButton? = null
     /**
      * The popup from the tip button drops down below this view.
      */
     var anchorView: RelativeLayout? = null
     /**
      * Read from the TO_SMS_PERMISSION_APPS extra in onCreate; when true, the screen closes itself
      * after the first load and jumps to the SMS group.
      */
     var toSmsPermissionApps = false
    /**
     * Load all the information in this method.
     */
    fun loadPermissionData() {
        // Shown until onComplete hides it; if the scan errors, nothing hides it again.
        progressBar?.visibility = View.VISIBLE
        // Counters and list are cleared first so that a reload from onResume starts from zero
        // instead of adding to the previous totals.
        contactCount = 0
        locationCount = 0
        callingCount = 0
        smsCount = 0
        calendarCount = 0
        notificationCount = 0
        bootCount = 0
        storageCount = 0
        microphoneCount = 0
        cameraCount = 0
        appList.clear()

        // The emitter body runs on an io thread (subscribeOn below), and results are delivered on
        // the main thread. The loop reads AppController's app list and emits an AppInfo for every
        // app that has a non-empty permissions list and is not a system app. Such an app is
        // emitted even when it matches no group; its name then gets nothing appended.
        Observable.create { it: ObservableEmitter<AppInfo> ->
            for (app in AppController.getInstance().apps) {

                // if app has some permissions and it is not system app
                if (!app.permissions.isNullOrEmpty() && !app.isSystemApp) {
                    // The scan, the count in position and the stored tags all use
                    // originalPermissions, copied into a new mutable list.
                    val permissionArray = app.originalPermissions!!.toMutableList()

                    /*
                    We are checking whether there is any permission with similar meaning available or not
                    */
                    var containsContact = false
                    // One flag per group, fresh for each app. A flag stops a second permission of
                    // the same group from counting the app twice.
                    var containsLocation = false
                    var containsCall = false
                    var containsSms = false
                    var containsCalendar = false
                    var containsNotification = false
                    var containsStorage = false
                    var containsBoot = false
                    var containsMic = false
                    var containsCam = false
                    // Collects the labels of the groups this app falls into. The first label added
                    // (contacts) has no leading space; later ones are prefixed with a space.
                    var contains = ""

                    // Every permission is tested against all ten groups, and the comparisons
                    // ignore case.
                    for (permission in permissionArray) {
                        if ((permission.equals("android.permission.READ_CONTACTS", ignoreCase = true) ||
                                    permission.equals("android.permission.WRITE_CONTACTS", ignoreCase = true)) &&
                            !containsContact
                        ) {
                            containsContact = true
                            contains += getString(R.string.contact_apps)
                            contactCount++
                        }

                        // Example: an app listing both ACCESS_COARSE_LOCATION and
                        // ACCESS_FINE_LOCATION sets containsLocation on the first match, so
                        // locationCount grows by 1, not 2.
                        if ((permission.equals("android.permission.ACCESS_COARSE_LOCATION", ignoreCase = true) ||
                                    permission.equals("android.permission.ACCESS_FINE_LOCATION", ignoreCase = true)) &&
                            !containsLocation
                        ) {
                            containsLocation = true
                            contains += " " + getString(R.string.location_apps)
                            locationCount++
                        }

                        // Five permission names count as calling; any one of them is enough.
                        if ((permission.equals("android.permission.PHONE_CALLS", ignoreCase = true) ||
                                    permission.equals("android.permission.CALL_PHONE", ignoreCase = true) ||
                                    permission.equals("android.permission.CALL_PRIVILEGED", ignoreCase = true) ||
                                    permission.equals("android.permission.ANSWER_PHONE_CALLS", ignoreCase = true) ||
                                    permission.equals("android.permission.BIND_INCALL_SERVICE", ignoreCase = true)) &&
                            !containsCall
                        ) {
                            containsCall = true
                            contains += " " + getString(R.string.calling_apps)
                            callingCount++
                        }

                        // Four SMS-related names count toward the SMS group.
                        if ((permission.equals("android.permission.RECEIVE_SMS", ignoreCase = true) ||
                                    permission.equals("android.permission.READ_SMS", ignoreCase = true) ||
                                    permission.equals("android.permission.SEND_SMS", ignoreCase = true) ||
                                    permission.equals("android.permission.BROADCAST_SMS", ignoreCase = true)) &&
                            !containsSms
                        ) {
                            containsSms = true
                            contains += " " + getString(R.string.sms_apps)
                            smsCount++
                        }

                        if ((permission.equals("android.permission.READ_CALENDAR", ignoreCase = true) || permission.equals("android.permission.WRITE_CALENDAR", ignoreCase = true))
                            && !containsCalendar
                        ) {
                            containsCalendar = true
                            contains += " " + getString(R.string.calendar_apps)
                            calendarCount++
                        }

                        // The notification group matches only the Google cloud-to-device messaging
                        // receive permission.
                        if (permission.equals("com.google.android.c2dm.permission.RECEIVE", ignoreCase = true) && !containsNotification) {
                            containsNotification = true
                            contains += " " + getString(R.string.notification_apps)
                            notificationCount++
                        }

                        // Either storage read or write counts the app once for storage.
                        if ((permission.equals("android.permission.WRITE_EXTERNAL_STORAGE", ignoreCase = true) ||
                                    permission.equals("android.permission.READ_EXTERNAL_STORAGE", ignoreCase = true)) &&
                            !containsStorage
                        ) {
                            containsStorage = true
                            contains += " " + getString(R.string.storage_apps)
                            storageCount++
                        }

                        // A single name, RECEIVE_BOOT_COMPLETED, decides the boot group.
                        if (permission.equals("android.permission.RECEIVE_BOOT_COMPLETED", ignoreCase = true) && !containsBoot) {
                            containsBoot = true
                            contains += " " + getString(R.string.boot_apps)
                            bootCount++
                        }

                        // Camera and microphone are each decided by a single permission name.
                        if (permission.equals("android.permission.CAMERA", ignoreCase = true) && !containsCam) {
                            containsCam = true
                            contains += " " + getString(R.string.camera_apps)
                            cameraCount++
                        }

                        if (permission.equals("android.permission.RECORD_AUDIO", ignoreCase = true) && !containsMic) {
                            containsMic = true
                            contains += " " + getString(R.string.microphone_apps)
                            microphoneCount++
                        }
                    }

                    // The group labels are appended to name in a fixed order, whatever order the
                    // permissions came in. Example: permissions [CAMERA, READ_CONTACTS] give
                    // contains = contact label + " " + camera label. Name then gets " " + contact
                    // label followed by " " + camera label.
                    val appInfo = AppInfo()

                    if (contains.contains(getString(R.string.contact_apps))) {
                        appInfo.name += " " + getString(R.string.contact_apps)
                    }
                    if (contains.contains(getString(R.string.location_apps))) {
                        appInfo.name += " " + getString(R.string.location_apps)
                    }
                    if (contains.contains(getString(R.string.calling_apps))) {
                        appInfo.name += " " + getString(R.string.calling_apps)
                    }
                    if (contains.contains(getString(R.string.sms_apps))) {
                        appInfo.name += " " + getString(R.string.sms_apps)
                    }
                    if (contains.contains(getString(R.string.calendar_apps))) {
                        appInfo.name += " " + getString(R.string.calendar_apps)
                    }
                    if (contains.contains(getString(R.string.notification_apps))) {
                        appInfo.name += " " + getString(R.string.notification_apps)
                    }
                    if (contains.contains(getString(R.string.storage_apps))) {
                        appInfo.name += " " + getString(R.string.storage_apps)
                    }
                    if (contains.contains(getString(R.string.boot_apps))) {
                        appInfo.name += " " + getString(R.string.boot_apps)
                    }
                    if (contains.contains(getString(R.string.camera_apps))) {
                        appInfo.name += " " + getString(R.string.camera_apps)
                    }
                    if (contains.contains(getString(R.string.microphone_apps))) {
                        appInfo.name += " " + getString(R.string.microphone_apps)
                    }

                    // The app's appName is stored in packageName, and its packageName in title
                    // below.
                    appInfo.packageName = app.appName

                    // A cached bitmap is used when present; otherwise the icon is fetched with
                    // AppUtils.getAppIcon through activityContext.
                    val bitmap = app.bitmap
                    if (bitmap != null) {
                        appInfo.icon = bitmap
                    } else {
                        appInfo.icon = AppUtils.getAppIcon(activityContext, app.packageName)
                    }
                    appInfo.title = app.packageName
                    // position holds how many permissions the app lists, duplicates included. For
                    // example, 12 entries give 12.
                    appInfo.position = permissionArray.size

                    // The full permission list is kept as tags.
                    appInfo.tags.addAll(permissionArray)

                    // Delivered to onNext on the main thread, so appList is only touched there.
                    it.onNext(appInfo)
                }
            }


            // Signals the end of the scan; onComplete then writes the totals.
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AppInfo> {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is handed to addDisposable from the base class.
                    addDisposable(d)
                }

                override fun onNext(appInfo: AppInfo) {
                    // Appends in the order AppController lists the apps.
                    appList.add(appInfo)
                }

                override fun onError(e: Throwable) {
                    // Only the stack trace is printed. onComplete does not follow, so the count
                    // texts stay as they were and the progress bar stays visible.
                    e.printStackTrace()
                }

                override fun onComplete() {

                    // Html.fromHtml with a mode flag exists from API 24 (N); older devices use the
                    // one-argument form. Each label reads as the count, a space, then the HTML
                    // suffix built in onCreate. For example, 3 SMS apps give "3 " followed by the
                    // colored suffix.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        callingCountTxt?.setText(Html.fromHtml(callingCount.toString() + " " + highlightedSuffix, Html.FROM_HTML_MODE_LEGACY))

                        smsCountTxt?.setText(Html.fromHtml(smsCount.toString() + " " + highlightedSuffix, Html.FROM_HTML_MODE_LEGACY))

                        locationCountTxt?.setText(Html.fromHtml(locationCount.toString() + " " + highlightedSuffix, Html.FROM_HTML_MODE_LEGACY))

                        contactCountTxt?.setText(Html.fromHtml(contactCount.toString() + " " + highlightedSuffix, Html.FROM_HTML_MODE_LEGACY))
                        calendarCountTxt?.setText(Html.fromHtml(calendarCount.toString() + " " + highlightedSuffix, Html.FROM_HTML_MODE_LEGACY))

                        notificationCountTxt?.setText(Html.fromHtml(notificationCount.toString() + " " + highlightedSuffix, Html.FROM_HTML_MODE_LEGACY))

                        bootCountTxt?.setText(Html.fromHtml(bootCount.toString() + " " + highlightedSuffix, Html.FROM_HTML_MODE_LEGACY))

                        storageCountTxt?.setText(Html.fromHtml(storageCount.toString() + " " + highlightedSuffix, Html.FROM_HTML_MODE_LEGACY))

                        microphoneCountTxt?.setText(Html.fromHtml(microphoneCount.toString() + " " + highlightedSuffix, Html.FROM_HTML_MODE_LEGACY))

                        cameraCountTxt?.setText(Html.fromHtml(cameraCount.toString() + " " + highlightedSuffix, Html.FROM_HTML_MODE_LEGACY))
                    } else {
                        // Pre-N branch: same texts, parsed with the one-argument Html.fromHtml.
                        callingCountTxt?.setText(Html.fromHtml(callingCount.toString() + " " + highlightedSuffix))

                        smsCountTxt?.setText(Html.fromHtml(smsCount.toString() + " " + highlightedSuffix))

                        locationCountTxt?.setText(Html.fromHtml(locationCount.toString() + " " + highlightedSuffix))

                        contactCountTxt?.setText(Html.fromHtml(contactCount.toString() + " " + highlightedSuffix))
                        calendarCountTxt?.setText(Html.fromHtml(calendarCount.toString() + " " + highlightedSuffix))

                        notificationCountTxt?.setText(Html.fromHtml(notificationCount.toString() + " " + highlightedSuffix))

                        bootCountTxt?.setText(Html.fromHtml(bootCount.toString() + " " + highlightedSuffix))

                        storageCountTxt?.setText(Html.fromHtml(storageCount.toString() + " " + highlightedSuffix))

                        microphoneCountTxt?.setText(Html.fromHtml(microphoneCount.toString() + " " + highlightedSuffix))

                        cameraCountTxt?.setText(Html.fromHtml(cameraCount.toString() + " " + highlightedSuffix))
                    }

                    // finish() removes this screen from the back stack, so Back from the SMS list
                    // does not return here. The SMS category is still started, because this
                    // activity can still call startActivity until it is destroyed.
                    if (toSmsPermissionApps) {
                        finish()
                        openCategory(getString(R.string.sms_apps))
                    }

                    // Hidden only after all counts are written.
                    progressBar?.visibility = View.GONE
                }
            })
    }

    /**
     * One AppInfo per scanned app. It is filled in onNext and cleared at the start of every
     * loadPermissionData.
     */
    var appList: ArrayList<AppInfo> = ArrayList()
     /**
      * Colored HTML text placed after each count. It is built in onCreate before the first load,
      * because onComplete reads it.
      */
     var highlightedSuffix = ""

    /**
     * The title passed is the same string resource used as the group label while scanning, sent
     * under the StoragePaths.fromKey extra.
     */
    fun openCategory(title: String) {
        // activityContext is set in onCreate before any click or load can reach here.
        val intent = Intent(activityContext, SpecificCategoryApps::class.java)
        // SpecificCategoryApps receives the group label under this key.
        intent.putExtra(StoragePaths.fromKey, title)
        startActivity(intent)
    }


    override fun onClick(view: View) {
        // Each group row maps to its own label; back and tip are handled separately.
        when (view.id) {
            R.id.callingRel -> openCategory(getString(R.string.calling_apps))

            R.id.smsRel -> openCategory(getString(R.string.sms_apps))

            R.id.locationRel -> openCategory(getString(R.string.location_apps))

            R.id.contactRel -> openCategory(getString(R.string.contact_apps))

            R.id.calendarRel -> openCategory(getString(R.string.calendar_apps))

            R.id.notificationRel -> openCategory(getString(R.string.notification_apps))

            R.id.bootRel -> openCategory(getString(R.string.boot_apps))

            R.id.microphoneRel -> openCategory(getString(R.string.microphone_apps))

            R.id.storageRel -> openCategory(getString(R.string.storage_apps))

            // Goes straight to the superclass back handling.
            R.id.backImgBtn -> super.onBackPressed()

            R.id.tipImgBtn -> {
                // The tip popup is inflated without a parent. It is created at full size, then its
                // height is reset to WRAP_CONTENT before it is shown.
                val inflater = activityContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val cover = inflater.inflate(R.layout.tip_pop_up, null) as RelativeLayout
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.MATCH_PARENT
                val focusable = true
                val popWindow = PopupWindow(cover, width, height, focusable)
                // An empty BitmapDrawable serves as the popup background, together with
                // isOutsideTouchable. On older platform versions, PopupWindow needs a background
                // for taps outside it to dismiss it.
                val bit = BitmapDrawable()

                popWindow.setBackgroundDrawable(bit)
                popWindow.isTouchable = true
                popWindow.isOutsideTouchable = true
                popWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                val txt: TextView
                txt = cover.findViewById(R.id.tipTxt)
                txt.text = getString(R.string.permissions_security_tip)
                // Touches on the popup are passed to AppDialogs.onPopupTouch along with the popup
                // itself.
                popWindow.setTouchInterceptor { v, event -> AppDialogs.onPopupTouch(popWindow, v, event) }
                popWindow.contentView = cover
                // The popup drops down below anchorView (viewAnchor).
                popWindow.showAsDropDown(anchorView)
            }

            R.id.cameraRel -> openCategory(getString(R.string.camera_apps))
        }
    }

    /**
     * Order matters here: views, listeners and highlightedSuffix are all set up before
     * loadPermissionData, whose completion reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.app_permission_fragment)

        myAnalytics.logScreenViewWithClass("App Permissions Activity", "")

        // The key must match the one written by start in the companion.
        toSmsPermissionApps = intent.getBooleanExtra("TO_SMS_PERMISSION_APPS", false)
        activityContext = this
        // Points the shared reference at this screen; onDestroy clears it.
        instance = this
        backButton = findViewById<View>(R.id.backImgBtn) as ImageButton
        tipButton = findViewById<View>(R.id.tipImgBtn) as ImageButton
        tipButton?.setVisibility(View.VISIBLE)
        // Back and the tip read their words under their images.
        ButtonWord.writeUnder(backButton!!)
        ButtonWord.writeUnder(tipButton!!)
        // Each cast to a non-null type throws if the layout lacks that id.
        callingRel = findViewById<View>(R.id.callingRel) as RelativeLayout
        smsRel = findViewById<View>(R.id.smsRel) as RelativeLayout
        locationRel = findViewById<View>(R.id.locationRel) as RelativeLayout
        contactRel = findViewById<View>(R.id.contactRel) as RelativeLayout
        calendarRel = findViewById<View>(R.id.calendarRel) as RelativeLayout
        notificationRel = findViewById<View>(R.id.notificationRel) as RelativeLayout
        bootRel = findViewById<View>(R.id.bootRel) as RelativeLayout
        microphoneRel = findViewById<View>(R.id.microphoneRel) as RelativeLayout
        storageRel = findViewById<View>(R.id.storageRel) as RelativeLayout
        cameraRel = findViewById<View>(R.id.cameraRel) as RelativeLayout
        anchorView = findViewById<View>(R.id.viewAnchor) as RelativeLayout
        callingCountTxt = findViewById<View>(R.id.callingAppsCountTxt) as TextView
        smsCountTxt = findViewById<View>(R.id.smsAppsCountTxt) as TextView
        locationCountTxt = findViewById<View>(R.id.locationAppsCountTxt) as TextView
        contactCountTxt = findViewById<View>(R.id.contactAppsCountTxt) as TextView
        calendarCountTxt = findViewById<View>(R.id.calendarAppsCountTxt) as TextView
        notificationCountTxt = findViewById<View>(R.id.notificationAppsCountTxt) as TextView
        bootCountTxt = findViewById<View>(R.id.bootAppsCountTxt) as TextView
        microphoneCountTxt = findViewById<View>(R.id.microphoneAppsCountTxt) as TextView
        storageCountTxt = findViewById<View>(R.id.storageAppsCountTxt) as TextView
        cameraCountTxt = findViewById<View>(R.id.cameraAppsCountTxt) as TextView

        // Every group row, plus the back and tip buttons, routes its clicks to onClick.
        callingRel?.setOnClickListener(this)
        smsRel?.setOnClickListener(this)
        locationRel?.setOnClickListener(this)
        contactRel?.setOnClickListener(this)
        calendarRel?.setOnClickListener(this)
        notificationRel?.setOnClickListener(this)
        tipButton?.setOnClickListener(this)

        bootRel?.setOnClickListener(this)
        microphoneRel?.setOnClickListener(this)
        storageRel?.setOnClickListener(this)
        cameraRel?.setOnClickListener(this)
        backButton?.setOnClickListener(this)

        titleTxt = findViewById<View>(R.id.titleTxt) as TextView
        titleTxt?.setText(getString(R.string.permission))
        progressBar = findViewById<View>(R.id.progressBar) as ProgressBar

        val containsSuchApp = getString(R.string.contains_such_app)
        // The color resource is turned into a decimal string and passed to
        // DeviceUtils.colorizeText together with the suffix text.
        highlightedSuffix = DeviceUtils.colorizeText(containsSuchApp, "" + ContextCompat.getColor(this, R.color.light_gray))
        // Cleared before the first load so that the onResume following onCreate does not run a
        // second scan.
        needsReload = false
        loadPermissionData()
    }

    /**
     * Rescans only when needsReload has been set true since the last load; the flag is cleared
     * before reloading.
     */
    override fun onResume() {
        super.onResume()

        if (needsReload) {
            needsReload = false
            loadPermissionData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared reference only if it still points here, so a newer instance created
        // before this one is destroyed stays registered.
        if (instance === this) {
            instance = null
        }
    }

    /**
     * These base-class hooks are left empty; all setup happens in onCreate.
     */
    override fun bindViews() {}

    override fun setupListeners() {}

    override fun setupViewModel() {}

    override fun loadData() {}

    override fun initDependencies() {}

    companion object {
        /**
         * The live screen between onCreate and onDestroy, otherwise null.
         */
        @JvmField
        var instance: AppPermissionActivity? = null

        /** toSmsPermissionApps opens the apps holding SMS permissions first. */
        @JvmStatic
        fun start(context: Context, toSmsPermissionApps: Boolean) {
            // Starts a new AppPermissionActivity with the flag under TO_SMS_PERMISSION_APPS, the
            // key onCreate reads.
            context.startActivity(Intent(context, AppPermissionActivity::class.java).putExtra("TO_SMS_PERMISSION_APPS", toSmsPermissionApps))
        }

        /**
         * Shared across instances. When it is true, the next onResume of a live screen reloads and
         * resets it.
         */
        @JvmField
        var needsReload = false
    }
}
