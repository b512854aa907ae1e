/*
 * Gson request body whose only field is referral_code; the constructor's extra argument is not
 * stored, so the serialized JSON holds that single key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralRequest {


    @Expose
    @SerializedName("referral_code")
    public String referralCode = "";

    public ReferralRequest(String referralCode, long extra) {
        Intrinsics.checkNotNullParameter(referralCode, "referralCode");
        this.referralCode = referralCode;
    }
}
