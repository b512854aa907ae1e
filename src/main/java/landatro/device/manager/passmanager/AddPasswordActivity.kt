package landatro.device.manager.passmanager

import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.callback.ResultCallback
import app.data.entity.NoteEntity
import app.data.entity.PasswordEntity
import app.database.dao.CredentialDao
import app.database.dao.LabelDao
import app.monitor.data.CoroutineUtils
import app.passmanager.backup.AddPasswordBaseActivity
import app.passmanager.backup.AddPasswordLabelsCoroutine
import app.passmanager.backup.EditModeDataJob
import app.passmanager.backup.SaveAllPasswordJob
import app.ui.adapters.UsernameAdapter
import app.ui.binding.AddPasswordActivityBinding
import app.ui.dialog.ColorPickerDialog
import app.ui.dialog.InputSheetDialog
import app.ui.dialog.PasswordGeneratorDialog
import app.ui.dialog2.DialogButtonCallbacks
import app.util.ButtonWord
import app.util.FileHelper
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import landatro.device.manager.pro.R

/**
 * Adds a password entry, or edits one (extras PASSWORD_BEAN and IN_EDIT_MODE): title, password
 * (typed, pasted or generated), usernames, URLs, label, colour, note and picture.
 */
class AddPasswordActivity : AddPasswordBaseActivity() {

    /** Saved passwords with their usernames and URLs; set by the injector. */
    @JvmField
    var passwordDao: CredentialDao? = null

    /** Labels; set by the injector. */
    @JvmField
    var labelDao: LabelDao? = null

    /** Number of labels stored, read when the label list is filled. */
    @JvmField
    var labelCount: Int = 0

    /** One row per username field; the last edits of each row. */
    val usernameList: ArrayList<String> = arrayListOf("")

    /** One row per URL field. */
    val urlList: ArrayList<String> = arrayListOf("")

    /** The label picked from the list; null when another name is typed. */
    var selectedLabel: NoteEntity? = null

    /** The entry's note (stored as its notes). */
    var passwordType: String? = null

    /** Path of the entry's picture. */
    var passwordIcon: String? = null

    /** The entry's colour, as "#RRGGBB" (stored as its colorCode). */
    var passwordNote: String? = null

    var isEditMode: Boolean = false
    var editPasswordId: Long = 0L

    private var binding: AddPasswordActivityBinding? = null
    private lateinit var usernameAdapter: UsernameAdapter
    private lateinit var urlAdapter: UsernameAdapter
    private val labels = ArrayList<NoteEntity>()
    private var labelAdapter: ArrayAdapter<NoteEntity>? = null
    private var allLabel: NoteEntity? = null

    fun getUsernameAdapter(): UsernameAdapter = usernameAdapter

    fun getUrlAdapter(): UsernameAdapter = urlAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddPasswordActivityBinding.inflate(LayoutInflater.from(this))
        binding?.let {
            setContentView(it.root)
            ButtonWord.writeUnder(it.showIcon)
            ButtonWord.writeUnder(it.hideIcon)
        }
        init()
    }

    override fun onDestroy() {
        binding?.unbind()
        binding = null
        super.onDestroy()
    }

    override fun initDependencies() {
        isEditMode = intent.getBooleanExtra("IN_EDIT_MODE", false)
    }

    override fun bindViews() {
        val binding = binding ?: return
        usernameAdapter = UsernameAdapter(this, usernameList) { text, position ->
            if (position in usernameList.indices) usernameList[position] = text.toString()
        }
        urlAdapter = UsernameAdapter(this, urlList) { text, position ->
            if (position in urlList.indices) urlList[position] = text.toString()
        }
        binding.listView.adapter = usernameAdapter
        binding.secondaryList.adapter = urlAdapter
        labelAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, labels)
        binding.suggestionInput.setAdapter(labelAdapter)
    }

    override fun setupListeners() {
        val binding = binding ?: return
        setupToolbar(getString(R.string.pwd)) { finish() }

        binding.suggestionInput.setOnItemClickListener { parent, _, position, _ ->
            selectedLabel = parent.getItemAtPosition(position) as NoteEntity?
        }
        // Typing another name drops the picked label; on save the label of that name is used, or made.
        binding.suggestionInput.doAfterTextChanged {
            if (it.toString() != selectedLabel?.title) selectedLabel = null
        }
        // Generate
        binding.showIcon.setOnClickListener {
            PasswordGeneratorDialog().apply {
                onPasswordSelected = ResultCallback { binding.passwordInput.setText(it) }
                show(supportFragmentManager, "PasswordGeneratorDialog")
            }
        }
        // Paste
        binding.hideIcon.setOnClickListener {
            val clip = ContextCompat.getSystemService(this, ClipboardManager::class.java)?.primaryClip
            if (clip != null && clip.itemCount > 0) {
                binding.passwordInput.setText(clip.getItemAt(0).coerceToText(this))
            }
        }
        // Add username / URL rows
        binding.titleText.setOnClickListener {
            usernameList.add("")
            usernameAdapter.notifyItemInserted(usernameList.size - 1)
        }
        binding.hintText.setOnClickListener {
            urlList.add("")
            urlAdapter.notifyItemInserted(urlList.size - 1)
        }
        // Colour
        binding.cancelButton.setOnClickListener {
            ColorPickerDialog().apply {
                onResult = ResultCallback { color -> onColorPicked(color) }
                show(supportFragmentManager, "ColorPickerDialog")
            }
        }
        // Note
        binding.confirmButton.setOnClickListener {
            InputSheetDialog().apply {
                initialText = passwordType
                onResult = ResultCallback { note -> passwordType = note }
                show(supportFragmentManager, "InputSheetDialog")
            }
        }
        // Picture
        binding.clearButton.setOnClickListener {
            val pick = Intent(Intent.ACTION_GET_CONTENT)
            pick.type = "image/*"
            try {
                startActivityForResult(pick, REQUEST_PICK_IMAGE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Save
        binding.doneButton.setOnClickListener { savePassword() }
    }

    override fun setupViewModel() {
        populateLabelSpinner()
    }

    override fun loadData() {
        val entity = intent.getParcelableExtra<PasswordEntity>("PASSWORD_BEAN")
        if (!isEditMode || entity == null) {
            isEditMode = false
            return
        }
        val binding = binding ?: return
        editPasswordId = entity.id
        binding.accountInput.setText(entity.title)
        binding.passwordInput.setText(entity.password)
        passwordType = entity.notes
        passwordIcon = entity.imagePath
        entity.colorCode?.let { if (it.isNotEmpty()) onColorPicked(it) }
        showPicture()
        lifecycleScope.launch(Dispatchers.IO) {
            EditModeDataJob(this@AddPasswordActivity, entity, binding).run()
        }
    }

    /** Counts the labels, then lists them under the label field as they change. */
    private fun populateLabelSpinner() {
        CoroutineUtils.launch(GlobalScope, Dispatchers.IO, null, AddPasswordLabelsCoroutine(this, null), 2, null)
        labelDao?.observeAllLabels()?.observe(this, Observer { list ->
            labels.clear()
            // The catch-all label is not offered; an entry saved with no label goes under it.
            allLabel = list?.firstOrNull { it.title == getString(R.string.all) }
            list?.filterTo(labels) { it.title != getString(R.string.all) }
            // A fresh adapter over the labels: the label text set on edit filters the old one into a
            // copy of what it held then.
            labelAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, labels)
            binding?.suggestionInput?.setAdapter(labelAdapter)
        })
    }

    private fun onColorPicked(color: String) {
        passwordNote = color
        binding?.cancelButton?.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
    }

    private fun showPicture() {
        val binding = binding ?: return
        val path = passwordIcon
        if (path.isNullOrBlank()) return
        Glide.with(this).load(path).centerCrop().into(binding.avatarImage)
    }

    /** Checks the form, then saves it; a title is required. */
    private fun savePassword() {
        val binding = binding ?: return
        if (binding.accountInput.text.toString().trim().isEmpty()) {
            binding.accountInput.error = getString(R.string.alert_empty_name)
            binding.accountInput.requestFocus()
            return
        }
        if (selectedLabel == null && binding.suggestionInput.text.isBlank()) selectedLabel = allLabel
        binding.doneButton.isEnabled = false
        lifecycleScope.launch(Dispatchers.IO) {
            SaveAllPasswordJob(this@AddPasswordActivity, binding).run()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // An entry being edited can be deleted.
        if (isEditMode) {
            menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, R.string.delete)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_DELETE) {
            showAlertDialog2(
                getString(R.string.delete), getString(R.string.sure_to_delete),
                getString(R.string.delete), getString(R.string.cancel),
                object : DialogButtonCallbacks {
                    override fun onPositive(dialog: DialogInterface) = deletePassword()
                    override fun onNegative(dialog: DialogInterface) {}
                })
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Deletes the edited entry with its usernames and URLs, then closes the screen. */
    private fun deletePassword() {
        val id = editPasswordId
        lifecycleScope.launch(Dispatchers.IO) {
            passwordDao?.deleteUsernamesByPid(id)
            passwordDao?.deleteUrlsByPid(id)
            passwordDao?.deletePasswordById(id)
            launch(Dispatchers.Main) { finish() }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            val uri = data?.data ?: return
            lifecycleScope.launch(Dispatchers.IO) {
                val file = FileHelper.copyUriToImages(this@AddPasswordActivity, uri)
                launch(Dispatchers.Main) {
                    if (file != null) {
                        passwordIcon = file.absolutePath
                        showPicture()
                    }
                }
            }
        }
    }

    companion object {
        const val REQUEST_PICK_IMAGE = 561
        const val MENU_DELETE = 1
    }
}
