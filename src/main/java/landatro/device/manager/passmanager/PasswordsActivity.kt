/*
 * Shows the stored password entries as a list with label tabs above it and a search box that
 * filters by title. The view model's password LiveData feeds onPasswordsChanged. That method loads
 * each entry's usernames on the IO dispatcher, refills allPasswords and filteredPasswords on the
 * main thread, and asks the view model again for label data. The label LiveData feeds
 * onLabelsChanged, which counts the entries per label on IO before refilling the label list. Both
 * adapters wrap the activity's own lists, so setupListeners must create them before either data
 * callback reaches the main thread.
 */
package landatro.device.manager.passmanager

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import landatro.device.manager.pro.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.callback.PageSelectionListener
import app.ui.binding.PasswordsScreenBinding
import app.passmanager.backup.PasswordsBaseActivity
import app.passmanager.backup.PasswordsDialogCallback
import app.ui.adapters.LabelAdapter
import app.ui.adapters.PasswordAdapter
import app.util.ButtonWord
import app.data.entity.NoteEntity
import app.data.entity.PasswordEntity
import app.vault.viewmodel.AppLockViewModel
import app.shared.core.common.showAlertDialog as showMessageDialog
import java.util.Locale

class PasswordsActivity : PasswordsBaseActivity() {

    private val viewModel: AppLockViewModel by viewModels()
    private var binding: PasswordsScreenBinding? = null

    /**
     * allPasswords keeps every entry for the chosen label. filteredPasswords is the exact list
     * object given to PasswordAdapter, so it is cleared and refilled in place and never
     * reassigned, which would leave the adapter showing a stale list.
     */
    private var allPasswords: ArrayList<PasswordEntity> = arrayListOf()
    private var filteredPasswords: ArrayList<PasswordEntity> = arrayListOf()
    /**
     * Each job is kept so that a newer emission can cancel the load still running for the older
     * one.
     */
    private var passwordsJob: Job? = null
    private var labelsJob: Job? = null

    /**
     * This is the same list instance handed to LabelAdapter, so onLabelsChanged replaces its
     * contents rather than the reference.
     */
    private var labels: ArrayList<NoteEntity> = arrayListOf()

    private lateinit var passwordAdapter: PasswordAdapter
    private lateinit var labelAdapter: LabelAdapter

    /**
     * Matched in onActivityResult, where RESULT_OK opens a blank AddPasswordActivity.
     */
    val REQUEST_ADD_PASSWORD = 543

    override fun initDependencies() {

    }

    override fun bindViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding stays nullable because onDestroy clears it, and the safe calls elsewhere then do
        // nothing.
        binding = PasswordsScreenBinding.inflate(LayoutInflater.from(this))
        val view = binding?.root
        if (view != null) {
            setContentView(view)
        }
        binding?.let { ButtonWord.writeUnder(it.backImage) }


        init()

        // A null label id asks for all entries, the same choice as tapping the "all" tab.
        viewModel.observePasswordsChanges(null)
        viewModel.observeAppsChanges()

        // AutofillManager only exists from API 26, so older devices skip the prompt entirely.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            val afm =
                getSystemService(AutofillManager::class.java)
            if (!afm.hasEnabledAutofillServices()) {

                showAlertDialog2(
                    getString(R.string.application_name),
                    getString(R.string.enable_auto_fill_for_easy_password_management),
                    getString(R.string.ok),
                    "Later",
                    PasswordsDialogCallback(this)
                )
            }
        }
    }


    override fun onDestroy() {
        binding?.unbind()
        // After this point, showMessage, showProgress and the filter code find no views and return
        // without acting.
        binding = null
        super.onDestroy()
    }

    override fun setupViewModel() {

        // Observers tied to this activity get values on the main thread, and only while it is at
        // least started.
        viewModel.passwordsLiveData.observe(this,Observer{

            onPasswordsChanged(it)
        })

        viewModel.appsLiveData.observe(this,Observer{

            onLabelsChanged(it)
        })

        binding?.let {

            val inputText = it.passwordInput

            inputText.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The filter is a case-insensitive substring match on title: the query "Ma"
                // becomes "ma", so "Gmail" is kept. An entry with a null title never matches here,
                // not even for an empty query.
                override fun afterTextChanged(s: Editable?) {

                    filteredPasswords.clear()

                    val q = inputText.text.toString().lowercase(Locale.getDefault())

                    for (password in allPasswords) {


                        if (password.title?.lowercase(Locale.getDefault())?.contains(q) == true) {

                            filteredPasswords.add(password)
                        }
                    }

                    // A full refresh is used because the list was rebuilt in place with no
                    // per-item changes recorded.
                    passwordAdapter.notifyDataSetChanged()

                }
            })

            it.backImage.setOnClickListener {

                addPassword(it)
            }

            it.titleText.setOnClickListener {

                onBackupClicked(it)
            }

        }

    }

    private fun onBackupClicked(view: View?) {

        // Tapping the title does nothing unless Google Drive backup is switched on.
        if (prefs.isBackupGoogleDrive){

            val password = prefs.getBackupDir()
            // Only an empty directory stops the backup; a missing one goes on
            if (password?.isEmpty() == true) {

                showMessageDialog(
                    getString(R.string.application_name),
                    getString(R.string.please_select_backup_dir)
                )

                // Switching the flag off means the next showProgress call hides this caption.
                prefs.setBackupGoogleDrive(false)

            } else {

                requestPermissionAndBackup()
            }
        }
    }

    override fun showMessage(text: String) {

        binding?.let {

            val snackBar = Snackbar.make(it.root, text, Snackbar.LENGTH_SHORT)

            snackBar.show()
        }

    }

    private fun onPasswordsChanged(passwords: List<PasswordEntity>) {

        // The accounts are read off the main thread; both lists, which the adapter holds, are
        // replaced on the main thread once they are in. A newer list drops the one still loading.
        passwordsJob?.cancel()
        passwordsJob = lifecycleScope.launch(Dispatchers.IO) {

            for (password in passwords) {

                // A missing DAO yields empty lists, so the entry is still shown, just with no
                // accounts set.
                val urls = passwordDao?.findUrlsByPid(password.id)?: listOf()
                val usernames = passwordDao?.findUsernamesByPid(password.id)?: listOf()
                password.setAccounts(usernames)
            }

            withContext(Dispatchers.Main){

                allPasswords.clear()
                filteredPasswords.clear()
                allPasswords.addAll(passwords)
                val q = binding?.passwordInput?.text?.toString()?.lowercase(Locale.getDefault()) ?: ""
                // The text currently in the search box is applied again, so a reload does not undo
                // the user's search. An empty query keeps every entry, including those with a null
                // title.
                filteredPasswords.addAll(passwords.filter { q.isEmpty() || it.title?.lowercase(Locale.getDefault())?.contains(q) == true })
                passwordAdapter.notifyDataSetChanged()

                // Label data is requested again after each password change so the counts shown on
                // the tabs can be recomputed.
                viewModel.observeAppsChanges()
            }
        }

    }

    private fun addPassword(it: View) {

        startActivity(Intent(this, AddPasswordActivity::class.java))
    }

    private fun closeScreen() {

        finish()
    }

    override fun loadData() {

    }

    override fun setupListeners() {

        setupToolbar(getString(R.string.passwords)) {

            closeScreen()
        }

        labelAdapter = LabelAdapter(
            this,
            labels,
            object : PageSelectionListener {
                override fun onPageSelected(position: Int) {

                    // The "all" tab is recognized by its localized title, not by id, and maps to a
                    // null filter.
                    val label = labels.get(position)

                    if (label.title == getString(R.string.all)){

                        viewModel.observePasswordsChanges(null)
                    }
                    else {

                        viewModel.observePasswordsChanges(label.id)
                    }
                }
            }
        )

        passwordAdapter = PasswordAdapter(
            this,
            filteredPasswords,
            object :PageSelectionListener{
                override fun onPageSelected(position: Int) {

                    // The position indexes filteredPasswords, the list the adapter draws, not
                    // allPasswords.
                    val password = filteredPasswords.get(position)

                    val intent = Intent(this@PasswordsActivity, AddPasswordActivity::class.java)
                    // The entity goes to the edit screen as a parcelable extra together with the
                    // edit-mode flag.
                    intent.putExtra("PASSWORD_BEAN", password)
                    intent.putExtra("IN_EDIT_MODE", true)
                    startActivity(intent)
                }
            }
        )

        binding?.let {

            // passwordList holds the label tabs and historyList holds the password entries.
            it.passwordList.adapter = labelAdapter
            it.historyList.adapter = passwordAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.menu_passwords,menu)

        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The settings item opens the settings screen but still returns the superclass result.
        if (item.itemId == R.id.settings){

            val intent = Intent(this, PasswordSettingsActivity::class.java)
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onLabelsChanged(labels: List<NoteEntity>) {

        labelsJob?.cancel()
        labelsJob = lifecycleScope.launch(Dispatchers.IO) {

            // The counts are read on the IO thread; the list labelAdapter holds is replaced and
            // the adapter notified on the main thread once they are in.
            val all = getString(R.string.all)

            // Each label's count is written into its position field. For example, five entries in
            // total and two tagged with label 7 give the "all" label 5 and label 7 the value 2. A
            // null DAO gives 0.
            for (label in labels) {

                val count: Int
                if (label.title == all){

                    count = passwordDao?.countPasswords()?:0
                    label.position = count
                }
                else {

                    count = passwordDao?.countPasswordsByLabel(label.id)?:0
                    label.position = count

                }
            }

            withContext(Dispatchers.Main){

                // The qualified name is needed because the parameter labels shadows the field.
                this@PasswordsActivity.labels.clear()
                this@PasswordsActivity.labels.addAll(labels)
                labelAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // With RESULT_OK, requests 401 and REQUEST_ADD_PASSWORD both open an empty add screen. Any
        // other result is ignored.
        if (requestCode == 401){

            if (resultCode == Activity.RESULT_OK){

                val intent = Intent(this, AddPasswordActivity::class.java)
                startActivity(intent)

            }

        }

        else if (requestCode==REQUEST_ADD_PASSWORD){

            if (resultCode == Activity.RESULT_OK){


                startActivity(Intent(this, AddPasswordActivity::class.java))
            }

        }

        else if (requestCode==402){

            // For 402 the returned entity reopens the add screen in edit mode. A missing intent or
            // extra is ignored.
            if (resultCode == Activity.RESULT_OK && data != null){

                val password = data.getParcelableExtra<PasswordEntity>("PASSWORD_BEAN")
                if (password!=null){

                    val intent = Intent(this, AddPasswordActivity::class.java)
                    intent.putExtra("PASSWORD_BEAN", password)
                    intent.putExtra("IN_EDIT_MODE", true)
                    startActivity(intent)

                }
            }

        }

    }

    override fun showProgress() {

        // The caption is shown only when Drive backup is on. When it is off, the view is GONE and
        // takes no space.
        val registeredWithPassword = prefs.isBackupGoogleDrive

        if (registeredWithPassword){

            binding?.titleText?.visibility = View.VISIBLE

            var message = getString(R.string.sync_your_data_with_google_drive)

            val account = GoogleSignIn.getLastSignedInAccount(getActivityContext())
            if (account!=null){

                // When an account is signed in and has an email, the caption becomes the sync
                // text, a line break, then the email in parentheses.
                account.email?.let {

                    message += "\n($it)"
                }

            }



            binding?.titleText?.setText(message)
        }
        else {

            binding?.titleText?.visibility = View.GONE
        }


    }

    override fun onResume() {
        super.onResume()

        // Running this on every resume picks up changes to the backup preference or the signed-in
        // account made on other screens.
        showProgress()
    }
}
