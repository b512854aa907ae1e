/*
 * Confirms a lock pattern the user draws against the password passed in as a navigation argument,
 * and on a match saves it as the app lock. onCreateView inflates the binding that the other
 * methods reach through safe calls, so bindViews and setUpViews have no effect before it runs. The
 * listener set in setUpViews turns each finished pattern into a string and checks its length
 * before comparing it. On a match it either returns a result to CreatePasswordActivity or opens
 * MainActivity.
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
import app.applock.login.ConfirmPatternFragmentArgs
import app.applock.login.InjectableConfirmPatternFragment
import app.ui.binding.PatternLockBinding
import com.andrognito.patternlockview.utils.PatternLockUtils
import app.util.InputUtils
import landatro.device.manager.activity.MainActivity
import landatro.device.manager.applock.CreatePasswordActivity
import landatro.device.manager.pro.R
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener

class ConfirmPatternFragment : InjectableConfirmPatternFragment() 
{
    /**
     * Null until onCreateView inflates the layout. Other methods read it with safe calls, except
     * onBackClick, which needs it set.
     */
    var binding: PatternLockBinding? = null
    private val navArgs: ConfirmPatternFragmentArgs by navArgs()
    fun getArgs(): ConfirmPatternFragmentArgs {
        return navArgs
    }

    override fun loadData() {}
    override fun setUpListeners() {}
    override fun bindViews(view: View) 
    {
        // Shows the title argument in the status text. Nothing changes if the binding is not
        // inflated yet.
        binding?.statusText?.text = getArgs().title
    }

    override fun setUpViews() 
    {
        binding?.patternLockView?.addPatternLockListener(
            object : PatternLockViewListener {
                override fun onStarted() {
                }

                override fun onComplete(pattern: List<PatternLockView.Dot>) 
                {
                    val passcode =
                        PatternLockUtils.patternToString(binding?.patternLockView, pattern)  //get New Passcode from PatternLockView
                    // Patterns whose string form has fewer than 4 characters get the
                    // minimum_pattern message. For example, a 3-character string never reaches the
                    // comparison.
                    if (passcode.length >= 4) 
                    {
                        // With no password to confirm against, the drawing is only cleared, and
                        // nothing is saved or shown.
                        if (InputUtils.isBlankText(navArgs.password))
                        {
                            binding?.patternLockView?.clearPattern()
                        }
                        else 
                        {
                            if (navArgs.password == passcode)
                            {
                                showToast("Success")
                                // Lock type 2 is stored before the password. The PIN confirmation
                                // stores type 1 through the same prefs calls.
                                prefs.setLockType(2)
                                prefs.setLockPassword(navArgs.password)
                                binding?.patternLockView?.clearPattern()
                                val parent = activity
                                if (parent is CreatePasswordActivity)
                                {
                                    // isSetResult is compared with true, so a null value takes the
                                    // same path as false and opens MainActivity.
                                    if (parent.isSetResult == true)
                                    {
                                        // The original intent is returned as the result data.
                                        parent.setResult(Activity.RESULT_OK, parent.intent)
                                        parent.finish()
                                    }
                                    else MainActivity.start(context, 1)
                                } else {
                                    // Any other host activity leads to MainActivity.start with
                                    // argument 1.
                                    MainActivity.start(context, 1)
                                }
                            }
                            else { //if password not matched
                                // Clearing lets the user redraw at once. Nothing is saved on a
                                // mismatch.
                                binding?.patternLockView?.clearPattern()
                                showToast("Pattern not match")
                            }
                        }
                    }
                    else showToast(getString(R.string.minimum_pattern))
                }

                override fun onCleared() {
                }

                override fun onProgress(progressPattern: List<PatternLockView.Dot>)
                {
                }
            }
        )
        // Tapping the title navigates up to the previous destination.
        binding?.titleText?.setOnClickListener {
            onBackClick(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_set_pattern,
            container,
            false
        )
        return binding?.root
    }

    private fun onBackClick(view: View?) {
        // Finds the NavController from the inflated root, so binding must already be set.
        Navigation.findNavController(binding!!.root).navigateUp()
    }

}
