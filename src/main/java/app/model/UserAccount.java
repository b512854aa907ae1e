/*
 * JSON shape of a user account for Gson. Each field maps to the snake_case key in its
 * SerializedName, and Expose marks it for Gson setups that skip unexposed fields. Every value,
 * counts and expiry included, is text and starts empty.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserAccount {
    @Expose
    @SerializedName("email")
    public String email = "";
    @Expose
    @SerializedName("first_name")
    public String firstName = "";
    @Expose
    @SerializedName("unique_id")
    public String uniqueId = "";
    @Expose
    @SerializedName("referral_id")
    public String referralId = "";
    @Expose
    @SerializedName("referral_count")
    public String referralCount = "";
    @Expose
    @SerializedName("subscription_expired_on")
    public String subscriptionExpiredOn = "";
}
