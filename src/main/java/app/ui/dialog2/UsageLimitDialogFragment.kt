/*
 * Edits a usage limit for one package in a full-screen dialog with a white background. newInstance
 * puts the package name and the current limit, in milliseconds, into the arguments and sets the
 * listener on the instance. onCreateView loads the app icon, splits the limit into hours and
 * minutes to preselect the pickers, and wires three text views to the companion handlers:
 * valueText confirms, titleText cancels and unitText resets. Each handler reports to the listener
 * if one is set, then dismisses.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.async.tasks.AppUtils
import app.ui.binding.DialogUsageLimitBinding
import landatro.device.manager.pro.R
import java.util.concurrent.TimeUnit

class UsageLimitDialogFragment : DialogFragment() {
    private var binding: DialogUsageLimitBinding? = null

    /**
     * Set only through newInstance; it is not stored in the arguments bundle.
     */
    private var listener: DurationListener? = null
    /**
     * Read lazily from the arguments, so the value is first taken when onCreateView uses it for
     * the icon lookup.
     */
    private val pkg by lazy {
        arguments?.getString(packageNameKey()) ?: ""
    }
    private val time by lazy {
        // Typed Any because the fallback is a String; onCreateView passes it through
        // AppUtils.anyToLong before using it.
        arguments?.getLong("Time") ?: ""
    }

    private val hours = ArrayList<String>()
    private val minutes = ArrayList<String>()

    private var maxHours = 23
    private var maxMinutes = 59

    companion object {

        fun packageNameKey(): String {
            return "packageName"
        }

        /**
         * time is the current limit in milliseconds, which onCreateView splits into hours and
         * minutes.
         */
        fun newInstance(pkg: String,listener:DurationListener,time:Long): UsageLimitDialogFragment {
            val bundle = Bundle()
            bundle.putString(packageNameKey(), pkg)
            bundle.putLong("Time",time)
            val frag = UsageLimitDialogFragment().apply {
                setArguments(bundle)
            }
            return frag.apply {
                this.listener = listener
            }

        }

        fun onConfirmClick(
            binding: DialogUsageLimitBinding,
            dialogFragment: UsageLimitDialogFragment,
            view: View
        ) {
            val selectedHours = binding.hourPicker.value.toLong()
            val selectedMinutes = binding.minutePicker.value.toLong()
            dialogFragment.listener?.apply {
                // Worked case: 2 hr 30 min give 7,200,000 + 1,800,000 = 9,000,000 ms.
                val duration: Long = ((TimeUnit.HOURS.toMillis(
                    selectedHours
                ).plus(TimeUnit.MINUTES.toMillis(selectedMinutes)
                    )))
                onDurationSelected(duration)
            }
            dialogFragment.dismissAllowingStateLoss()
        }

        fun onCancelClick(
            dialogFragment: UsageLimitDialogFragment,
            view: View
        ) {

            dialogFragment.dismissAllowingStateLoss()
        }

        fun onResetClick(
            dialogFragment: UsageLimitDialogFragment,
            view: View
        ) {
            // Resetting reports a duration of 0 to the listener, then closes the dialog.
            dialogFragment.listener?.onDurationSelected(0)
            dialogFragment.dismissAllowingStateLoss()
        }
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only the title bar is removed; the binding's layout is the whole content.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }



    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogUsageLimitBinding.inflate(LayoutInflater.from(requireContext()), container, false)

        binding?.apply {

            avatarImage?.apply {

                val data = this@UsageLimitDialogFragment.context?.let {
                    val appIcon = try {
                        // getApplicationIcon throws NameNotFoundException for a package that is
                        // not installed, and the ic_not_found drawable is used in that case.
                        it.packageManager?.getApplicationIcon(pkg)
                    }catch (e : PackageManager.NameNotFoundException){
                        e.printStackTrace()
                        ContextCompat.getDrawable(it, R.drawable.ic_not_found)
                    }

                    appIcon
                }

                // data is null when the fragment has no context, and AppUtils.loadImage receives
                // it as it is.
                AppUtils.loadImage(
                    this,
                    data
                )
            }

            val time = AppUtils.anyToLong(time)

            val map = HashMap<String, Any>().apply {
                // the stored limit is in milliseconds; split it into hours and minutes
                val totalMinutes: Long = time / 60000
                // Worked case: 150 minutes put hour 2 and min 30; 45 minutes put only min 45, with
                // no hour entry.
                val convertTime = { time: Long ->
                    if (time > 59) {
                        put("hour", AppUtils.anyToInt(time / 60))
                        put("min", AppUtils.anyToInt((time % 60).toInt()))
                    } else {
                        (put("min", AppUtils.anyToInt(time)))
                    }
                }

                convertTime(totalMinutes)
                Log.d("UsageLimitDialog", "onCreateView: ${get("hour")}   ${get("min")}")


            }

            for (i in 0..maxHours) {
                hours.add("${i} hr")
            }
            for (i in 0..maxMinutes) {
                minutes.add("${i} min")
            }


            hourPicker.apply {
                minValue = 0
                maxValue = maxHours
                // When the limit is under an hour, map["hour"] is null and that null is what
                // AppUtils.anyToInt receives.
                value = AppUtils.anyToInt( map["hour"])
                displayedValues = hours.toTypedArray()
            }
            minutePicker.apply {
                minValue = 0
                maxValue = maxMinutes
                value = AppUtils.anyToInt( map["min"])
                displayedValues = minutes.toTypedArray()
            }
            // valueText acts as the confirm control; the picker values are read when it is
            // clicked, not when the dialog opens.
            valueText.setOnClickListener { view ->
                onConfirmClick(
                    this,
                    this@UsageLimitDialogFragment,
                    view
                )
            }
            // titleText acts as cancel: it dismisses without calling the listener.
            titleText.setOnClickListener {
                onCancelClick(this@UsageLimitDialogFragment, it)
            }

            // unitText acts as reset and reports 0 through the listener.
            unitText.setOnClickListener {
                onResetClick(this@UsageLimitDialogFragment, it)
            }


        }
        return binding!!.root
    }

    
    /**
     * This runs after super.onStart has shown the dialog. The window fills the screen with a
     * white background, so the pickers read clearly over any screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.WHITE))
            }
        }
    }
}
