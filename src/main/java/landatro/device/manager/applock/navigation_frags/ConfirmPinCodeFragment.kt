/*
 * Confirms a PIN typed on a PIN pad against the password navigation argument, and saves it as the
 * app lock when the user taps the confirm text. onCreateView inflates the binding, and bindViews
 * links the indicator dots to the pad. setUpViews wires the pad listener and the click handlers.
 * The listener only records the entered PIN and shows or hides forgotText, which works as the
 * confirm button; saving and navigation happen in onConfirmClick.
 */
package landatro.device.manager.applock.navigation_frags

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.applock.login.ConfirmPinCodeFragmentArgs
import app.ui.binding.PinLockBinding
import app.ui.BaseFragment
import app.util.InputUtils
import landatro.device.manager.activity.MainActivity
import landatro.device.manager.applock.CreatePasswordActivity
import landatro.device.manager.pro.R
import com.andrognito.pinlockview.IndicatorDots
import com.andrognito.pinlockview.PinLockListener

class ConfirmPinCodeFragment : BaseFragment() 
{
    /**
     * Set in onCreateView. Other methods use safe calls, while onBackClick and onCancelClick need
     * it non-null.
     */
    var binding: PinLockBinding? = null
    private val navArgs: ConfirmPinCodeFragmentArgs by navArgs()
    /**
     * Written by the pad listener: the last completed PIN, or an empty string after the pad is
     * cleared.
     */
    var enteredPin: String? = null
    fun getArgs(): ConfirmPinCodeFragmentArgs {
        return navArgs
    }

    override fun loadData() {}
    override fun setUpListeners() {}
    override fun bindViews(view: View) 
    {
        binding?.errorText?.text = getArgs().title
        // Attaching the dots lets them follow digits as they are typed. The type set next makes
        // them fill with animation.
        binding?.pinIndicator?.let { binding?.pinLockView?.attachIndicatorDots(it) }
        binding?.pinIndicator?.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION)
    }

    override fun setUpViews() 
    {
        // This handler is replaced by the onCancelClick one set at the end of this method, since a
        // view keeps a single click listener. Both navigate up.
        binding?.titleText?.setOnClickListener {
            onBackClick(it)
        }

        // forgotText serves as the confirm button. The listener below shows it only after a PIN is
        // completed.
        binding?.forgotText?.setOnClickListener {
        onConfirmClick(it)
    }

        binding?.pinLockView?.setPinLockListener(
        object : PinLockListener
        {
            override fun onPinChange(pinLength: Int, intermediatePin: String)
            {
                // Any edit hides the confirm button, so a PIN changed after matching must be
                // completed and matched again.
                binding?.forgotText?.visibility = View.GONE
            }

            override fun onComplete(pin: String)
            {
                enteredPin = pin
                // With a blank stored password the button is shown without a comparison, though
                // onConfirmClick then does nothing.
                if (InputUtils.isBlankText(navArgs.password)) {
                    binding?.forgotText?.visibility = View.VISIBLE
                } else {
                    if (enteredPin == navArgs.password)
                    {
                        binding?.forgotText?.visibility = View.VISIBLE
                    } else {
                        // A wrong PIN leaves the button hidden, because onPinChange already hid it
                        // during typing.
                        showToast("incorrect password")
                    }
                }
            }

            override fun onEmpty()
            {
                enteredPin = ""
                binding?.forgotText?.visibility = View.GONE
            }

        }
    )
        binding?.titleText?.setOnClickListener {
            onCancelClick(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_set_pin_code,
            container,
            false
        )
        // The title is set again in bindViews; setting it here shows it as soon as the view is
        // created.
        binding?.errorText?.text = getArgs().title
        return binding?.root
    }

    private fun onBackClick(view: View?) {
        Navigation.findNavController(binding!!.root).navigateUp()
    }

    private fun onConfirmClick(view: View?) {
        // Saving uses the navigation argument, not enteredPin. Lock type 1 and the password are
        // stored before navigating.
        if (InputUtils.isBlankText(navArgs.password)) {} else 
        {
            prefs.setLockType(1)
            prefs.setLockPassword(navArgs.password)
            val parent = activity
            if (parent is CreatePasswordActivity) {
                // A null isSetResult counts as false and opens MainActivity. When it is true, the
                // host's own intent comes back with RESULT_OK and the activity finishes.
                if (parent.isSetResult == true) {
                    parent.setResult(Activity.RESULT_OK, parent.intent)
                    parent.finish()
                } else {
                    MainActivity.start(context, 1)
                }
            } else {
                MainActivity.start(context, 1)
            }
        }
    }

    private fun onCancelClick(view: View?) {
        Navigation.findNavController(binding!!.root).navigateUp()
    }


}
