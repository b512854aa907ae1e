/*
 * Navigation arguments for the user info screen: an int type and a password string. fromBundle
 * uses 0 and a single space as the defaults when a key is missing. A password key that is present
 * but maps to null throws IllegalArgumentException. The type is a primitive int, so it has no null
 * case.
 */
package app.applock.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoFragmentArgs implements NavArgs {
    public final String password;
    public final int type;

    public static final UserInfoFragmentArgs fromBundle(Bundle bundle) {
        int type;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before reading, so the Bundle's contents unparcel with this app's
        // classes.
        bundle.setClassLoader(UserInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("type")) {
            type = bundle.getInt("type");
        } else {
            type = 0;
        }
        String password;
        if (bundle.containsKey("password")) {
            password = bundle.getString("password");
            if (password == null) {
                throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.".toString());
            }
        } else {
            // The default password is a single space; the no-argument constructor uses the same
            // defaults.
            password = " ";
        }
        return new UserInfoFragmentArgs(type, password);
    }

    public UserInfoFragmentArgs() {
        this.type = 0;
        this.password = " ";
    }

    @Override
    public String toString() {
        return "UserInfoFragmentArgs(type=" + this.type + ", password=" + this.password + ')';
    }

    @Override
    public int hashCode() {
        // For example, type 2 with password " " gives 2 * 31 + 32 = 94, since a one-space string
        // hashes to 32.
        return (this.type * 31) + this.password.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfoFragmentArgs)) {
            return false;
        }
        UserInfoFragmentArgs userInfoFragmentArgs = (UserInfoFragmentArgs) obj;
        return this.type == userInfoFragmentArgs.type && Intrinsics.areEqual(this.password, userInfoFragmentArgs.password);
    }

    /**
     * Only the password is checked for null; any int is accepted as the type, including negative
     * values.
     */
    public UserInfoFragmentArgs(int type, String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        this.type = type;
        this.password = password;
    }
}
