package app.lock.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.accountsecurity.UserAuthDialog
import app.applock.ServiceStarter
import app.async.tasks.AppUtils
import app.lock.model.AppLockGroup
import app.ui.dialog2.AddLockGroupDialog
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import landatro.device.manager.ui.app_lock.EditLockGroupActivity

/**
 * Lock groups: one group per app category is filled in on first use. Tapping a group locks all of
 * its apps at once (the chosen group is kept in "locked_group_id"); the edit menu adds apps,
 * renames or deletes a group, and the button adds a new one.
 */
class GroupLockFragment : AppLockBaseFragment(), GroupAdapter.GroupActionListener {

    lateinit var myDatabase: MyDatabase
    lateinit var serviceStarter: ServiceStarter

    private lateinit var groupList: RecyclerView
    private lateinit var addButton: MaterialButton
    private val adapter by lazy { GroupAdapter(this, null, null, this, 4) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lock_group, container, false)

    override fun bindViews(view: View) {
        groupList = view.findViewById<RecyclerView>(R.id.recGroups)!!
        addButton = view.findViewById<MaterialButton>(R.id.btnAddGroup)!!
        groupList.adapter = adapter
    }

    override fun loadData() {
        lifecycleScope.launch(Dispatchers.IO) {
            prefillGroups(this@GroupLockFragment)
            withContext(Dispatchers.Main) {
                if (view == null) return@withContext
                myDatabase.groupDao().findAll().observe(viewLifecycleOwner) { groups ->
                    adapter.groups = ArrayList(groups.orEmpty())
                    adapter.selectedId = lockedGroupId()
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun setUpViews() {}

    override fun setUpListeners() {
        addButton.setOnClickListener { AddLockGroupDialog().show(childFragmentManager, "AddLockGroupDialog") }
    }

    /** "" when no group is locked: every row still shows its edit menu, none is marked. */
    private fun lockedGroupId(): String = prefs.sharedPreferences.getString("locked_group_id", "") ?: ""

    private fun selectedGroupId(): String? =
        prefs.sharedPreferences.getString("locked_group_id", "")?.takeIf { it.isNotEmpty() }

    /** Locks every app of the group after the user proves the password (or sets one first). */
    override fun onOpenGroup(appLockGroup: AppLockGroup) {
        UserAuthDialog().also {
            it.setCallbacks(null) {
                if (AppUtils.requireAuthentication(this, prefs)) {
                    lockGroup(appLockGroup)
                }
            }
        }.show(childFragmentManager, "UserAuthenticationDialog")
    }

    fun lockGroup(appLockGroup: AppLockGroup) {
        // The group replaces the locked-app list; tapping the chosen group again unlocks its apps.
        val alreadySelected = selectedGroupId() == appLockGroup.groupId
        prefs.setLockedApps(if (alreadySelected) emptyList() else appLockGroup.apps.orEmpty())
        prefs.sharedPreferences.edit()
            .putString("locked_group_id", if (alreadySelected) "" else appLockGroup.groupId)
            .apply()
        serviceStarter.startServices()
        adapter.selectedId = lockedGroupId()
        adapter.notifyDataSetChanged()
    }

    override fun onAddApp(appLockGroup: AppLockGroup) {
        EditLockGroupActivity.start(this, appLockGroup.groupId)
    }

    override fun onEditName(appLockGroup: AppLockGroup) {
        AddLockGroupDialog().apply {
            arguments = Bundle().apply { putString("group_id", appLockGroup.groupId) }
        }.show(childFragmentManager, "AddLockGroupDialog")
    }

    override fun onDeleteGroup(appLockGroup: AppLockGroup) {
        val groupId = appLockGroup.groupId
        lifecycleScope.launch(Dispatchers.IO) { myDatabase.groupDao().delete(groupId) }
        if (selectedGroupId() == groupId) lockGroup(appLockGroup)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The apps of the chosen group were edited: the locked list follows them.
        if (requestCode == 1358 && resultCode == Activity.RESULT_OK) {
            val groupId = selectedGroupId() ?: return
            lifecycleScope.launch(Dispatchers.IO) {
                val group = myDatabase.groupDao().findGroup(groupId) ?: return@launch
                withContext(Dispatchers.Main) {
                    prefs.setLockedApps(group.apps.orEmpty())
                    serviceStarter.startServices()
                }
            }
        }
    }
}
