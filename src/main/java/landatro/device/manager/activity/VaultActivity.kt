/*
 * Shows the private media vault: four pager pages (photos, videos, audios, documents) mirrored by
 * four selectable header labels, a Drive auto-sync switch, and an expandable header with one
 * picker button per media type. Page indexes 0 to 3 are shared by the pager, highlightTab, the
 * show*Tab methods and the openGallery media types. Picker buttons toggle the header and then call
 * openGallery. openGallery either starts GalleryActivity directly or asks for storage permission
 * through a bottom sheet, Dexter and GalleryPermissionListener. Auto sync is stored in the
 * "auto_sync_vault" preference and counts as on only while a Drive account with both scopes is
 * signed in.
 */
package landatro.device.manager.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.async.tasks.AppUtils
import app.async.tasks.BaseActivity
import app.async.tasks.VaultActivityBase
import app.ui.binding.VaultBinding
import app.ui.dialog2.AppDialogs
import app.accountsecurity.GoogleDriveLoginDialog
import app.ui.MediaListFragment
import app.model.TabModel
import app.ui.sheet2.PermissionBottomSheet
import app.contacts.WorkScheduler
import landatro.device.manager.pro.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.drive.Drive
import com.karumi.dexter.Dexter
import app.ui.pager.TabsPagerAdapter

class VaultActivity : VaultActivityBase() {

    /**
     * Inflated in onCreate before init(), so any method that reads it must run after that.
     */
    lateinit var binding: VaultBinding
    /**
     * Enqueues the vault-to-Drive sync work; being lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myWorkerManager: WorkScheduler


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VaultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun bindViews() {
        setupToolbar(
            getString(R.string.private_media_vault),
            object : BaseActivity.NavCallback {
                override fun onNavigate() {
                    onBackPressed()
                }
            }
        )
        highlightTab(0)

        // Auto sync is only on when a Drive account with the needed scopes is signed in
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context)
        // All four checks must pass. For example, an account with both scopes but the preference
        // still false gives false, so the switch starts off.
        val isAutoSyncEnabled = lastSignedInAccount != null &&
                GoogleSignIn.hasPermissions(lastSignedInAccount, Drive.SCOPE_APPFOLDER) &&
                GoogleSignIn.hasPermissions(lastSignedInAccount, Drive.SCOPE_FILE) &&
                prefs.preferences.getBoolean("auto_sync_vault", false)
        binding.toggleSwitch.isChecked = isAutoSyncEnabled
        // rootLayout is visible only while auto sync is off.
        binding.rootLayout.visibility = if (!isAutoSyncEnabled) View.VISIBLE else View.GONE
        // The listener is attached after isChecked is set, so restoring the initial state does not
        // call onAutoSyncToggled.
        binding.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onAutoSyncToggled(buttonView, isChecked)
        }

        // The order of the tabs fixes the index of each page, and the list fragment index passed
        // to newInstance equals that page index.
        val tabs = ArrayList<TabModel>()
        tabs.add(TabModel(getString(R.string.photos).uppercase(), MediaListFragment.newInstance(0)))
        tabs.add(TabModel(getString(R.string.videos).uppercase(), MediaListFragment.newInstance(1)))
        tabs.add(TabModel(getString(R.string.audios).uppercase(), MediaListFragment.newInstance(2)))
        tabs.add(TabModel(getString(R.string.documents).uppercase(), MediaListFragment.newInstance(3)))
        binding.pager.adapter = TabsPagerAdapter(supportFragmentManager, tabs)
        // Only page selection matters: it keeps the header labels' selected state in step with
        // swipes.
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                highlightTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
    }

    override fun setupViewModel() {}

    override fun initDependencies() {}

    override fun setupListeners() {
        binding.run {

            // Each label jumps to its page; onPageSelected then updates the highlight.
            detailText.setOnClickListener { showPhotosTab() }
            // Tapping the overlay behaves like tapping the fab, so it toggles the header.
            headerBinding.overlayView.setOnClickListener {
                clickHeaderAction()
            }
            footerText.setOnClickListener { showVideosTab() }
            subtitleText.setOnClickListener { showAudiosTab() }
            summaryText.setOnClickListener { showDocumentsTab() }


            headerBinding.fab.setOnClickListener { toggleHeaderTransition() }
            headerBinding.iconOne.setOnClickListener { openPhotosPicker() }
            headerBinding.iconTwo.setOnClickListener { openVideosPicker() }
            headerBinding.iconThree.setOnClickListener { openAudiosPicker() }
            headerBinding.iconFour.setOnClickListener { openDocumentsPicker() }

        }
    }



    /**
     * Sets the binding's lifecycle owner, then enqueues the Drive sync work on every load.
     */
    override fun loadData() {

        binding.lifecycleOwner = this

        myWorkerManager.enqueueSyncVaultToDrive()
    }

    /**
     * Turning the switch on opens the login dialog. The preference is written and sync enqueued
     * only when the dialog returns a non-null account.
     */
    fun onAutoSyncToggled(buttonView: CompoundButton, isChecked: Boolean) {

        if (isChecked) {
            val loginDialog = GoogleDriveLoginDialog()
            loginDialog.setResultListener { account ->

                if (account != null) {
                    binding.rootLayout.visibility = View.GONE
                    prefs.editor.putBoolean("auto_sync_vault", true)
                    prefs.editor.apply()
                    myWorkerManager.enqueueSyncVaultToDrive()
                } else {
                    // Unchecking the switch here fires this listener again with false, which also
                    // writes false to the preference.
                    binding.toggleSwitch.isChecked = false
                }
            }
            loginDialog.show(supportFragmentManager, "GoogleDriveLoginActivity")
        } else {
            prefs.editor.putBoolean("auto_sync_vault", false)
            prefs.editor.apply()
        }
    }

    /**
     * Exactly one label is selected for positions 0 to 3; any other position leaves none selected.
     */
    fun highlightTab(position: Int) {
        binding.detailText.isSelected = (position == 0)
        binding.footerText.isSelected = (position == 1)
        binding.subtitleText.isSelected = (position == 2)
        binding.summaryText.isSelected = (position == 3)
    }

    /**
     * For example, type 2 with both permissions already held starts GalleryActivity with
     * ARG_MEDIA_TYPE 2 and empty ARG_FOLDER_NAME and ARG_FOLDER_ID.
     */
    fun openGallery(type: Int) {
        val allPermissionsGranted =
            AppUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)


        if (allPermissionsGranted) {
            val intent = Intent(context, GalleryActivity::class.java)
            intent.putExtra("ARG_FOLDER_NAME", "")
            intent.putExtra("ARG_FOLDER_ID", "")
            intent.putExtra("ARG_MEDIA_TYPE", type)
            context.startActivity(intent)
        } else {

            // newInstance may return null; in that case the safe calls skip both the listener and
            // the sheet, and no permission request is made.
            PermissionBottomSheet.newInstance("Storage permission to select file for the vault")
                ?.apply {
                    setListener(object : PermissionBottomSheet.Listener {
                        override fun onGranted() {
                            // The system request starts only after the user accepts the sheet.
                            // GalleryPermissionListener opens the gallery with the same type once
                            // the request is granted.
                            Dexter.withContext(this@VaultActivity)
                                .withPermissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                .withListener(
                                    GalleryPermissionListener(
                                        activity = this@VaultActivity,
                                        mediaType = type
                                    )
                                )
                                .check()
                        }

                        // Declining or a permanent denial does nothing, so the gallery is not
                        // opened.
                        override fun onNegativeAction() {
                        }

                        override fun onPermanentlyDenied() {
                        }
                    })
                }
                ?.showIfPermissionsMissing(context, supportFragmentManager)

        }

    }

    fun clickHeaderAction() {
        // performClick routes through the fab's click listener, which is toggleHeaderTransition.
        binding.headerBinding.fab.performClick()
    }

    private fun showPhotosTab() {
        binding.pager.currentItem = 0
    }

    fun showVideosTab() {
        binding.pager.currentItem = 1
    }

    fun showAudiosTab() {
        binding.pager.currentItem = 2
    }

    fun showDocumentsTab() {
        binding.pager.currentItem = 3
    }

    fun toggleHeaderTransition() {
        // Any state other than start, including a transition in progress, moves the header to
        // start.
        if (binding.headerBinding.motionLayout.currentState == R.id.start) {
            binding.headerBinding.motionLayout.transitionToState(R.id.end)
        } else {
            binding.headerBinding.motionLayout.transitionToState(R.id.start)
        }
    }

    fun openPhotosPicker() {
        // Runs the fab listener to toggle the header before the gallery opens; the same pattern is
        // used for every picker.
        binding.headerBinding.fab.callOnClick()
        openGallery(0)
    }

    fun openVideosPicker() {
        binding.headerBinding.fab.callOnClick()
        openGallery(1)
    }

    fun openAudiosPicker() {
        binding.headerBinding.fab.callOnClick()
        openGallery(2)
    }

    fun openDocumentsPicker() {
        binding.headerBinding.fab.callOnClick()
        openGallery(3)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the help item to the menu inflated by the base class.
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            val ttip = getString(R.string.my_vault_tip)
            // Finds the help item's toolbar view by its id so the tip can anchor below it.
            val anchorView: View = findViewById(item.itemId)

            val mInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            //Inflate the Layout of the PopupWindow
            val container = mInflater.inflate(R.layout.tip_pop_up, null) as RelativeLayout

            // The popup is focusable. A plain background drawable with outside touch enabled lets
            // a tap outside close it.
            val popupWindow = PopupWindow(
                container,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                true
            )
            popupWindow.setBackgroundDrawable(BitmapDrawable())
            popupWindow.isTouchable = true
            popupWindow.isOutsideTouchable = true
            // This overrides the height passed to the constructor.
            popupWindow.height = -2
            val tipTxt = container.findViewById<View>(R.id.tipTxt) as TextView
            tipTxt.text = ttip
            // Every touch inside the popup is passed to AppDialogs, and its return value decides
            // whether the touch is consumed.
            popupWindow.setTouchInterceptor { view, event ->
                AppDialogs.onFinalPopupTouch(popupWindow, view, event)
            }
            popupWindow.contentView = container
            // Show the PopupWindow below the anchor view
            popupWindow.showAsDropDown(anchorView)
        }
        // Every item, help included, still returns the superclass result.
        return super.onOptionsItemSelected(item)
    }
}
