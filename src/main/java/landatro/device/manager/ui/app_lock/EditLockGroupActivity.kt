/*
 * Lets the user choose which installed apps belong to an existing lock group and saves that
 * choice. The group id arrives as the "group_id" extra set by start; setupData loads the group on
 * the IO dispatcher, then on the main thread observes the apps table, marks and orders the group's
 * members, and feeds the StateAdapter. Each AppInfo's isSelected LiveData holds the toggle that
 * onApplyClicked reads back to rebuild and store the package list. lockGroup stays null until the
 * lookup returns.
 */
package landatro.device.manager.ui.app_lock

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.toLiveData
import app.files.model.AppInfo
import app.lock.model.AppLockGroup
import app.ui.binding.EditLockGroupBinding
import app.lock.group.LockToggleAction
import app.shared.base.lock.group.BaseLockGroupActivity
import app.lock.group.NoOpAction
import app.util.InputUtils
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.ErrorOptions
import app.ui.adapter2.LoadingFooterOptions
import app.ui.adapter2.LoadingOptions
import app.ui.adapter2.NoData
import app.ui.adapter2.StateAdapter
import app.ui.data.LoadState
import app.ui.data.Resource

class EditLockGroupActivity : BaseLockGroupActivity() {
    lateinit var biniding: EditLockGroupBinding

    @Inject
    lateinit var myDatabase: MyDatabase
    /**
     * Lazy, so it is built on first use; the builder supplies layouts for content, five shimmer
     * placeholders while loading, a load-more footer, an empty list and errors.
     */
    private val adapter by lazy {
        StateAdapter(
            StateAdapter.Builder<AppInfo>(
                this@EditLockGroupActivity, null,
                ContentOptions<AppInfo>(R.layout.item_uninstall_apps, LockToggleAction()),
                LoadingOptions<AppInfo>(R.layout.item_uninstall_apps_shimmer, 5),
                LoadingFooterOptions<AppInfo>(R.layout.component_load_more, null, null, 0),
                NoData<AppInfo>(R.layout.no_apps_data_list, null, null, null, 0),
                ErrorOptions<AppInfo>(R.layout.component_error_list, NoOpAction(), null, null, 0)
            )
        )
    }

    var lockGroup: AppLockGroup? = null
    private val groupId by lazy {
        intent.extras?.run {
            getString("group_id")
        }
    }

    override fun onStartHook() {
    }

    override fun onStopHook() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        biniding = EditLockGroupBinding.inflate(layoutInflater)
        setContentView(biniding.root)

        init()
    }

    override fun setupViews() {
        biniding.recApps.adapter = adapter.concatAdapter
        setupToolbar()
        biniding.header.toolbarTitleTv.visibility = View.VISIBLE
    }

    override fun setupData() {
        if (groupId == null)
            finish()
        lifecycleScope.launch(Dispatchers.IO) {
            lockGroup = myDatabase.logDao().findGroup(groupId)
            // Views and LiveData observers belong to the main thread, so the title is set and the
            // list is built and observed there.
            withContext(Dispatchers.Main) {
                biniding.header.toolbarTitleTv.text = lockGroup?.groupName.orEmpty()
                myDatabase.appsDao().observeAppsByName()
                    .map {
                        it.forEach { appInfo ->
                            appInfo.isFlagged = lockGroup?.apps?.contains(appInfo.packageName) ?: false
                            appInfo.isSelected.postValue(lockGroup?.apps?.contains(appInfo.packageName) ?: false)
                        }
                        // Apps already in the group come first
                        val sortedList = it.sortedWith(
                            compareByDescending(AppInfo::isFlagged)
                        )
                        arrayListOf<AppInfo>().apply {
                            addAll(sortedList)
                        }
                    }.toLiveData().observe(this@EditLockGroupActivity) { apps ->
                        adapter.updateResource(Resource(LoadState.SUCCESS, apps, ""))
                    }
            }
        }

    }

    override fun setupListeners() {
        biniding.btnUpdate.setOnClickListener {
            onApplyClicked(it)
        }
    }

    private fun onApplyClicked(it: View) {
        // Only rows whose isSelected is exactly true count; null package names become empty and
        // are dropped as blank, and a missing list gives an empty selection.
        val selectedPackageNames = adapter.contentAdapter?.currentList?.filter {
            it.isSelected.value == true
        }?.map {
            it.packageName.orEmpty()
        }?.filterNot {
            InputUtils.isBlankText(it)
        } ?: emptyList()
        lockGroup?.apps = selectedPackageNames
        // RESULT_OK and finish come only after the update returns; if lockGroup is null nothing is
        // written but RESULT_OK is still set.
        lifecycleScope.launch {
            lockGroup?.let { withContext(Dispatchers.IO) { myDatabase.logDao().update(it) } }
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(fragment: Fragment?, groupId: String?) {
            val intent = Intent(fragment?.context, EditLockGroupActivity::class.java).apply {
                putExtra("group_id", groupId)
            }
            // A null fragment skips the launch; request code 1358 identifies this result to the
            // fragment.
            fragment?.startActivityForResult(
                intent, 1358
            )
        }
    }
}
