/*
 * Navigation direction for the set_pattern_pass action, carrying a title and a password string.
 * getArguments packs both into a Bundle under the keys "title" and "password" for the destination
 * to read. Both fields are final, and equals and hashCode compare both of them.
 */
package app.applock.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import landatro.device.manager.pro.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSetPatternPass implements NavDirections {
    public final String password;
    public final String title;

    @Override
    public int getActionId() {
        return R.id.set_pattern_pass;
    }

    /**
     * The defaults are the title "Set Pattern" and a password of a single space, not an empty
     * string.
     */
    public ActionSetPatternPass() {
        this.title = "Set Pattern";
        this.password = " ";
    }

    @Override
    public String toString() {
        return "SetPatternPass(title=" + this.title + ", password=" + this.password + ')';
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
        if (!(obj instanceof ActionSetPatternPass)) {
            return false;
        }
        ActionSetPatternPass actionSetPatternPass = (ActionSetPatternPass) obj;
        return Intrinsics.areEqual(this.title, actionSetPatternPass.title) && Intrinsics.areEqual(this.password, actionSetPatternPass.password);
    }

    /**
     * Both arguments must be non-null; a null one makes checkNotNullParameter throw before any
     * field is assigned.
     */
    public ActionSetPatternPass(String title, String password) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(password, "password");
        this.title = title;
        this.password = password;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so changes to a returned Bundle never reach this
        // object's fields.
        Bundle bundle = new Bundle();
        bundle.putString("title", this.title);
        bundle.putString("password", this.password);
        return bundle;
    }
}
