/*
 * Describes a navigation action by its action id and a Bundle holding a title and password, with
 * defaults "Set Pattern" and a single space. getArguments writes both fields under the keys that
 * SetPatternFragmentArgs.fromBundle reads.
 */
package app.applock.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import landatro.device.manager.pro.R;

import java.util.Objects;

public final class SetPatternToSetPattern2Directions implements NavDirections {
  public final String title;
  public final String password;

  public SetPatternToSetPattern2Directions() {
    this.title = "Set Pattern";
    this.password = " ";
  }

  public SetPatternToSetPattern2Directions(String title, String password) {
    this.title = title;
    this.password = password;
  }

  @Override
  public int getActionId() {
    return R.id.action_setPatternFragment_to_setPatternFragment2;
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Both keys are always written, so the reading side never falls back to its defaults; a null
    // field is stored as null, and that fromBundle then throws.
    __result.putString("title", this.title);
    __result.putString("password", this.password);
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof SetPatternToSetPattern2Directions)) {
        return false;
    }
    SetPatternToSetPattern2Directions that = (SetPatternToSetPattern2Directions) object;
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
    int result = title.hashCode() * 31;
    return password.hashCode() + result;
  }

  @Override
  public String toString() {
    // The label names the action, not this class.
    return "ActionSetPatternFragmentToSetPatternFragment2("
        + "title=" + title
        + ", password=" + password
        + ")";
  }
}
