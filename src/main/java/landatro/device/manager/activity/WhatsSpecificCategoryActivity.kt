/*
 * Shows the media items of one category, picked by the string extra under StoragePaths.typeKey,
 * and lets the user open, select, delete or copy them. setupListeners takes the matching list from
 * WhatsappMediaFilesActivity, sorts it with AttachmentSizeComparator and shows it in a linear list
 * for audio and voice kinds or a four-column sticky grid for the rest. Adapter callbacks lead to
 * updateSelectionUi, which recomputes the selected total from each item's price. Deleting and
 * saving run on the io scheduler and report back on the main thread, and the result text goes
 * through messageLiveData to showCongratulationDialog. Pressing back sets RESULT_OK once a
 * deletion has emptied the list.
 */
package landatro.device.manager.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.CategoryChildAdapter
import app.ui.adapter.StickyMediaAdapter
import app.ui.binding.WhatsSpecificCategoryBinding
import app.ui.dialog2.AppDialogs
import app.ui.dialog2.DismissAndNotifyListener
import app.ui.dialog2.DismissOnClickListener
import app.files.listeners.OnBooleanIntegerListener
import app.files.listeners.OnIntCountListener
import app.files.listeners.OnStringIntegerListener
import app.util.SingleLiveEvent
import app.model.AttachmentItem
import app.async.tasks.AttachmentSizeComparator
import app.async.tasks.WhatsSpecificCategoryBase
import app.async.tasks.WhatsSpecificCategoryCallback
import app.device.util.DeviceUtils
import app.device.util.StoragePaths
import app.util.time.AppUtils
import landatro.device.manager.pro.R
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import com.google.common.io.Files
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections

/**
 * Implements the listener interfaces so that both adapters can pass `this` and call back here on
 * item opens and selection toggles.
 */
class WhatsSpecificCategoryActivity : WhatsSpecificCategoryBase(), OnBooleanIntegerListener,
    OnIntCountListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    OnStringIntegerListener {

    lateinit var binding: WhatsSpecificCategoryBinding
    /**
     * Read through getActivityContext() on every access rather than cached.
     */
    val mContext: Context get() = getActivityContext()
    var gridAdapter: StickyMediaAdapter? = null
    var listAdapter: CategoryChildAdapter? = null
    var mediaType: String? = null
    /**
     * Set after a deletion finishes; with an empty mediaItems it makes back report RESULT_OK.
     */
    var deleteDone = false

    /**
     * Replaced in setupListeners by the list chosen for mediaType; every later step reads and
     * edits this list.
     */
    var mediaItems = ArrayList<AttachmentItem>()

    /**
     * Holds the total of all items while setupListeners runs for audio and voice kinds, then the
     * total of the selected items once updateSelectionUi has run.
     */
    var selectedSize: Long = 0
    /**
     * Cleared while updateSelectionUi sets the select-all box in code, so onCheckedChanged does
     * not treat that as a user tap that selects or clears every item.
     */
    var checkListenerEnabled = true

    /**
     * Reset to 0 before each deletion, so a run in which no file is removed reports 0.
     */
    var deletedCount: Int? = 0
    var deletedSize: Long = 0

    /**
     * Every message posted here ends up in showCongratulationDialog through the observer set in
     * setupViewModel.
     */
    val messageLiveData = SingleLiveEvent<String>()

    /**
     * show congratulation dialog
     */
    fun showCongratulationDialog(message: String) {
        // An empty message opens no dialog, so the "" posted in onCreate shows nothing.
        if (message != "") {
            val context = mContext
            val title = getString(R.string.congratulations)
            val dialog = Dialog(context, R.style.Dialog_2)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.congratulation_alert)
            val titleText = AppUtils.setupDialogAndFindView(dialog, -1, -1, true, R.id.titleTxt) as TextView
            titleText.text = title
            val okText = dialog.findViewById<View>(R.id.okTxt) as TextView
            val messageText = dialog.findViewById<View>(R.id.messageTxt) as TextView
            messageText.text = message
            okText.setOnClickListener { AppDialogs.onDismissClick(dialog, it) }
            dialog.show()
        }

    }


    override fun bindViews() {

    }

    override fun setupListeners() {
        binding.cancelButton.setOnClickListener(this)
        binding.selectCheckBox.setOnCheckedChangeListener(this)
        binding.backButton.setOnClickListener(this)
        binding.moreButton.visibility = View.GONE

        WhatsappMediaFilesActivity()

        if (intent != null) {
            // via intent get the code .
            mediaType = intent.getStringExtra(StoragePaths.typeKey)
        }

        with(this@WhatsSpecificCategoryActivity) {


            // Throws NullPointerException when the activity was started without the type extra,
            // since mediaType then stays null.
            val type = mediaType!!
            // Branches are tried in order, and a type that matches none of them gets
            // voiceMessages.
            mediaItems = when {
                type.equals(mContext.resources.getString(R.string.images_messages), true) -> {
                    WhatsappMediaFilesActivity.imagesMessages

                }
                AppUtils.ignoresCaseEquals(mContext, R.string.images_sent_messages, type, true) -> {
                    WhatsappMediaFilesActivity.imagesSentMessages

                }
                AppUtils.ignoresCaseEquals(mContext, R.string.video_messages, type, true) -> {
                    WhatsappMediaFilesActivity.videoMessages

                }
                AppUtils.ignoresCaseEquals(mContext, R.string.video_sent_messages, type, true) -> {

                    WhatsappMediaFilesActivity.videoSentMessages
                }
                AppUtils.ignoresCaseEquals(mContext, R.string.audio_messages, type, true) -> {
                    WhatsappMediaFilesActivity.audioMessages

                }
                AppUtils.ignoresCaseEquals(mContext, R.string.audio_sent_messages, type, true) -> {
                    WhatsappMediaFilesActivity.audioSentMessages

                }
                AppUtils.ignoresCaseEquals(mContext, R.string.whats_status_images, type, true) -> {
                    WhatsappMediaFilesActivity.statusImages

                }
                AppUtils.ignoresCaseEquals(mContext, R.string.whats_status_videos, type, true) -> {
                    WhatsappMediaFilesActivity.statusVideos

                }
                else -> {
                    WhatsappMediaFilesActivity.voiceMessages

                }
            }


            binding.titleText.text = mediaType
            // For audio and voice kinds the bottom bar starts with the item count and the total of
            // every item's price. For example, prices 1024 and 2048 give selectedSize 3072 before
            // formatting.
            if (mediaType!!.equals(getString(R.string.audio_messages), true) ||
                mediaType!!.equals(getString(R.string.voice_messages), true)
            ) {
                binding.bottomBar.visibility = View.VISIBLE
                mediaItems.forEach {
                    selectedSize = (it.price + selectedSize).toLong()
                }

                binding.subtitleText.text = "${getString(R.string.items)}: " + mediaItems.size
                binding.titleText.text = "${getString(R.string.occupied)}: " + DeviceUtils.formatFileSizeOneDecimal(selectedSize)
            } else {
                binding.bottomBar.visibility = View.GONE
            }

            if (mediaType!!.equals(getString(R.string.whats_status_images), true) ||
                mediaType!!.equals(getString(R.string.whats_status_videos), true)
            ) {
                binding.saveButton.visibility = View.VISIBLE
            } else {
                binding.saveButton.visibility = View.GONE
            }
            // Sorted before either adapter receives the list, so both views show the comparator's
            // order.
            Collections.sort(mediaItems, AttachmentSizeComparator(this))

            // These three kinds get a plain vertical list, and every other kind gets the sticky
            // grid.
            if (mediaType!!.equals(getString(R.string.audio_messages), true) ||
                mediaType!!.equals(getString(R.string.audio_sent_messages), true) ||
                mediaType!!.equals(getString(R.string.voice_messages), true)
            ) {
                binding.categoryList.layoutManager = LinearLayoutManager(
                    this@WhatsSpecificCategoryActivity
                )
                // On a repeat call the existing list adapter is given the new list and redrawn
                // instead of being replaced.
                if (listAdapter == null) {
                    listAdapter =
                        CategoryChildAdapter(
                            mContext, mediaItems, type,
                            this@WhatsSpecificCategoryActivity, this@WhatsSpecificCategoryActivity
                        )
                    binding.categoryList.adapter = listAdapter
                } else {
                    listAdapter!!.items = mediaItems
                    listAdapter!!.notifyDataSetChanged()
                }
            } else {
                // The grid spans four columns.
                binding.categoryList.layoutManager = StickyHeaderGridLayoutManager(4)

                // With no items, no grid adapter is created or attached.
                if (mediaItems.isNotEmpty()) {
                    gridAdapter = StickyMediaAdapter(
                        mContext, mediaItems, type,
                        this@WhatsSpecificCategoryActivity, this@WhatsSpecificCategoryActivity,
                        { WhatsSpecificCategoryCallback(this@WhatsSpecificCategoryActivity).invoke() }
                    )
                    binding.categoryList.adapter = gridAdapter
                }
            }

        }
    }


    override fun setupViewModel() {
        // Observed with this activity as owner, so messages reach the dialog only while the
        // activity's lifecycle is active.
        messageLiveData.observe(this@WhatsSpecificCategoryActivity) {
            showCongratulationDialog(it)
        }


        binding.saveButton.setOnClickListener(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before init(), because setupListeners and setupViewModel read it and
        // a lateinit read before assignment throws UninitializedPropertyAccessException.
        binding= WhatsSpecificCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        messageLiveData.postValue("")
        init()
    }




    /**
     * @param position is Clicked position
     */
    override fun onCountChanged(position: Int) {


        // Shared fallback: hands the file to DeviceUtils.openFile and only prints an IOException,
        // leaving the screen as it was.
        val openFileExternally = { file: File ->
            try {
                DeviceUtils.openFile(mContext, file)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        val imageLink: ArrayList<String> = ArrayList()
        // via imageLink.add the item positon
        when {

            // The choice uses the tapped item's own category, not mediaType. For image kinds the
            // viewer gets a one-item list at index 0, and a false return falls back to opening the
            // file externally.
            mediaItems[position].category.equals(getString(R.string.images_messages), true) -> {
                imageLink.add(mediaItems[position].path)

                if (!DeviceUtils.openImageViewer(
                        mContext,
                        imageLink,
                        imageLink.indexOf(mediaItems[position].path)
                    )
                ) {
                    openFileExternally(File(mediaItems[position].path))
                }
            }

            mediaItems[position].category.equals(getString(R.string.whats_status_images), true) -> {
                imageLink.add(mediaItems[position].path)
                if (!DeviceUtils.openImageViewer(
                        mContext, imageLink,
                        imageLink.indexOf(mediaItems[position].path)
                    )
                ) {
                    openFileExternally(File(mediaItems[position].path))
                }
            }
            else -> {

                // Every non-image category is opened externally right away.
                openFileExternally(
                    File(mediaItems[position].path)
                )
            }
        }

    }

    fun updateSelectionUi() {
        // Recounted from scratch on each call, so it stays right after toggles, deletions and
        // saves.
        selectedSize = 0
        mediaItems.forEach {
            if (it.isSelected) {
                selectedSize = (it.price + selectedSize).toLong()
            }
        }

        // A nonzero total shows the action layout and puts the size in the delete label. Zero
        // hides the layout and drops the size from both labels.
        if (selectedSize != 0L) {
            binding.rootLayout.visibility = View.VISIBLE
            binding.cancelButton.text = getString(R.string.delete) + "(" + DeviceUtils.formatFileSizeOneDecimal(selectedSize) + ")"
            binding.titleText.text = "${getString(R.string.occupied)} " + DeviceUtils.formatFileSizeOneDecimal(selectedSize)
        } else {
            binding.rootLayout.visibility = View.GONE
            binding.cancelButton.text = getString(R.string.delete)
            binding.titleText.text = "${getString(R.string.occupied)}"
        }

        if (mediaType!!.equals(getString(R.string.audio_messages), true) ||
            mediaType!!.equals(getString(R.string.voice_messages), true)
        ) {
            checkListenerEnabled = false
            // Checked only when every item of this category is selected
            binding.selectCheckBox.isChecked =
                mediaItems.all { !it.category.equals(mediaType!!, true) || it.isSelected }
        }
        checkListenerEnabled = true

        if (mediaType!!.equals(getString(R.string.audio_messages), true)) {
            mediaType!!.equals(getString(R.string.voice_messages), true)
        }
    }

    /**
     * @property - Delete the selected files
     */
    fun deleteSelectedFiles(): Any {
        val list = ArrayList<AttachmentItem>()
        for (item in mediaItems) {
            // Only selected items whose file delete() returns true are counted and returned, so a
            // file that fails to delete stays in the list and stays selected.
            if (item.isSelected && File(item.path).delete()) {
                deletedSize = (item.price + deletedSize).toLong()
                list.add(item)
            }
        }
        if (list.isNotEmpty()) {
            // Example: three files selected and one delete fails, so deletedCount is 2 and
            // deletedSize sums the other two prices.
            deletedCount = list.size
        }
        // The result is the list of removed items; onDeleteFinished takes them out of mediaItems
        // on the main thread.
        return list
    }

    // Redraws the shown list: the list of audio and voice messages, the grid of the other kinds.
    private fun refreshShownList() {
        if (!mediaType!!.equals(getString(R.string.audio_messages), true) &&
            !mediaType!!.equals(getString(R.string.voice_messages), true)
        ) {
            gridAdapter?.refresh()
        } else {
            listAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Refresh the list and selection after deleting, then show the summary
     */
    fun onDeleteFinished(result: Any?) {
        (result as? List<*>)?.filterIsInstance<AttachmentItem>()?.let { mediaItems.removeAll(it) }
        refreshShownList()
        updateSelectionUi()
        // Count and size are copied now so the delayed summary shows this run's figures even if
        // another deletion resets the fields within the 1.5 seconds.
        val count = deletedCount
        val size = deletedSize
        // The no-argument Handler uses the current thread's looper, which is the main thread here
        // because the result arrives through AndroidSchedulers.mainThread().
        Handler().postDelayed({
            binding.progressBar.visibility = View.GONE
            showDeletedSummary(count, size)
        }, 1500)
        deleteDone = true
    }

    override fun onToggleChanged(section: Boolean, position: Int?) {
        // Any toggle from either adapter just recomputes the selection total and labels.
        updateSelectionUi()
    }

    override fun onBackPressed() {
        if (deleteDone && mediaItems.isEmpty()) {
            setResult(Activity.RESULT_OK)
            finish()
        } else
            super.onBackPressed()
    }
    fun showDeletedSummary(count: Int?, size: Long) {
        // Joins the removed count and the formatted size between fixed strings. The text is
        // posted, not shown, so the dialog opens through the observer.
        val message =
            getString(R.string.removed_files) + " " + count + " " + getString(R.string.file) + " " +
                    getString(R.string.delete_files) + " " + DeviceUtils.formatFileSizeOneDecimal(size)
        messageLiveData.postValue(message)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Acts only on the checkbox with id checkBx and only while checkListenerEnabled is true,
        // which keeps the state set in code by updateSelectionUi from selecting or clearing every
        // item.
        if (buttonView!!.id == R.id.checkBx && checkListenerEnabled) {
            binding.selectCheckBox.isChecked = isChecked
            // Select-all or clear-all covers every item in mediaItems, not just those shown for
            // the current category.
            mediaItems.forEach {
                it.isSelected = isChecked
            }
            listAdapter!!.notifyDataSetChanged()
            updateSelectionUi()
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.backImgBtn -> {
                onBackPressed()
            }

            R.id.cleanTxt -> {
                // Deletion asks for confirmation only when something is selected; otherwise a
                // toast is shown.
                if (mediaItems.any { it.isSelected }) {
                    val context = mContext
                    val message = getString(R.string.select_all_files)
                    val buttonClick = View.OnClickListener { }
                    val yesAction = View.OnClickListener {

                        // Counters are reset before the background run, because
                        // deleteSelectedFiles adds to deletedSize and sets deletedCount only when
                        // it removed something.
                        deletedCount = 0
                        deletedSize = 0

                        binding.progressBar.visibility = View.VISIBLE

                        // File deletion runs on the io scheduler and onDeleteFinished runs on the
                        // main thread. An error is only printed, so the progress bar stays
                        // visible.
                        addDisposable(
                            Observable.fromCallable {
                                /**
                                 * @property - deleted selected file
                                 */
                                deleteSelectedFiles()
                            }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ result: Any? ->
                                    onDeleteFinished(result)
                                }, { error: Throwable -> printError(error) })
                        )
                    }

                    val noAction = DismissOnClickListener(buttonClick)
                    val yesListener = DismissAndNotifyListener(yesAction)

                    if (context != null) {
                        AppUtils.showWithNegativeButton(
                            context,
                            R.string.no,
                            AppUtils.newDialogBuilder(context, message)
                                .setPositiveButton(context.getString(R.string.yes), yesListener),
                            noAction
                        )
                    }

                } else {
                    DeviceUtils.showToast(mContext, getString(R.string.no_selection))
                }
            }

            R.id.btnSave -> {
                if (mediaItems.isNotEmpty()) {
                    // data is the same list object as mediaItems, so deselecting here also changes
                    // what the adapters show.
                    val data = mediaItems
                    binding.progressBar.visibility = View.VISIBLE
                    addDisposable(
                        Observable.fromCallable<Boolean> {
                            // Copy the selected files into a public folder
                            val dir =
                                Environment.getExternalStoragePublicDirectory("Devkeeper/Whatsapp Status")
                            // Copies go into a fixed folder under the public external storage
                            // root, which is created first when missing.
                            if (!dir.exists()) {
                                dir.mkdirs()
                            }

                            for (i in data) {
                                if (i.isSelected) {
                                    // The target is named after the item, so two items with the
                                    // same name end up as one file, with the later copy written
                                    // over the earlier.
                                    val to = File(dir, i.name)
                                    Log.d(
                                        "WhatsSpecificCategoryAc",
                                        "saveAll: " + i.name
                                    )
                                    // Guava's Files.copy throws on an I/O failure, which stops the
                                    // loop. Items copied earlier stay deselected, the rest stay
                                    // selected, and the error branch below runs.
                                    Files.copy(File(i.path), to)
                                    i.isSelected = false
                                }
                            }
                            true
                        }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Runs even when nothing was selected, so "Files saved" can show
                                // although no file was copied.
                                binding.progressBar.visibility = View.GONE
                                refreshShownList()
                                updateSelectionUi()
                                updateSelectionUi()
                                messageLiveData.postValue("Files saved ")
                            },
                                { error: Throwable ->
                                    error.printStackTrace()
                                    // On failure the progress bar is hidden and the list is
                                    // redrawn to show which items are still selected, followed by
                                    // a toast.
                                    binding.progressBar.visibility = View.GONE
                                    refreshShownList()
                                    updateSelectionUi()
                                    DeviceUtils.showToast(mContext, "Files not saved")
                                })
                    )
                }
            }
        }
    }

    override fun onPrefsUpdated() {

    }

    override fun onKeyValueChanged(key: String, count: Int?) {

    }

    override fun loadData() {

    }

    override fun initDependencies() {

    }

    companion object {
        @JvmStatic
        fun refreshSelectionState(activity: WhatsSpecificCategoryActivity) {
            activity.updateSelectionUi()
        }

        @JvmStatic
        fun printError(error: Throwable) {
            error.printStackTrace()
        }

        @JvmStatic
        fun launch(activity: Activity, code: String) {
            val intent = Intent(activity, WhatsSpecificCategoryActivity::class.java)
            intent.putExtra(StoragePaths.typeKey, code)
            // Started for a result with request code 123, so the caller's onActivityResult sees
            // RESULT_OK only after a deletion emptied this category.
            activity.startActivityForResult(intent, 123)
        }
    }
}
