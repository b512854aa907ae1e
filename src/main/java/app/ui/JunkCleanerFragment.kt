/*
 * Builds four feature rows (junk files, RAM booster, duplicate files, duplicate contacts) and
 * fills their subtitles from live data: RAM usage from ActivityManager, the junk total from the
 * JunkFinderScheduler stream, and the duplicate total summed from the Room duplicate-files table.
 * setUpListeners starts the flow through checkPermissionAndLoad, which measures RAM and then
 * either loads sizes at once or asks for storage permission through a bottom sheet and Dexter,
 * with StoragePermissionListener calling back onPermissionGranted. Each loaded value is stored in
 * a field, and updateItems rebuilds the whole row list from those fields. Row clicks are
 * dispatched by feature id to activities or to an in-place RAM boost dialog.
 */
package app.ui

import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import landatro.device.manager.activity.CorpsFileFinderActivity
import landatro.device.manager.activity.DuplicateFileActivity
import landatro.device.manager.activity.Duplicate_Type_Option_Activity
import landatro.device.manager.activity.JunkFilesActivity
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import landatro.device.manager.room.duplicate_files.DuplicateFilesDatabase

import com.karumi.dexter.Dexter

import app.ui.adapter.FeatureTileAdapter
import app.model.HeadingItem
import app.analytics.AnalyticsLogger
import app.cache.JunkFinderScheduler
import app.ui.sheet2.PermissionBottomSheet
import app.ui.binding.RecyclerContainerBinding
import app.util.ProgressBarAnimation
import app.device.util.DeviceUtils
import app.duplicate.model.DuplicateFile
import app.async.tasks.AppUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.inject.Inject

/**
 * Implements FeatureTileAdapter.FeatureListener so the adapter reports row clicks to
 * onFeatureClick with the row's id.
 */
class JunkCleanerFragment : JunkCleanerFragmentBase(), FeatureTileAdapter.FeatureListener {

    @Inject
    lateinit var myAnalytics: AnalyticsLogger

    @Inject
    lateinit var duplicateFilesDatabase: DuplicateFilesDatabase

    private var binding: RecyclerContainerBinding? = null
    private var adapter: FeatureTileAdapter? = null

    /**
     * Filled only when the RAM boost dialog opens.
     */
    var availMemory: Long = 0
    var totalMemory: Long = 0
    /**
     * Bytes divided by 1,000,000, so 4,000,000,000 bytes gives 4000.
     */
    var totalMemoryMb: Long = 0
    private val itemList = ArrayList<HeadingItem>()

    /**
     * Subtitle strings for the rows; they stay empty until a non-zero size arrives.
     */
    private var junkSize: String = ""
    private var duplicateSize: String = ""
    var ramUsage: String = ""
    var ramPercent: Int? = 0

    val refreshHandler = Handler()
    val boostHandler = Handler()
    val scanHandler = Handler()

    override fun bindViews(view: View) {}

    override fun loadData() {}


    override fun onFeatureHelp(featureId: Int) {

    }

    override fun setUpViews() {
    }

    /**
     * Data loading starts from this hook rather than loadData, which is empty.
     */
    override fun setUpListeners() {
        checkPermissionAndLoad()
    }

    private fun checkPermissionAndLoad() {

        // Fails fast when the MD5 digest is not available on the device
        try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("cannot initialize MD5 hash function", e)
        }

        // Builds the rows with whatever subtitles are already stored, so the list exists before
        // RAM is measured.
        updateItems()

        val mi = ActivityManager.MemoryInfo()
        val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(mi)
        // Example: 1.5 GB free of 4 GB gives 37.5, truncated to 37 below, so the row reads 63%
        // followed by the used string.
        val percentAvail =
            mi.availMem.toDouble() / mi.totalMem.toDouble() * 100.0

        val str = getString(R.string.used)
        ramUsage = "${100 - percentAvail.toInt()}% $str"

        // Rebuilds the rows so the RAM row picks up the new ramUsage.
        updateItems()

        // Both storage permissions must be held to read sizes directly; otherwise the bottom sheet
        // asks first.
        if (AppUtils.hasPermissions(
                context,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )) {
            loadSizes()
        } else {

            val permissionSheet: PermissionBottomSheet? = PermissionBottomSheet.newInstance("Storage permission is required to find junk files and duplicate files")
            permissionSheet?.setListener(object : PermissionBottomSheet.Listener {
                override fun onGranted() {
                    // Dexter makes the system request; StoragePermissionListener calls
                    // onPermissionGranted only when both permissions are granted.
                    Dexter.withActivity(activity)
                        .withPermissions(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                        )
                        .withListener(StoragePermissionListener(this@JunkCleanerFragment)).check()
                }

                // Denial leaves the junk and duplicate rows with their current text.
                override fun onPermanentlyDenied() {}

                override fun onNegativeAction() {}
            })

            permissionSheet?.showIfPermissionsMissing(context, childFragmentManager)
        }
    }

    fun onPermissionGranted() {
        // Called by StoragePermissionListener once all storage permissions are granted.
        loadSizes()
    }

    /**
     * Wires up both size sources; each result lands in its own field and calls updateItems, so the
     * two can arrive in either order.
     */
    private fun loadSizes() {
        // When junkSizes is null, no junk subscription is made and the junk row keeps its text.
        JunkFinderScheduler.junkSizes?.let {
            // The worker publishes from its IO thread; the row is updated on the main thread.
            addDisposable(it.observeOn(AndroidSchedulers.mainThread()).doOnError { t ->
                onJunkError(t)
            }.subscribe { oSize ->
                onJunkSizeLoaded(oSize as Double?)
            })
        }

        // A scan is enqueued only when none is already scheduled and the junk list is empty. This
        // way a pending scan is not queued twice.
        if (!JunkFinderScheduler.scheduled &&
            AppController.ensureInstance().scanMediaFiles.isEmpty()) {

            // start a junk scan right away
            JunkFinderScheduler.enqueueJunkScan(context)
        }

        // Reads every stored duplicate entry on an IO thread, adds up their sizes and delivers the
        // total on the main thread; errors go to ignoreError and leave the duplicate row
        // unchanged.
        val createSingle = duplicateFilesDatabase.duplicateFilesDao().allDuplicateFiles.map  {
            sumSizes(it)
        }.
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread())

        addDisposable(createSingle.subscribe(
            { oSize ->
                onDuplicateSizeLoaded(oSize as Double?)
            }, { t -> ignoreError(t) }))
    }

    private fun onJunkError(t: Throwable) {
        showToast("On Error")
    }

    /**
     * A null fileSize counts as zero, and an empty list gives 0.0.
     */
    private fun sumSizes(datas: List<DuplicateFile>): Double {
        var result = 0.0

        for (d in datas) {
            result += d.fileSize ?: 0.0
        }

        return result
    }

    private fun ignoreError(t: Throwable) {}

    private fun onDuplicateSizeLoaded(oSize: Double?) {
        // A zero total clears the text; any other total is halved before formatting, so 6,000,000
        // becomes 3,000,000 bytes shown with one decimal.
        duplicateSize =
            if (oSize == 0.0) "" else DeviceUtils.formatFileSizeOneDecimal((oSize!! / 2).toLong())
        updateItems()
    }

    private fun onJunkSizeLoaded(oSize: Double?) {
        // Same handling as duplicates but without halving; the Double is truncated to whole bytes.
        junkSize = if (oSize == 0.0) "" else DeviceUtils.formatFileSizeOneDecimal(oSize!!.toLong())
        updateItems()
    }

    /**
     * Sets the label to the final value at once, while the bar animates from 0 to n over one
     * second.
     */
    fun animateProgress(n: Int, progressBar: ProgressBar, textView: TextView) {
        textView.text = "$n%"
        val animator = ObjectAnimator.ofInt(progressBar, "progress", 0, n)
        animator.setDuration(1000)
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * Clears and refills the same itemList on every call, so row order and ids stay fixed at 0, 1,
     * 2 and 28; the adapter is created on the first call and later calls only pass it the list
     * through setItems.
     */
    fun updateItems() {
        itemList.clear()

        itemList.add(HeadingItem(0, R.drawable.junk_files, getString(R.string.junk_files), junkSize))
        itemList.add(HeadingItem(1, R.drawable.ram_booster, getString(R.string.ram_booster), ramUsage))
        itemList.add(HeadingItem(2, R.drawable.dupiicate_files, getString(R.string.duplicate_files), duplicateSize))
        itemList.add(HeadingItem(28, R.drawable.contact_dupli, getString(R.string.duplicate_contact), getString(R.string.duplicate_contact_desc)))

        if (adapter == null) {
            adapter = FeatureTileAdapter(itemList, this)
            binding?.recyclerView?.setAdapter(adapter)
        } else {
            adapter?.setItems(itemList)
        }
    }

    /**
     * Handles the ids built in updateItems plus 43; any other id does nothing.
     */
    override fun onFeatureClick(featureId: Int) {
        when (featureId) {
            0 -> {
                myAnalytics.logFeatureUsed("Junk Files")
                val ctx = this@JunkCleanerFragment.context
                if (ctx != null) {
                    val intent = Intent(ctx, JunkFilesActivity::class.java)
                    ctx.startActivity(intent)
                }
            }

            1 -> {
                myAnalytics.logFeatureUsed("Ram Booster")

                val ctx = this@JunkCleanerFragment.context
                ctx?.let {
                    // The dialog shows current RAM figures and then runs the booster, with
                    // RamBoostRunner given the views and the dialog as the scan listener.
                    val dialog = Dialog(it, R.style.Dialog_2)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_boost_ram)
                    val window = dialog.window!!
                    // MATCH_PARENT for width and height, so the dialog fills the window.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    dialog.setCanceledOnTouchOutside(false)

                    val totalTxt = dialog.findViewById<View>(R.id.totalTxt) as TextView
                    val freeTxt = dialog.findViewById<View>(R.id.freeTxt) as TextView
                    val usedTxt = dialog.findViewById<View>(R.id.usedTxt) as TextView
                    val perTxt = dialog.findViewById<View>(R.id.perTxt) as TextView
                    val freedMemoryTxt = dialog.findViewById<View>(R.id.freedMemoryTxt) as TextView
                    val pgBar = dialog.findViewById<View>(R.id.pg) as ProgressBar
                    val boosterBar = dialog.findViewById<View>(R.id.boosterProgress) as ProgressBar
                    val pgBoostRel = dialog.findViewById<View>(R.id.pgBoostRel) as RelativeLayout
                    val progressRel = dialog.findViewById<View>(R.id.progressRel) as RelativeLayout

                    val mi = ActivityManager.MemoryInfo()
                    val activityManager =
                        ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    activityManager.getMemoryInfo(mi)

                    availMemory  = mi.availMem
                    totalMemory = mi.totalMem
                    totalMemoryMb = totalMemory / 1000000

                    // Truncated the same way as ramUsage: 1 GB free of 4 GB gives 100 - 25 = 75.
                    val percent = 100 - ((availMemory.toDouble() / totalMemory.toDouble()) * 100).toInt()
                    usedTxt.text = DeviceUtils.formatFileSizeOneDecimal(totalMemory - availMemory)
                    freeTxt.text = DeviceUtils.formatFileSizeOneDecimal(mi.availMem)
                    totalTxt.text = DeviceUtils.formatFileSizeOneDecimal(mi.totalMem)
                    animateProgress(percent, pgBar, perTxt)
                    // pgBoostRel is shown and progressRel hidden when the dialog opens; both are
                    // also passed to RamBoostRunner.
                    pgBoostRel.visibility = View.VISIBLE
                    progressRel.visibility = View.GONE

                    val animation = ProgressBarAnimation(boosterBar, 0.0f, 100.0f)
                    animation.duration = 1000
                    // A repeat count of -1 restarts the fill animation without end.
                    animation.repeatCount = -1

                    boosterBar.startAnimation(animation)

                    val booster = com.ram.speed.booster.RAMBooster(context)
                    booster.startScan(true)

                    booster.setScanListener(RamBoostRunner(
                        this@JunkCleanerFragment,
                        freedMemoryTxt,
                        freeTxt,
                        usedTxt,
                        pgBoostRel,
                        progressRel,
                        pgBar,
                        perTxt,
                        dialog
                    ))

                    booster.setDebug(true)
                    dialog.show()
                }
            }

            2 -> {
                myAnalytics.logFeatureUsed("Duplicate Files")

                val ctx = this@JunkCleanerFragment.context
                if (ctx != null) {
                    val intent = Intent(ctx, DuplicateFileActivity::class.java)
                    ctx.startActivity(intent)
                }
            }

            // Unlike the other launch branches, this one logs no analytics event.
            43 -> {
                val wContext = this@JunkCleanerFragment.context

                val intent = Intent(context, CorpsFileFinderActivity::class.java)
                wContext?.startActivity(intent)
            }

            28 -> {
                val wContext = this@JunkCleanerFragment.context
                Duplicate_Type_Option_Activity.start(wContext)

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result with this request code reruns the full check, including RAM usage and
        // permission.
        if (requestCode == 55) {
            checkPermissionAndLoad()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_cleaner,
            container, false
        )
        // binding has to be set here, before updateItems first runs, for the adapter to be
        // attached to the RecyclerView.
        return binding!!.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 13) {
            // Only the first result is checked; if it is granted, checkPermissionAndLoad runs
            // again.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermissionAndLoad()
            }
        }
    }
}
