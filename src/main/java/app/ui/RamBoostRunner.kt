/*
 * Takes the end of a RAM scan and shows its results on a JunkCleanerFragment's views in three
 * timed steps. At 2000 ms it writes the freed, free and used memory and the used percentage. At
 * 5000 ms it switches to the progress layout and animates it, and at 7000 ms it dismisses the
 * dialog. Each step runs on its own fragment handler. The first step stores availMemory and
 * ramPercent on the fragment, which the second step and the next scan read.
 */
package app.ui

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import landatro.device.manager.pro.R
import app.device.util.DeviceUtils
import com.ram.speed.booster.interfaces.ScanListener
import com.ram.speed.booster.utils.ProcessInfo

class RamBoostRunner(val fragment: JunkCleanerFragment, val freedMemoryText: TextView, val freeText: TextView, val usedText: TextView, val pgBoostRel: RelativeLayout, val progressRel: RelativeLayout, val progressBar: ProgressBar, val percentText: TextView, val alertDialog: Dialog): ScanListener {
    companion object {
        /**
         * freedMemory arrives already scaled, while freeMemory and usedMemory are counts
         * multiplied by 1000*1000 before formatting.
         */
        private fun updateMemoryInfo(fragment: JunkCleanerFragment, freedMemoryTxt: TextView, freedMemory:Long, freeTxt: TextView, freeMemory: Long, usedTxt: TextView, usedMemory: Long) {
            val memoryInfo = ActivityManager.MemoryInfo()
            // The fragment must still be attached: a null context makes this cast throw, as does
            // the non-null assertion at the end.
            val activityManager = fragment.context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(memoryInfo)
            freedMemoryTxt.text = fragment.getString(R.string.freed_up)+" "+DeviceUtils.formatFileSizeOneDecimal(freedMemory)
            freeTxt.text = DeviceUtils.formatFileSizeOneDecimal(freeMemory * 1000*1000)
            usedTxt.text = DeviceUtils.formatFileSizeOneDecimal((usedMemory - freeMemory) * 1000*1000)

            // Stored in the scaled unit so the next onFinished can subtract the new count from it.
            fragment.availMemory = freeMemory * 1000*1000
            // From N on, the used amount and the percentage are based on the fragment's own total
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Log.i("used_memory ", "" + (fragment.totalMemoryMb - freeMemory) * 1000*1000)
                usedTxt.text = DeviceUtils.formatFileSizeOneDecimal((fragment.totalMemoryMb - freeMemory) * 1000*1000)
                // Example: totalMemoryMb 4000 and freeMemory 1000 give 25% free, so ramPercent is
                // 75. The Int cast truncates, so 1000 of 3000 gives 33 and then 67.
                fragment.ramPercent = 100 - ((freeMemory / fragment.totalMemoryMb.toDouble()) * 100).toInt()
            } else {
                usedTxt.text = DeviceUtils.formatFileSizeOneDecimal(memoryInfo.totalMem - freeMemory * 1000*1000)
                // Below N the denominator is usedMemory, which onFinished fills with numRCApps.
                fragment.ramPercent = 100 - ((freeMemory / usedMemory.toDouble()) * 100).toInt()
            }
            fragment.ramUsage = fragment.ramPercent.toString() + "% " + fragment.getString(R.string.used)
            fragment.updateItems()
            DeviceUtils.fadeInView(fragment.context!!,freedMemoryTxt,View.VISIBLE)
        }
        private fun showProgress(pgBoostRel: RelativeLayout, progressRel: RelativeLayout, freedMemoryTxt: TextView, fragment: JunkCleanerFragment, pg: ProgressBar, perTxt: TextView) {
            pgBoostRel.visibility = View.GONE
            progressRel.visibility = View.VISIBLE
            // The freed text is cleared and faded out only if an earlier step left it visible.
            if (freedMemoryTxt.visibility == View.VISIBLE){
                freedMemoryTxt.text = ""
                val context = fragment.context
                if (context!= null) {
                    DeviceUtils.fadeOutView(context, freedMemoryTxt, View.INVISIBLE)
                }
            }
            // A null ramPercent animates to 0.
            fragment.animateProgress(fragment.ramPercent ?: 0, pg, perTxt)
        }
        private fun dismissDialog(alertDialog: Dialog) {
            alertDialog.dismiss()
        }
    }

    override fun onStarted() {
        Log.i("Ram_Booster ", "onStart")
    }
    override fun onFinished(memoryRCM: Long, numRCApps: Long, appsToClean: List<ProcessInfo>) {
        val totalMemory = fragment.totalMemory
        val appSizes = appsToClean.size
        Log.i("Ram_Booster ", "onUpdate: totalMemory : $totalMemory && Last Apps : $appSizes")
        // Example: availMemory 1,500,000,000 and memoryRCM 1,200 give 1,200,000,000 and a result
        // of 300,000,000. The abs keeps the result positive when the new free amount is larger.
        val total = Math.abs(fragment.availMemory - 1000 * 1000 * memoryRCM)
        // The delays rise from 2000 to 5000 to 7000 ms, so the text update, the progress view and
        // the dialog dismissal happen in that order.
        fragment.boostHandler.postDelayed({
            updateMemoryInfo(fragment, freedMemoryText, total, freeText, memoryRCM, usedText, numRCApps)
        },2000)
        fragment.refreshHandler.postDelayed({
            showProgress(pgBoostRel,progressRel,freedMemoryText,fragment,progressBar,percentText)
        },5000)
        fragment.scanHandler.postDelayed({
            dismissDialog(alertDialog)
        },7000)
    }
}
