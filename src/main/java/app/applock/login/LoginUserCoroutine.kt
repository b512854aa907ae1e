/*
 * Runs one login request and reports its progress through the view model's loginResults. It posts
 * a loading state, then builds a body map from the name, email, stored referral code, temporary
 * token and purchase id. It builds a header map from the referral code and the device token.
 * Finally it sends both to the repository's fetch and posts the returned resource.
 */
package app.applock.login

import android.util.ArrayMap
import app.util.Event
import app.util.InputUtils
import app.device.util.DeviceUtils
import landatro.device.manager.application.AppController
import landatro.device.manager.applock.navigation_frags.LoginViewModel
import landatro.device.manager.callers.model.LoginData
import app.ui.data.LoadState
import app.ui.data.Resource

suspend fun loginUserCoroutine(
    viewModel: LoginViewModel,
    name: String,
    email: String,
    purchaseId: String
) {
    // Posted before any request work, so observers show loading before the result arrives.
    viewModel.loginResults.postValue(Event(Resource(LoadState.LOADING, null, null)))

    val userCaller = viewModel.repository

    val hashAppCreate = ArrayMap<String, String>()
    hashAppCreate["name"] = name
    hashAppCreate["email"] = email


    val hashAppHeader = ArrayMap<String, String>()
    val referralData = userCaller.prefs.referralData
    if (referralData != null) {
        // The referral code goes into both the headers and the body, and only when it is not
        // blank.
        if (!InputUtils.isBlankText(referralData.referralCode)) {
            hashAppHeader["referral_code"] = referralData.referralCode
            hashAppCreate["referral_code"] = referralData.referralCode
        }
    }

    // A missing key falls back to "", which the blank check below treats as no temporary user.
    val tempLoginToken: String =
        userCaller.prefs.preferences.getString("TEMP_LOGIN_TOKEN", "") ?: ""

    if (!InputUtils.isBlankText(tempLoginToken)) {
        hashAppCreate["temp_user_id"] = tempLoginToken
    }

    // Fails fast when the billing helper has not been initialised yet
    AppController.getInstance().playBillingHelper
    // Set to "Y" on every call, whether or not a purchase id is given.
    hashAppCreate["is_paid_user"] = "Y"

    if (!InputUtils.isBlankText(purchaseId))
    {
        hashAppCreate["purchase_id"] = purchaseId
    }

    hashAppHeader["device_token"]= DeviceUtils.getDeviceToken(AppController.getInstance())

    val keyUrl = app.backend.BackendUrl.of("https://api.example/service/service/api/auth/login")

    // No exception is caught here, so if fetch throws, the failure propagates to the caller and
    // only the loading state is ever posted.
    val result = userCaller.fetch(keyUrl, hashAppCreate, LoginData::class.java, headers = hashAppHeader)
    viewModel.loginResults.postValue(Event(result))
}
