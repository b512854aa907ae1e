/*
 * Shows installed apps grouped by store category, with category data taken from a remote
 * app-details request or from the local update_available table. When a stored permission flag is
 * set, checkForUpdates builds a queue of package names: every installed app on the first run,
 * otherwise those whose stored record is 14 or more days old. fetchVersionUpdates then sends the
 * queue ten names at a time and calls itself again until the queue is empty. Results go into
 * MainActivity's shared availableUpdates list and the database, and categories is rebuilt, sorted,
 * and mapped in categoryMap to matching installed AppInfo objects for the adapter.
 * MainActivity.isRunning marks a fetch in progress and keeps refreshRunnable re-posting itself;
 * tapping a category copies its apps into selectedCategoryApps and opens
 * AppSpecificCategoryActivity.
 */
package landatro.device.manager.activity

import android.content.Intent
import android.database.Cursor
import android.database.SQLException
import android.os.Bundle
import android.os.Handler
import android.util.ArrayMap
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import app.analytics.AnalyticsLogger
import app.async.tasks.AppCategoryDialogListener
import app.async.tasks.AppCategoryInjectorBase
import app.auth.api.ForgotPasswordApi
import app.database.AppStore
import app.device.util.DeviceUtils
import app.device.util.StoragePaths
import app.files.listeners.OnIntCountListener
import app.files.model.AppInfo
import app.model.AvailableUpdate
import app.ui.adapter.AppCategoryAdapter
import app.ui.binding.CategoryActivityBinding
import app.util.AppUtils
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import app.ui.data.LoadState
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as its own click listener for the back button and as the OnIntCountListener that receives
 * the position of a tapped category from the adapter.
 */
class AppCategoryActivity : AppCategoryInjectorBase(), View.OnClickListener, OnIntCountListener {

    /**
     * Used by fetchVersionUpdates for the network request; as a lateinit it must be assigned
     * before the first batch is sent, or the access throws.
     */
    lateinit var userCaller: ForgotPasswordApi

    /**
     * Created in onCreate; each read or write opens it and closes dbHelper afterward, while the
     * queries themselves go through the static AppStore.database.
     */
    private var dbAdapter: AppStore? = null
    /**
     * Read in onCreate, so it must be assigned before that point.
     */
    lateinit var myAnalytics: AnalyticsLogger
    private var categoryAdapter: AppCategoryAdapter? = null
    /**
     * Collects every AppInfo placed into categoryMap; loadUpdatesFromDb uses it only to decide
     * whether the empty view is shown.
     */
    private var appList: ArrayList<AppInfo> = arrayListOf()
    private lateinit var binding: CategoryActivityBinding

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so
     * refreshRunnable runs on the UI thread and may touch views.
     */
    private val handler = Handler()
    /**
     * Category names, with duplicates filtered by a case-sensitive contains. A name's position
     * here is the index the adapter reports to onCountChanged, so the list must stay aligned with
     * what the adapter shows.
     */
    private val categories: ArrayList<String> = ArrayList()
    /**
     * Maps each category name to the installed apps that have an update entry in that category;
     * the adapter reads it through the shared reference.
     */
    private val categoryMap: ArrayMap<String, ArrayList<AppInfo>> = ArrayMap()

    /**
     * Polls the shared update list during a fetch: rebuilds and sorts categories, re-posts itself,
     * and refreshes the per-category lists. It is first posted from checkForUpdates and removed in
     * onDestroy.
     */
    private var refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            // Rebuilt from scratch each tick so the list reflects only what
            // MainActivity.availableUpdates currently holds.
            categories.clear()
            for (apInfo in MainActivity.availableUpdates) {
                if (!categories.contains(apInfo.appCategory)) {
                    categories.add(apInfo.appCategory)
                }
            }
            sortCategories()
            // While a batch fetch is in progress, the runnable runs again one second later.
            if (MainActivity.isRunning) {
                handler.postDelayed(this, 1000)
            } else {
                if (MainActivity.isRunning) {
                    handler.postDelayed(this, 0)
                } else {
                    // Once the flag is cleared, any pending copy is removed, so this tick is the
                    // last and polling stops.
                    handler.removeCallbacks(this)
                }
                sortCategories()
            }
            // Runs on every tick, including the last one, so results from the final batch reach
            // the adapter.
            refreshCategoryLists()
        }
    }


    // for keeping track of package
    private var packagesToUpdate: ArrayList<String> = ArrayList()

    override fun initDependencies() {}

    override fun bindViews() {}

    override fun setupViewModel() {}


    override fun loadData() {}


    /**
     * Only the back button is handled; other views passed here are ignored.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.backImgBtn) {
            onBackPressed()
        }
    }

    /**
     * Order matters: the binding must be inflated before any view is touched, and the adapter must
     * be attached before checkForUpdates, so that refreshCategoryLists' notifyDataSetChanged
     * reaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CategoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        myAnalytics.logScreenViewWithClass("App Category", "")
        dbAdapter = AppStore(getActivityContext())
        setupToolbar(getString(R.string.app_category))
        binding.emptyView.text = getString(R.string.no_category_data)

        // setting up category list for adapter
        categoryAdapter = AppCategoryAdapter(getActivityContext(), categoryMap, categories, this)
        // The adapter holds the same categoryMap and categories objects, so later in-place changes
        // to them show up after notifyDataSetChanged.
        binding.listView.adapter = categoryAdapter

        // checking category permission
        val allowCategoryperm = getPrefs().preferences.getBoolean("category_permission", false)
        // category_permission defaults to false, so on the first launch the dialog is shown and no
        // fetch starts here; the listener is handed this activity.
        if (allowCategoryperm) {
            checkForUpdates()
        } else {
            showAlertDialog2(
                getString(R.string.information),
                getString(R.string.app_categories_desc),
                getString(R.string.allow),
                getString(R.string.deny),
                AppCategoryDialogListener(this)
            )
        }
    }

    /**
     * Fills categoryMap from MainActivity.availableUpdates. For each category it finds update
     * entries of that category (case-insensitive) and picks installed apps with the same package
     * name. Example: categories [Games, Tools], updates {a: Games, b: Tools}, installed a, b, c
     * gives Games→[a], Tools→[b]; c has no entry and appears nowhere.
     */
    private fun refreshCategoryLists() {
        // Iterates over a copy of the controller's app list rather than the live list.
        val localApps = ArrayList(AppController.getInstance().apps)
        if (MainActivity.availableUpdates.isNotEmpty()) {
            for (i in categories.indices) {
                val categoryAppInfoList = ArrayList<AppInfo>()
                for (apInfo in MainActivity.availableUpdates) {
                    if (categories[i].equals(apInfo.appCategory, ignoreCase = true)) {
                        for (appInfo in localApps) {
                            if (apInfo.packageName.equals(appInfo.packageName, ignoreCase = true)) {
                                // Writes the category onto the shared AppInfo object itself, so
                                // other screens holding the same object see it.
                                appInfo.appCategory = categories[i]
                                // contains relies on AppInfo equality, so an app is listed once
                                // per category even if several update entries share its package
                                // name.
                                if (!categoryAppInfoList.contains(appInfo)) {
                                    categoryAppInfoList.add(appInfo)
                                }
                            }
                        }
                    }
                }
                categoryMap[categories[i]] = categoryAppInfoList
                appList.addAll(categoryAppInfoList)
                categoryAdapter?.notifyDataSetChanged()
                // The empty view is hidden as soon as any update entry exists, even if no
                // installed app matched it.
                binding.emptyView.visibility = View.GONE
            }
        } else binding.emptyView.visibility = View.VISIBLE

    }

    /**
     * Builds and sends the queue only when no fetch is running. The snackbar and the polling or
     * database path below run in both cases, so a repeated call during a fetch just shows the
     * notice again.
     */
    private fun checkForUpdates() {
        if (!MainActivity.isRunning) {
            packagesToUpdate.clear()
            // Both this class's list and MainActivity's shared list are cleared, so results come
            // only from this run.
            availableUpdates.clear()
            MainActivity.availableUpdates.clear()
            val listOfApps: ArrayList<AppInfo> = arrayListOf()
            listOfApps.addAll(AppController.getInstance().apps)
            //First time call the API
            val firstTimeCall = getPrefs().preferences.getBoolean("first_time_call_api", true)
            // first_time_call_api defaults to true and becomes false only after a queue has been
            // fully drained with success responses.
            if (firstTimeCall) {
                for (apInfo in listOfApps) packagesToUpdate.add(apInfo.packageName)

            } else {
                // collect packages whose stored update info is at least 14 days old
                dbAdapter!!.open()
                val list = java.util.ArrayList<String>()
                var lastUpdatedTime: Long
                val cursorz: Cursor =
                     AppStore.database
                        .rawQuery("select * from update_available", null)
                // Rows read from update_available are the only candidates, so an installed app
                // with no stored row is not queued after the first run.
                if (cursorz.count > 0) try {
                    if (cursorz.moveToFirst()) {
                        do {
                            lastUpdatedTime =
                                cursorz.getString(cursorz.getColumnIndex("lastUpdateTime"))
                                    .toLong()
                            // Example: a row saved 15 days ago gives toDays 15 and is queued,
                            // while 13 days and 23 hours truncates to 13 and is skipped. abs lets
                            // a timestamp lying in the future count by its distance.
                            val time: Long = System.currentTimeMillis() - lastUpdatedTime
                            val day = Math.abs(TimeUnit.MILLISECONDS.toDays(time))
                            if (day >= 14) list.add(
                                cursorz.getString(cursorz.getColumnIndex("packageName")))
                        } while (cursorz.moveToNext())
                    }
                } catch (ex: SQLException) {
                    ex.printStackTrace()
                }
                cursorz.close()
                // Replaces the queue outright rather than adding to it.
                packagesToUpdate = list
                dbAdapter!!.dbHelper.close()
            }
            // A request starts only with a network connection and a non-empty queue. isRunning is
            // set before the first batch so a second call cannot build a new queue meanwhile.
            if (DeviceUtils.isNetworkConnected(getActivityContext())) {
                if (packagesToUpdate.isNotEmpty()) {
                    MainActivity.isRunning = true
                    fetchVersionUpdates()
                } else {
                    refreshCategoryLists()
                }
            } else {
                refreshCategoryLists()
            }
        }
        // Shown whenever a fetch is in progress, whether this call started it or an earlier one
        // did.
        if (MainActivity.isRunning) {
            val context = getActivityContext()
            val snackbar = Snackbar.make(
                binding.rootLayout,
                context!!.resources.getString(R.string.snack_text_update_details),
                Snackbar.LENGTH_SHORT
            )
            val snackbarView = snackbar.view
            snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_light))
            snackbarView.findViewById<TextView>(landatro.device.manager.pro.R.id.snackbar_text)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
            snackbar.show()
        }
        if (DeviceUtils.isNetworkConnected(getActivityContext())) {

            // Polling starts only if the shared list already holds entries; otherwise the stored
            // table is shown instead.
            if (MainActivity.availableUpdates.isNotEmpty()) handler.postDelayed(refreshRunnable, 1000.toLong()) else {
                loadUpdatesFromDb()
            }

        } else {
            loadUpdatesFromDb()
        }
    }


    /**
     * Reads every row of update_available into AvailableUpdate objects and drops and deletes rows
     * for packages that are no longer installed. It then merges their categories into categories
     * and fills categoryMap the same way refreshCategoryLists does.
     */
    private fun loadUpdatesFromDb() {

        dbAdapter?.open()

        // The null branch is taken only when dbAdapter has not been created yet, and it leaves the
        // categories and lists untouched below.
        val updateList: ArrayList<AvailableUpdate>? = if (dbAdapter == null) {
            null
        } else {
            val storedUpdates = ArrayList<AvailableUpdate>()
            val cursor: Cursor = AppStore.database.rawQuery("select * from update_available", null)
            if (cursor.count > 0) {
                try {
                    // The cursor starts before the first row, so moveToNext visits each row once.
                    while (cursor.moveToNext()) {
                        val update = AvailableUpdate()
                        update.appTitle = cursor.getString(cursor.getColumnIndex("appTitle"))
                        update.packageName = cursor.getString(cursor.getColumnIndex("packageName"))
                        update.appCategory = cursor.getString(cursor.getColumnIndex("appCategory"))
                        update.appCompany = cursor.getString(cursor.getColumnIndex("appCompany"))
                        update.updated = cursor.getString(cursor.getColumnIndex("Updated"))
                        update.storeVersion =
                            cursor.getString(cursor.getColumnIndex("store_current_version"))
                        update.whatsNew = cursor.getString(cursor.getColumnIndex("whatsNew"))
                        update.deviceVersion = cursor.getString(cursor.getColumnIndex("device_version"))
                        update.updateTimeMillis =
                            cursor.getString(cursor.getColumnIndex("updateTimeMillis")).toLong()
                        cursor.getString(cursor.getColumnIndex("lastUpdateTime")).toLong()
                        // Stored as text; the flag is true only for the string "true" in any
                        // letter case.
                        update.isAvailable = cursor.getString(cursor.getColumnIndex("is_available"))
                            .equals("true", ignoreCase = true)
                        update.appInfo = null
                        storedUpdates.add(update)
                    }
                } catch (e: SQLException) {
                    // reading stops at the first database error
                } catch (e: IllegalStateException) {
                    // reading stops at the first cursor error
                }
            }
            cursor.close()
            storedUpdates
        }
        dbAdapter?.dbHelper?.close()
           val appsToRemove: ArrayList<AvailableUpdate> = ArrayList()
            // remove updates of apps that are no longer installed
            for (update in updateList ?: ArrayList()) {
                if (update.packageName != null &&
                    !AppUtils.isPackageInstalled(getActivityContext(), update.packageName!!)
                ) {
                    appsToRemove.add(update)
                }
            }
        // removeAll matches by equality, so only the very objects collected above are dropped.
        if (appsToRemove.isNotEmpty())
            updateList?.removeAll(appsToRemove)

        // Deletes each removed package from the table with a bound parameter, so the next load
        // does not read it again.
        if (appsToRemove.isNotEmpty()) {
            dbAdapter?.open()
            if ((dbAdapter != null) && appsToRemove.isNotEmpty()) for (update in appsToRemove) {
                AppStore.database.execSQL(
                    "delete  from update_available where packageName=?",
                    arrayOf(update.packageName)
                )
            }
            dbAdapter?.dbHelper?.close()
        }

        // Names are added without clearing first, so categories from earlier loads or fetches stay
        // in the list.
        updateList?.forEach { category ->
            if (!categories.contains(category.appCategory)) {
                categories.add(category.appCategory)
            }
        }
        sortCategories()
        // False both when the read was skipped and when the table was empty.
        if (updateList?.isNotEmpty()==true) {
            for (i in categories.indices) {
                val categoryAppInfoList = ArrayList<AppInfo>()
                for (apInfo in updateList) {
                    if (categories[i].equals(apInfo.appCategory, ignoreCase = true)) {
                        // Unlike refreshCategoryLists, this loops over the controller's live list
                        // rather than a copy.
                        for (appInfo in AppController.getInstance().apps) {
                            if (apInfo.packageName.equals(appInfo.packageName, ignoreCase = true)) {
                                appInfo.appCategory = categories[i]
                                if (!categoryAppInfoList.contains(appInfo)) {
                                    categoryAppInfoList.add(appInfo)
                                }
                            }
                        }
                    }
                }
                categoryMap[categories[i]] = categoryAppInfoList
                appList.addAll(categoryAppInfoList)
                categoryAdapter?.notifyDataSetChanged()

            }
        }
        // Based on appList, which keeps growing across calls, so once any app was listed the empty
        // view stays hidden.
        if(appList.isEmpty()) binding.emptyView.visibility = View.VISIBLE
        else  binding.emptyView.visibility =View.GONE
    }

    /**
     * Sends the first ten queued names, or fewer, as one comma-joined appList value. Example: with
     * 12 queued, the batch is p0,…,p9; on success those ten are removed, and the recursive call
     * sends p10,p11 and empties the queue. Callers invoke it only with a non-empty queue.
     */
    private fun fetchVersionUpdates() {
        // Kept so the coroutine body can reach this activity's fields by name.
        val activity = this@AppCategoryActivity

        var queryBuilder = ""
        if (packagesToUpdate.size >= 10) {
            for (i in 0..9) queryBuilder += if (i < 9) packagesToUpdate[i] + "," else packagesToUpdate[i]
        } else {
            for (i in packagesToUpdate.indices) queryBuilder += if (i < packagesToUpdate.size - 1) packagesToUpdate[i] + "," else packagesToUpdate[i]

        }
        // Without a network connection the flag is cleared and the queue is left as it is.
        if (DeviceUtils.isNetworkConnected(getActivityContext())) {
            val callParams: ArrayMap<String, String> = ArrayMap()
            callParams["appList"] = queryBuilder
            callParams["device_id"] = DeviceUtils.getDeviceToken(getActivityContext())

            // The coroutine belongs to the activity's lifecycle, so it is cancelled when the
            // activity is destroyed; the progress bar is shown only around the request.
            lifecycleScope.launch {
                binding.progressBar.visibility = View.VISIBLE
                val response = userCaller.fetchBaseModel(
                    app.backend.BackendUrl.of("https://api.example/api/General/getappdetails"),
                    callParams
                )
                binding.progressBar.visibility = View.GONE
                // On a failed load the flag is cleared and the batch stays queued, with no retry
                // from here.
                if (response.status == LoadState.SUCCESS) {
                    // Removes the batch that was just sent; removeAll deletes every occurrence of
                    // those names, including duplicates later in the queue.
                    if (activity.packagesToUpdate.size > 10) {
                        val listToRemove = ArrayList<String>()
                        for (i in 0..9) {
                            listToRemove.add(activity.packagesToUpdate[i])
                        }
                        activity.packagesToUpdate.removeAll(listToRemove)
                    } else {
                        val listToRemove = ArrayList<String>()
                        for (i in activity.packagesToUpdate.indices) {
                            listToRemove.add(activity.packagesToUpdate[i])
                        }
                        activity.packagesToUpdate.removeAll(listToRemove)
                    }
                    // The typed response data is turned back into JSON text with Gson and read
                    // with org.json. It must hold a boolean status, a message equal to success,
                    // and a data array.
                    val content: String? = Gson().toJson((response.data))

                    if (content != null) {
                        try {
                            val tempList: ArrayList<AvailableUpdate> = ArrayList()
                            val serverResponse = JSONObject(content)
                            if (serverResponse.getBoolean("status")) {
                                if (serverResponse.getString("message")
                                        .equals("success", ignoreCase = true)
                                ) {
                                    val appListObj = serverResponse.getJSONArray("data")
                                    if (appListObj.length() != 0) {
                                        for (i in 0..<appListObj.length()) {
                                            // Each entry is parsed on its own, so a JSONException
                                            // skips only that entry.
                                            try {
                                            val currentObject = appListObj.getJSONObject(i)
                                            val appUpdateAvailable = AvailableUpdate()

                                            val checkUpdated =
                                                currentObject.getString("Updated")
                                            // Entries with an empty Updated value are ignored.
                                            if (checkUpdated.isNotEmpty()) {
                                                // The value is discarded; the call only throws when
                                                // id is absent, which skips the entry.
                                                currentObject.getString("id")
                                                appUpdateAvailable.packageName =
                                                    currentObject.getString("appId")
                                                appUpdateAvailable.appTitle =
                                                    currentObject.getString("appTitle")
                                                appUpdateAvailable.appCategory =
                                                    currentObject.getString("appCategory")
                                                appUpdateAvailable.appCompany =
                                                    currentObject.getString("appCompany")
                                                appUpdateAvailable.updated =
                                                    currentObject.getString(
                                                        "Updated")
                                                var updateTimeMillis: Long
                                                val strUpdated = currentObject.getString(
                                                    "Updated")
                                                // The pattern expects a full month name, a day and a
                                                // four-digit year, read in the device's default
                                                // locale; if parsing fails the time stays 0.
                                                val formatter =
                                                    SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
                                                updateTimeMillis = 0
                                                try {
                                                    updateTimeMillis = formatter.parse(strUpdated)?.time ?: 0L
                                                } catch (e: ParseException) {
                                                    e.printStackTrace()
                                                }
                                                appUpdateAvailable.updateTimeMillis = updateTimeMillis

                                                appUpdateAvailable.storeVersion =
                                                    (currentObject.getString("CurrentVersion"))
                                                // An empty whatsNew is stored as "-".
                                                appUpdateAvailable.whatsNew =
                                                    if (currentObject.getString("whatsNew")
                                                            .isNotEmpty()
                                                    ) currentObject.getString("whatsNew") else "-"


                                                // The entry goes into the shared list and into the
                                                // map keyed by appId, where a later entry with the
                                                // same appId replaces the earlier one.
                                                MainActivity.availableUpdates.add(appUpdateAvailable)
                                                MainActivity.availableUpdatesById[currentObject.getString(
                                                    "appId")] = appUpdateAvailable
                                                tempList.add(appUpdateAvailable)

                                                // tempList keeps growing within a batch, so each
                                                // save passes every entry parsed so far in this
                                                // response.
                                                dbAdapter?.open()
                                                dbAdapter?.saveAvailableUpdates(tempList)
                                                dbAdapter?.dbHelper?.close()

                                            }
                                            } catch (e: JSONException) {
                                                // an entry missing a field is skipped
                                            }
                                        }

                                        //Making Categories List

                                        for (apInfo in MainActivity.availableUpdates) {
                                            if (!activity.categories.contains(apInfo.appCategory)) {
                                                activity.categories.add(apInfo.appCategory)
                                            }
                                        }
                                        // Categories are merged and the lists rebuilt after every
                                        // batch that returned data, not only after the last one.
                                        sortCategories()
                                        refreshCategoryLists()
                                    }

                                    // The recursion drains the queue batch by batch. When it is
                                    // empty, the flag is cleared and first_time_call_api is set to
                                    // false, so later runs use the 14-day rule.
                                    if (activity.packagesToUpdate.isNotEmpty()) {
                                        activity.fetchVersionUpdates()
                                    } else {
                                        MainActivity.isRunning = false
                                        val prefs = getPrefs()
                                        prefs.editor.putBoolean("first_time_call_api", false)
                                        prefs.editor.apply()
                                    }
                                } else {
                                    // A response whose message is not success ends the run; the
                                    // remaining queue is not sent.
                                    MainActivity.isRunning = false
                                }
                            } else {
                                // A false status likewise ends the run with the queue left as it
                                // is.
                                MainActivity.isRunning = false
                            }
                        } catch (e: JSONException) {
                            // a malformed response is skipped and the queue continues
                            if (activity.packagesToUpdate.isNotEmpty()) {
                                // After a malformed response the batch has already been removed,
                                // so the next batch is sent.
                                activity.fetchVersionUpdates()
                            } else {
                                MainActivity.isRunning = false
                            }
                        }
                    }
                } else {
                    MainActivity.isRunning = false
                }
            }
        } else {
            MainActivity.isRunning = false
        }
    }

    /**
     * Sorts in natural String order, which is case-sensitive: "Tools" sorts before "games". Lists
     * of zero or one name are left as they are.
     */
    private fun sortCategories() {
        if (categories.size > 1)
            categories.sortBy { it }
    }

    /**
     * count is a category position and must be within categories with a map entry, or the index or
     * the !! throws. The apps are copied into the static selectedCategoryApps before the next
     * screen starts, and the name travels as an extra.
     */
    override fun onCountChanged(count: Int) {
        selectedCategoryApps.clear()
        selectedCategoryApps.addAll(categoryMap[categories[count]]!!)
        val intent = Intent(getActivityContext(), AppSpecificCategoryActivity::class.java)
        intent.putExtra(StoragePaths.typeKey, categories[count])
        startActivity(intent)
    }

    override fun setupListeners() {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The help dialog passes an empty negative label and no listener.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            showAlertDialog2(
                getString(R.string.info),
                getString(R.string.app_category_tip), getString(R.string.ok), "", null
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Removes any pending refreshRunnable so it cannot run against this activity's views after
        // destruction.
        handler.removeCallbacks(refreshRunnable)
        super.onDestroy()
    }

    companion object {
        @JvmField var selectedCategoryApps: ArrayList<AppInfo> = ArrayList()
        val availableUpdates: ArrayList<AvailableUpdate> = ArrayList()

        /**
         * Gives outside code a way to rerun the private checkForUpdates on a given instance.
         */
        fun refreshUpdates(activity: AppCategoryActivity) {
         activity.checkForUpdates()
        }
    }
}
