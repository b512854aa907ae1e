/*
 * Holds title and password arguments, defaulting to "Set Pattern" and a single space. fromBundle
 * reads the keys "title" and "password", the same keys that SetPatternToSetPattern2Directions
 * writes in getArguments, so a bundle from those directions is read back with both values as
 * written. Equality compares both strings by value, and the hash combines them as title * 31 +
 * password.
 */
package app.applock.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class SetPatternFragmentArgs implements NavArgs {
    public final String title;
    public final String password;

    public SetPatternFragmentArgs() {
        this.title = "Set Pattern";
        this.password = " ";
    }

    public SetPatternFragmentArgs(String title, String password) {
        this.title = title;
        this.password = password;
    }

    public static final SetPatternFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(SetPatternFragmentArgs.class.getClassLoader());
        String title;
        // An absent key falls back to the default; a key that is present but maps to null throws
        // IllegalArgumentException.
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException(
                        "Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            title = "Set Pattern";
        }
        String password;
        // Example: a bundle with title "T" and no password gives title "T" and password " ".
        if (bundle.containsKey("password")) {
            password = bundle.getString("password");
            if (password == null) {
                throw new IllegalArgumentException(
                        "Argument \"password\" is marked as non-null but was passed a null value.");
            }
        } else {
            password = " ";
        }
        return new SetPatternFragmentArgs(title, password);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetPatternFragmentArgs)) {
            return false;
        }
        SetPatternFragmentArgs that = (SetPatternFragmentArgs) object;
        if (!Objects.equals(title, that.title)) {
            return false;
        }
        if (!Objects.equals(password, that.password)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: title "b" (hash 98) and password "a" (hash 97) give 98 * 31 + 97 = 3135.
        int result = title.hashCode() * 31;
        return password.hashCode() + result;
    }

    @Override
    public String toString() {
        return "SetPatternFragmentArgs(title=" + title
                + ", password=" + password
                + ")";
    }
}
