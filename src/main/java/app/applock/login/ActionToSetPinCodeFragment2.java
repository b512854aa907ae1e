/*
 * Navigation direction from setPinCodeFragment to setPinCodeFragment2, carrying a title and a
 * password string. getArguments writes them under the keys "title" and "password", the same keys
 * that SetPinCodeFragmentArgs.fromBundle reads. The defaults used here also match the defaults
 * that fromBundle uses when a key is absent.
 */
package app.applock.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import landatro.device.manager.pro.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToSetPinCodeFragment2 implements NavDirections {
    public final String password;
    public final String title;

    @Override
    public int getActionId() {
        return R.id.action_setPinCodeFragment_to_setPinCodeFragment2;
    }

    /**
     * The defaults are the title "Set Password" and a single-space password, the same values
     * SetPinCodeFragmentArgs falls back to when a key is missing.
     */
    public ActionToSetPinCodeFragment2() {
        this.title = "Set Password";
        this.password = " ";
    }

    @Override
    public String toString() {
        return "ActionSetPinCodeFragmentToSetPinCodeFragment2(title=" + this.title + ", password=" + this.password + ')';
    }

    @Override
    public int hashCode() {
        // Combines the title hash times 31 with the password hash, so swapping the title and
        // password values normally changes the result; integer overflow simply wraps.
        return (this.title.hashCode() * 31) + this.password.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToSetPinCodeFragment2)) {
            return false;
        }
        ActionToSetPinCodeFragment2 actionToSetPinCodeFragment2 = (ActionToSetPinCodeFragment2) obj;
        return Intrinsics.areEqual(this.title, actionToSetPinCodeFragment2.title) && Intrinsics.areEqual(this.password, actionToSetPinCodeFragment2.password);
    }

    /**
     * A null title or password throws before assignment, so getArguments never writes a null
     * string.
     */
    public ActionToSetPinCodeFragment2(String title, String password) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(password, "password");
        this.title = title;
        this.password = password;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("title", this.title);
        bundle.putString("password", this.password);
        return bundle;
    }
}
