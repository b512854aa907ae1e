/*
 * Carries title and password arguments, defaulting to "Set Password" and a single space.
 * fromBundle rebuilds them from a Bundle: it uses the default when a key is absent and throws
 * IllegalArgumentException when a key is present but null.
 */
package app.applock.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class ConfirmPinCodeFragmentArgs implements NavArgs {
  public final String title;
  public final String password;

  public ConfirmPinCodeFragmentArgs() {
    this.title = "Set Password";
    this.password = " ";
  }

  public ConfirmPinCodeFragmentArgs(String title, String password) {
    this.title = title;
    this.password = password;
  }

  public static final ConfirmPinCodeFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(ConfirmPinCodeFragmentArgs.class.getClassLoader());
    String title;
    // Example: an empty bundle gives title "Set Password" and password " ".
    if (bundle.containsKey("title")) {
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
    } else {
      title = "Set Password";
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
    return new ConfirmPinCodeFragmentArgs(title, password);
  }

  @Override
  public boolean equals(Object object) {
    // Two instances are equal when both strings match by value; Objects.equals also treats two
    // nulls as a match.
    if (this == object) {
        return true;
    }
    if (!(object instanceof ConfirmPinCodeFragmentArgs)) {
        return false;
    }
    ConfirmPinCodeFragmentArgs that = (ConfirmPinCodeFragmentArgs) object;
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
    // Example: title "ab" (hash 3105) and password "c" (hash 99) give 3105 * 31 + 99 = 96354.
    int result = title.hashCode() * 31;
    return password.hashCode() + result;
  }

  @Override
  public String toString() {
    return "ConfirmPinCodeFragmentArgs(title=" + title
        + ", password=" + password
        + ")";
  }
}
