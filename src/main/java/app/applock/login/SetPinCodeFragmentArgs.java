/*
 * Navigation arguments for the PIN setup screen, holding a title and a password string. fromBundle
 * rebuilds them from a Bundle: a missing key falls back to a default ("Set Password" for the
 * title, a single space for the password). A key that is present but maps to null throws
 * IllegalArgumentException instead. The no-argument constructor produces the same values as
 * fromBundle on an empty Bundle.
 */
package app.applock.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class SetPinCodeFragmentArgs implements NavArgs {
    public final String password;
    public final String title;

    public static final SetPinCodeFragmentArgs fromBundle(Bundle bundle) {
        String title;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any value is read, so the Bundle's contents unparcel with
        // this app's classes.
        bundle.setClassLoader(SetPinCodeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
            if (title == null) {
                // A key that is present with a null value is rejected rather than replaced by the
                // default.
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.".toString());
            }
        } else {
            // For example, a Bundle holding only password "1234" yields the title "Set Password"
            // and the password "1234".
            title = "Set Password";
        }
        String password;
        if (bundle.containsKey("password")) {
            password = bundle.getString("password");
            if (password == null) {
                throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.".toString());
            }
        } else {
            // The default password is a single space, not an empty string.
            password = " ";
        }
        return new SetPinCodeFragmentArgs(title, password);
    }

    public SetPinCodeFragmentArgs() {
        this.title = "Set Password";
        this.password = " ";
    }

    @Override
    public String toString() {
        return "SetPinCodeFragmentArgs(title=" + this.title + ", password=" + this.password + ')';
    }

    @Override
    public int hashCode() {
        return (this.title.hashCode() * 31) + this.password.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetPinCodeFragmentArgs)) {
            return false;
        }
        SetPinCodeFragmentArgs setPinCodeFragmentArgs = (SetPinCodeFragmentArgs) obj;
        return Intrinsics.areEqual(this.title, setPinCodeFragmentArgs.title) && Intrinsics.areEqual(this.password, setPinCodeFragmentArgs.password);
    }

    /**
     * Both arguments must be non-null; checkNotNullParameter throws before any field is assigned.
     */
    public SetPinCodeFragmentArgs(String title, String password) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(password, "password");
        this.title = title;
        this.password = password;
    }
}
