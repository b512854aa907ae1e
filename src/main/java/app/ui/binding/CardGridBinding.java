/*
 * View binding for a layout with a grid of four cards, holding the root ConstraintLayout and the
 * four MaterialCardView references for callers. The constructor also receives a toolbar binding
 * and four icons but keeps none of them, so only the five stored fields are reachable. getRoot
 * returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView fourthCard;

  @NonNull
  public final  MaterialCardView secondCard;

  @NonNull
  public final  MaterialCardView thirdCard;

  /**
   * Cards arrive in first, second, third, fourth order, while the fields are declared in a
   * different order. The assignments pair them by name, so callers must pass them positionally in
   * this parameter order.
   */
  public CardGridBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final MaterialCardView firstCard, @NonNull final MaterialCardView secondCard,
      @NonNull final MaterialCardView thirdCard, @NonNull final MaterialCardView fourthCard,
      @NonNull LayoutNewToolbarBinding layoutToolbar,
      @NonNull final  AppCompatImageView dummyIcon2, @NonNull final AppCompatImageView dummyIcon3,
      @NonNull final AppCompatImageView dummyIcon4, @NonNull final AppCompatImageView icon) {
    this.rootLayout = rootLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
