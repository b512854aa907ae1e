/*
 * Shows an hours-and-minutes picker in a full-screen window with a transparent background and
 * reports the chosen span in seconds. onCreateView fills the label lists, sets up both pickers
 * with a default of 1 hr 10 min, and wires the two text views. Confirm adds the picks up and
 * passes the total to the listener before dismissing; cancel only dismisses. onStart resizes the
 * window once super.onStart has shown it.
 */
package app.ui.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.ui.binding.UsageLimitDialogBinding
import androidx.fragment.app.DialogFragment
import java.util.concurrent.TimeUnit

class DurationPickerDialogFragment : DialogFragment() {
    private var binding: UsageLimitDialogBinding? = null

    var listener: DurationCallback? = null

    /**
     * One label per picker value, so index i reads "i hr" or "i min" and the picker value doubles
     * as the label index.
     */
    private val hours = ArrayList<String>()
    private val minutes = ArrayList<String>()

    /**
     * These bounds drive both the picker ranges and the label loops, so the label counts (24 and
     * 60) match the ranges.
     */
    private var maxHours = 23
    private var maxMinutes = 59


    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only the title bar is removed; the inflated layout supplies all visible content.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = UsageLimitDialogBinding.inflate(LayoutInflater.from(requireContext()), container, false)

        for (i in 0..maxHours) {
            hours.add("${i} hr")
        }
        for (i in 0..maxMinutes) {
            minutes.add("${i} min")
        }

        binding?.apply {
            npHour.apply {
                minValue = 0
                maxValue = maxHours
                // The pickers open on 1 hr 10 min.
                value = 1
                displayedValues = hours.toTypedArray()
            }
            npMin.apply {
                minValue = 0
                maxValue = maxMinutes
                value = 10
                displayedValues = minutes.toTypedArray()
            }

            txtYes.setOnClickListener { view ->
                val selectedHours = npHour.value.toLong()
                val selectedMinutes = npMin.value.toLong()
                listener?.apply {
                    // Worked case: 1 hr and 10 min give 3600 + 600 = 4200 seconds.
                    val duration: Long = ((TimeUnit.HOURS.toSeconds(
                        selectedHours
                    ).plus(TimeUnit.MINUTES.toSeconds(selectedMinutes)
                    )))
                    onDurationSelected(duration)
                }
                // dismissAllowingStateLoss keeps a click that lands after the state is saved from
                // throwing IllegalStateException.
                dismissAllowingStateLoss()
            }
            txtNo.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        return binding!!.root
    }

    
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                // The window can be resized here because super.onStart has already shown it; the
                // transparent background lets only the layout's own shape show.
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
