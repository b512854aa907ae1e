/*
 * Holds title and password arguments and rebuilds them from a Bundle. A missing key takes its
 * default: "Set Pattern" for the title, or a single space for the password. A key that is present
 * with a null value throws IllegalArgumentException. Equality and hashing cover both strings.
 */
package app.applock.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class ConfirmPatternFragmentArgs implements NavArgs {
  public final String title;
  public final String password;

  public ConfirmPatternFragmentArgs() {
    this.title = "Set Pattern";
    this.password = " ";
  }

  public ConfirmPatternFragmentArgs(String title, String password) {
    this.title = title;
    this.password = password;
  }

  public static final ConfirmPatternFragmentArgs fromBundle(Bundle bundle) {
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(ConfirmPatternFragmentArgs.class.getClassLoader());
    String title;
    // Example: a bundle that holds only password "x" yields title "Set Pattern" and password "x".
    if (bundle.containsKey("title")) {
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
    } else {
      title = "Set Pattern";
    }
    String password;
    if (bundle.containsKey("password")) {
      password = bundle.getString("password");
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
    } else {
      password = " ";
    }
    return new ConfirmPatternFragmentArgs(title, password);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof ConfirmPatternFragmentArgs)) {
        return false;
    }
    ConfirmPatternFragmentArgs that = (ConfirmPatternFragmentArgs) object;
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
    // Example: title "a" (hash 97) and password "b" (hash 98) give 97 * 31 + 98 = 3105.
    int result = title.hashCode() * 31;
    return password.hashCode() + result;
  }

  @Override
  public String toString() {
    return "ConfirmPatternFragmentArgs(title=" + title
        + ", password=" + password
        + ")";
  }
}
