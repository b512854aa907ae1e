/*
 * Lets the user ask for a password-reset mail after confirming their email. The submit button
 * calls the static onSubmitClicked, which compares the typed text with the stored account email.
 * On a match it launches a coroutine that sends the stored password and password type through
 * sendForgotPasswordMail. It then shows a toast on SUCCESS or an alert dialog otherwise.
 */
package landatro.device.manager.applock

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import landatro.device.manager.pro.R

import app.auth.api.ForgotPasswordApi
import app.applock.BaseForgotPasswordActivity
import app.ui.binding.ForgotPasswordBinding
import app.async.tasks.BaseActivity
import app.shared.core.common.showAlertDialog

import app.ui.data.LoadState

import kotlinx.coroutines.launch

class ForgotPasswordActivity : BaseForgotPasswordActivity() {
    lateinit var binding: ForgotPasswordBinding
    lateinit var userCaller: ForgotPasswordApi

    companion object {
        @JvmStatic
        private fun onSubmitClicked(activity: ForgotPasswordActivity, view: View) {
            // The comparison is exact and case-sensitive. If userData is null, the right side is
            // null and never equals the text, so the incorrect-email toast is shown.
            if (activity.binding.inputEmail.text
                    .toString() == activity.prefs.userData?.email
            ) {
                activity.lifecycleScope.launch {
                    val result = activity.userCaller.sendForgotPasswordMail(
                        activity.prefs.password, activity.prefs
                            .passwordType.toString()
                    )
                    // Dismissed once the call returns, before either outcome is shown.
                    activity.dismissWaitDialog()

                    if (result.state == LoadState.SUCCESS) {
                        activity.showToast(result.message ?: "")
                    } else {
                        // A null message is shown as an empty string.
                        activity.showAlertDialog(message = result.message ?: "")
                    }
                }
            } else {
                activity.showToast(
                    activity.getString(R.string.alert_incorrect_email_new)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned here, before init(), and setupViewModel reads it to attach the click
        // listener.
        binding = ForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun setupListeners() {
        setupToolbar(getString(R.string.forgot_password), object : BaseActivity.NavCallback {
            override fun onNavigate() {
                onBackPressed()
            }
        })
    }

    override fun setupViewModel() {
        binding.btnSubmit.setOnClickListener { view -> onSubmitClicked(this, view) }
    }

    override fun bindViews() {}
    override fun initDependencies() {}
    override fun loadData() {}

}
