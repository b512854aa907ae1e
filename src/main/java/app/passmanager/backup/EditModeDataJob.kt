/*
 * Loads an existing entry's linked usernames and URLs into the activity's lists and looks up its
 * label, then refreshes both adapters and fills the label field on the main thread.
 */
package app.passmanager.backup

import app.data.entity.PasswordEntity
import app.ui.binding.AddPasswordActivityBinding
import landatro.device.manager.passmanager.AddPasswordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditModeDataJob(private val activity: AddPasswordActivity,
                      private val entity: PasswordEntity?,
                      private val binding: AddPasswordActivityBinding) {
    suspend fun run() {
        // Both entity and its id must be non-null; otherwise the !! throws before any list is
        // cleared.
        val urlEntityList = activity.passwordDao?.findUrlsByPid(entity?.id!!)
        val linkedPasswordEntityList = activity.passwordDao?.findUsernamesByPid(
            entity?.id!!)
        activity.usernameList.clear()
        activity.urlList.clear()
        linkedPasswordEntityList?.forEach { accountEntity ->
            activity.usernameList.add(accountEntity.username)
        }
        urlEntityList?.forEach { linkEntity -> activity.urlList.add(linkEntity.url) }
        // Keep at least one empty row in each list
        if (activity.usernameList.size == 0) activity.usernameList.add("")
        if (activity.urlList.size == 0) activity.urlList.add("")
        val label = activity.labelDao?.findLabelById(
            entity?.labelId!!)
        // Only the adapter notifications and view writes move to the main dispatcher; the DAO
        // reads above run in the caller's context.
        withContext(Dispatchers.Main) {
            activity.getUsernameAdapter().notifyDataSetChanged()
            activity.getUrlAdapter().notifyDataSetChanged()
            activity.selectedLabel = label
            // A label that isn't found leaves the input empty.
            binding.suggestionInput.setText(label?.title ?: "")
        }
    }
}
