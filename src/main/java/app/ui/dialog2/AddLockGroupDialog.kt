/*
 * Dialog fragment that names an AppLockGroup, either a new one or the one given by the "group_id"
 * argument. With an id, setupListeners loads that group on IO and puts its name into the text
 * field on Main. On save, the loaded group is reused, or a new one with a generated UUID is
 * created. The typed name is then set, the group is inserted through logDao on IO, and the dialog
 * is dismissed. The group field carries the loaded record over to the save step.
 */
package app.ui.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.lock.model.AppLockGroup
import app.ui.binding.AddLockGroupBinding
import app.util.InputUtils
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddLockGroupDialog : InjectableFragmentBase() {

    private lateinit var binding: AddLockGroupBinding
    /**
     * Read once; it is empty when there are no arguments or no "group_id" key, which means a new
     * group is being added.
     */
    private val groupId by lazy {
        arguments?.getString("group_id", "") ?: ""
    }
    /**
     * Null until findGroup returns a group or onSaveClicked creates one.
     */
    private var group: AppLockGroup? = null

    @Inject
    lateinit var database: MyDatabase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With both turned off, only the save or cancel buttons can close the dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.run {
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.CENTER)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddLockGroupBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) = Unit

    override fun setupListeners() {
        // Only an existing group is looked up; the database read runs off the main thread, and the
        // view is updated back on Main.
        if (groupId.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                group = database.logDao.findGroup(groupId)

                withContext(Dispatchers.Main) {
                    // The field stays empty if findGroup returned no group.
                    binding.inputEditText.setText(group?.groupName ?: "")
                }
            }
        }
    }

    override fun setupData() {
        binding.saveButton.setOnClickListener(this::onSaveClicked)
        binding.cancelButton.setOnClickListener(this::onCancelClicked)
    }

    /**
     * Left as a no-op, so this fragment adds nothing to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) = Unit

    private fun onSaveClicked(view: View?) {
        // A blank name shows a toast and leaves the dialog open without saving.
        if (InputUtils.isBlankText(binding.inputEditText.text.toString())) {
            Toast.makeText(context, "Please enter group name", Toast.LENGTH_SHORT).show()
            return
        }

        // With no loaded group, a new record with a fresh UUID id is created, so the insert below
        // always has a group to write.
        if (this.group == null) {
            this.group = AppLockGroup().apply {
                this@apply.groupId = app.util.InputUtils.generateUuid()
            }
        }

        group?.groupName = binding.inputEditText.text.toString()

        // The insert runs on IO, and the dismissal happens on Main only after the insert returns.
        lifecycleScope.launch(Dispatchers.IO) {
            group?.let {
                database.logDao.insert(it)
            }

            withContext(Dispatchers.Main) {
                // Allows the dismissal even if the fragment state has already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun onCancelClicked(view: View?) {
        dismissAllowingStateLoss()
    }
}
