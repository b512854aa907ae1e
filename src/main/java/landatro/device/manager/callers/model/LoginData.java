/*
 * Carries a login reply that Gson maps from the logintoken and user keys. Both fields start
 * non-null, as an empty token and a blank UserAccount, and the setters reject null, so readers
 * never get null from this object.
 */
package landatro.device.manager.callers.model;

import com.google.gson.annotations.SerializedName;

import app.model.UserAccount;

import kotlin.jvm.internal.Intrinsics;

public final class LoginData {

    @SerializedName("logintoken")
    public String loginToken = "";

    @SerializedName("user")
    public UserAccount user = new UserAccount();

    public final String getLoginToken() {
        return this.loginToken;
    }

    public final UserAccount getUser() {
        return this.user;
    }

    public final void setLoginToken(String loginToken) {
        Intrinsics.checkNotNullParameter(loginToken, "<set-?>");
        this.loginToken = loginToken;
    }

    public final void setUser(UserAccount userAccount) {
        Intrinsics.checkNotNullParameter(userAccount, "<set-?>");
        this.user = userAccount;
    }
}
