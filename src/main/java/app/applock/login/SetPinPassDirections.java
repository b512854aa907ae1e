/*
 * Navigation action with id set_pin_pass that carries a title and password, defaulting to "Set
 * Password" and a single space. These keys and defaults match what
 * ConfirmPinCodeFragmentArgs.fromBundle reads.
 */
package app.applock.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import landatro.device.manager.pro.R;

import java.util.Objects;

public final class SetPinPassDirections implements NavDirections {
  public final String title;

  public final String password;

  public SetPinPassDirections() {
    this.title = "Set Password";
    this.password = " ";
  }

  public SetPinPassDirections(String title, String password) {
    this.title = title;
    this.password = password;
  }

  @Override
  public int getActionId() {
    return R.id.set_pin_pass;
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each call builds a new Bundle holding both values; nothing is cached between calls.
    __result.putString("title", this.title);
    __result.putString("password", this.password);
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof SetPinPassDirections)) {
        return false;
    }
    SetPinPassDirections that = (SetPinPassDirections) object;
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
    // Example: title "a" (hash 97) and password "a" (hash 97) give 97 * 31 + 97 = 3104.
    int result = title.hashCode() * 31;
    return password.hashCode() + result;
  }

  @Override
  public String toString() {
    return "SetPinPass(title=" + title + ", password=" + password + ")";
  }
}
