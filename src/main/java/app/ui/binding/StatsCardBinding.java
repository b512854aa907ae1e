/*
 * Binding base type for a statistics card layout. It exposes two material cards, a horizontal
 * scroll view, two circular progress indicators, eight value texts and two Wi-Fi buttons as public
 * final fields. Each field is assigned once from a constructor argument. The order of those
 * arguments decides which view each field holds, since most arguments share a type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class StatsCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardPrimary;

  @NonNull
  public final MaterialCardView cardSecondary;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final CircularProgressIndicator progressPrimary;

  @NonNull
  public final CircularProgressIndicator progressSecondary;

  @NonNull
  public final MaterialTextView valueOne;

  @NonNull
  public final MaterialTextView valueTwo;

  @NonNull
  public final MaterialTextView valueThree;

  @NonNull
  public final MaterialTextView valueFour;

  @NonNull
  public final MaterialTextView valueFive;

  @NonNull
  public final MaterialTextView valueSix;

  @NonNull
  public final MaterialTextView valueSeven;

  @NonNull
  public final MaterialTextView valueEight;

  @NonNull
  public final MaterialButton wifiLimitButton;

  @NonNull
  public final MaterialButton wifiSettingsButton;

  /**
   * The order is cards, scroll view, progress indicators, then firstLabel with four values,
   * secondLabel with four more, and finally the two buttons. Ten arguments are MaterialTextViews,
   * so a subclass passing them out of order still compiles but fills the wrong fields.
   */
  public StatsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardPrimary, MaterialCardView cardSecondary, HorizontalScrollView scrollView,
      CircularProgressIndicator progressPrimary, CircularProgressIndicator progressSecondary,
      MaterialTextView firstLabel, MaterialTextView valueOne, MaterialTextView valueTwo,
      MaterialTextView valueThree, MaterialTextView valueFour, MaterialTextView secondLabel,
      MaterialTextView fiveFirst, MaterialTextView fiveSecond,
      MaterialTextView fiveThird, MaterialTextView fiveForth, MaterialButton wifiLimitButton,
      MaterialButton wifiSettingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.scrollView = scrollView;
    this.progressPrimary = progressPrimary;
    this.progressSecondary = progressSecondary;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    // valueFive to valueEight come from the four arguments after secondLabel, and valueOne to
    // valueFour from the four after firstLabel. Neither label argument is kept as a field.
    this.valueFive = fiveFirst;
    this.valueSix = fiveSecond;
    this.valueSeven = fiveThird;
    this.valueEight = fiveForth;
    this.wifiLimitButton = wifiLimitButton;
    this.wifiSettingsButton = wifiSettingsButton;
  }
}
