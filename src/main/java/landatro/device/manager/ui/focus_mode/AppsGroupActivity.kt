/*
 * Lets the user edit an app lock group: it opens the group named by the "group_id" extra or
 * creates one, lists every app with the group's members flagged and shown first, stores name edits
 * as they are typed, and saves the selected packages. loadData fills groupId, group and newGroup
 * on an IO coroutine and then starts loadGroupApps on the main thread. The rename listener, save,
 * delete and onDestroy all read that shared state. Saving an empty selection deletes the group.
 * Otherwise the group is inserted and the screen finishes.
 */
package landatro.device.manager.ui.focus_mode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.toLiveData
import app.files.model.AppInfo
import app.lock.model.AppLockGroup
import app.ui.binding.EditLockGroupBinding
import app.focus.ui.HiltAppsGroupActivity
import app.focus.ui.ToggleFlagAction
import app.focus.ui.ValidateModelAction
import app.util.InputUtils
import landatro.device.manager.pro.R
import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase
import landatro.device.manager.room.main.MyDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.data.LoadState
import app.ui.data.Resource
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.ErrorOptions
import app.ui.adapter2.LoadingFooterOptions
import app.ui.adapter2.LoadingOptions
import app.ui.adapter2.NoData
import app.ui.adapter2.StateAdapter

class AppsGroupActivity : HiltAppsGroupActivity() {
    @Inject
    lateinit var digitalWellbeingDatabase: DigitalWellbeingDatabase
    @Inject lateinit var myDatabase: MyDatabase
    var groupId: String? = null
    var group: AppLockGroup? = null
    /**
     * Set only when loadData created the group itself. onDestroy reads it to discard a new group
     * that never got any apps.
     */
    private var newGroup = false
    /**
     * Assigned in onCreate before init(). Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var biniding: EditLockGroupBinding

    /**
     * Built on first use, so the builder receives this activity once it exists.
     */
    private val adapter: StateAdapter<AppInfo> by lazy {
        StateAdapter(
            StateAdapter.Builder<AppInfo>(
                this, null,
                ContentOptions<AppInfo>(R.layout.item_uninstall_apps, ToggleFlagAction(), null, null, 12),
                LoadingOptions<AppInfo>(R.layout.item_uninstall_apps_shimmer, 5, null, null, 12),
                LoadingFooterOptions<AppInfo>(R.layout.component_load_more, null, null, 6),
                NoData<AppInfo>(R.layout.no_apps_data_list, null, null, null, 14),
                ErrorOptions<AppInfo>(R.layout.component_error_list, ValidateModelAction(), null, null, 12)
            )
        )
    }

    override fun bindViews() {}
    override fun setupListeners() {
        biniding.recApps.adapter = adapter.concatAdapter
        setupToolbar("")
        biniding.header.toolbarTitleTv.visibility = View.VISIBLE
    }
    override fun initDependencies() {}

    override fun loadData() {
        // Load the group passed in the intent, or create a new one
        lifecycleScope.launch(Dispatchers.IO) {
            // With no extra, a fresh id and a group named "App Group" are inserted before the
            // lookup below, so findGroup returns that new record.
            val id = intent.extras?.getString("group_id") ?: run {
                val id = InputUtils.generateUuid()
                digitalWellbeingDatabase.appLockGroupDao().insert(AppLockGroup(id, "App Group"))
                newGroup = true
                id
            }
            groupId = id
            group = digitalWellbeingDatabase.appLockGroupDao().findGroup(id)
            // View updates and the LiveData observe call must run on the main thread, so only this
            // part leaves IO.
            withContext(Dispatchers.Main) {
                loadGroupApps()
            }
        }
    }

    private fun loadGroupApps() {
        biniding.header.toolbarTitleTv.text = group?.groupName ?: ""
        biniding.etGroupName.setText(group?.groupName ?: "")
        // Every emission of the app list is marked and sorted again, so the shown order follows
        // changes to the app table. observe(this) stops delivery once the activity is destroyed.
        myDatabase.appsDao().observeAppsByName()
            .map { markAndSortApps(it) }
            .toLiveData()
            .observe(this) { postAppsResult(it) }
    }

    // Marks the apps that belong to the group and lists them first
    private fun markAndSortApps(it: List<AppInfo>):  java.util.ArrayList<AppInfo> {
        // isFlagged and selectionLiveData come from the same membership test. onSaveClick later
        // reads selectionLiveData, so toggles made in the list are what get saved.
        val item = it.map { app ->
            app.isFlagged = group?.apps?.contains(app.packageName) == true
            app.selectionLiveData.postValue( group?.apps?.contains(app.packageName) == true)
            app
        }.sortedByDescending { app -> app.isFlagged }
        return java.util.ArrayList(item)
    }

    private fun postAppsResult(it: ArrayList<AppInfo>) {
        // Each emission replaces the adapter's whole content with a SUCCESS resource.
        adapter.updateResource(Resource(LoadState.SUCCESS, it, ""))
    }

    override fun setupViewModel() {
        biniding.btnUpdate.setOnClickListener { onSaveClick(it) }
        biniding.tilName.visibility = View.VISIBLE
        biniding.etGroupName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                // Only text that differs from the stored name triggers a write. While group is
                // still null, typing changes nothing.
                if (group?.groupName != editable.toString()) {
                    group?.groupName = editable.toString()
                    lifecycleScope.launch(Dispatchers.IO) {
                        group?.let { digitalWellbeingDatabase.appLockGroupDao().update(it) } }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        biniding = EditLockGroupBinding.inflate(layoutInflater)
        setContentView(biniding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A new group left without saving any app is deleted, as saving it empty does.
        val id = groupId
        // isFinishing keeps a new group alive when the activity is only being recreated.
        // GlobalScope is used because lifecycleScope is already cancelled by the time of destroy.
        if (isFinishing && newGroup && group?.apps.isNullOrEmpty() && id != null) {
            GlobalScope.launch(Dispatchers.IO) { digitalWellbeingDatabase.appLockGroupDao().delete(id) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_delete, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete) {
            groupId?.let {
                // The delete finishes on IO before navigating back on the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    digitalWellbeingDatabase.appLockGroupDao().delete(it)
                    withContext(Dispatchers.Main) {
                        onBackPressed()
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun AppsGroupActivity.onSaveClick(view: View) {
            // Null package names become "" and are then dropped by the blank filter. A missing
            // adapter list saves an empty selection, which deletes the group.
            val list = this.adapter.contentAdapter?.currentList?.filter {
                it.selectionLiveData.value == true
            }?.map {
                it.packageName ?: ""
            }?.filter {
                !InputUtils.isBlankText(it)

            } ?: listOf()
            this.group?.apps = list
            lifecycleScope.launch {
                AppsGroupResultCoroutine(this@onSaveClick)
            }

        }

        private suspend fun AppsGroupResultCoroutine(activity: AppsGroupActivity) {
            withContext(Dispatchers.IO) {
                val group = activity.group
                // An empty selection deletes the group, which matches the rule in onDestroy.
                // finish runs only after this IO block has completed.
                if (group?.apps.isNullOrEmpty()) {
                    activity.groupId?.let { activity.digitalWellbeingDatabase.appLockGroupDao().delete(it) }
                } else {
                    activity.digitalWellbeingDatabase.appLockGroupDao().insert(group!!)
                }
            }
            activity.finish()
        }
    }
}
