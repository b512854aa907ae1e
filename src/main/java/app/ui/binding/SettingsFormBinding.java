/*
 * View binding for a settings form with two constraint sections, a text input, a list and a
 * switch. getRoot returns the ConstraintLayout root. Of the twelve constructor arguments only six
 * are kept. The two guidelines, the switchBase switch, the input layout and both MaterialTextViews
 * are accepted but not stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwitchCompat switchView;

  public SettingsFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull Guideline topGuideline, @NonNull TextInputEditText inputField,
      @NonNull RecyclerView listView, @NonNull Guideline bottomGuideline,
      @NonNull SwitchCompat switchBase, @NonNull SwitchCompat switchView,
      @NonNull TextInputLayout inputLayout, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView summaryText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.inputField = inputField;
    this.listView = listView;
    // Comes from the later of the two SwitchCompat arguments. Swapping switchBase and switchView
    // at the call site would bind the other switch.
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
