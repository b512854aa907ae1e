/*
 * Saves the activity's form as a password entry after resolving a label id from the selection, an
 * exact title match or a newly inserted label. It then updates the existing row or inserts a new
 * one. It writes one AccountEntity per username and one LinkEntity per URL under that row's id,
 * and finishes the activity on the main thread afterwards.
 */
package app.passmanager.backup

import app.data.entity.AccountEntity
import app.data.entity.LinkEntity
import app.data.entity.NoteEntity
import app.data.entity.PasswordEntity
import app.ui.binding.AddPasswordActivityBinding
import landatro.device.manager.passmanager.AddPasswordActivity
import java.util.stream.Collectors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveAllPasswordJob(private val activity: AddPasswordActivity,
                         private val binding: AddPasswordActivityBinding) {
    /**
     * Title matching is exact and case-sensitive, so "Work" typed against a stored "work" inserts
     * another label, whose first returned id is used.
     */
    suspend fun run() {
        // Use the selected label, else the label of the typed name, or store the typed one as a new label
        val labelId = activity.selectedLabel?.id ?: activity.labelDao?.getAllLabels()
            ?.firstOrNull { it.title == binding.suggestionInput.text.toString() }?.id ?: activity.labelDao?.insertLabels(
            NoteEntity(
                0,
                binding.suggestionInput.text.toString(),
                System.currentTimeMillis(),
                1
            )
        )
            ?.get(0)
        // Id 0 is passed for the row id; labelId falls back to 0 only when the label DAO is null.
        var password: PasswordEntity?
        password = PasswordEntity(
            0,
            binding.accountInput.text.toString(),
            binding.passwordInput.text.toString(),
            activity.passwordType,
            labelId ?: 0L,
            System.currentTimeMillis(),
            activity.passwordIcon,
            activity.passwordNote,
            null
        )

        // editPasswordId serves both as the updated row's id and as the pid of every child row.
        if (activity.isEditMode) {
            // Replace the stored usernames and URLs of the existing entry
            password.id = activity.editPasswordId
            // The children are deleted before the new lists are inserted, so the lists replace the
            // stored rows instead of adding to them.
            activity.passwordDao?.deleteUsernamesByPid(activity.editPasswordId)
            activity.passwordDao?.deleteUrlsByPid(activity.editPasswordId)
            activity.passwordDao?.updatePassword(password)
            // Every list entry becomes a row, empty strings included.
            val usernames = ArrayList(activity.usernameList.stream()
                .map { s -> AccountEntity(0, activity.editPasswordId, s, 1) }.collect(Collectors.toList()))
            val urls = ArrayList(activity.urlList.stream()
                .map { s -> LinkEntity(0, activity.editPasswordId, s, 1) }.collect(Collectors.toList()))
            activity.passwordDao?.insertUsernames(*usernames.toTypedArray())
            activity.passwordDao?.insertUrls(*urls.toTypedArray())
        } else {
            // The first id returned by the insert becomes the pid of the new children; with no
            // DAO, pid is 0.
            val pid = activity.passwordDao?.insertPasswords(password!!)?.get(0) ?: 0L
            val usernames = ArrayList(
                activity.usernameList.stream().map { s -> AccountEntity(0, pid, s, 1) }
                    .collect(Collectors.toList()))
            val urls = ArrayList(
                activity.urlList.stream().map { s -> LinkEntity(0, pid, s, 1) }.collect(
                Collectors.toList()))
            activity.passwordDao?.insertUsernames(*usernames.toTypedArray())
            activity.passwordDao?.insertUrls(*urls.toTypedArray())
        }
        withContext(Dispatchers.Main) { activity.finish() }
    }
}
