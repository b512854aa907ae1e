/*
 * Binding for a layout of cards with a header text. It keeps four MaskedCardView references, three
 * MaterialCardView references and the header as final fields. A subclass maps the views and passes
 * them in by position, so the argument order must match the parameter list or the wrong card lands
 * in a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.utils.MaskedCardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MaskedCardsBinding extends ViewDataBinding {

  @NonNull
  public final MaskedCardView leftCard;

  @NonNull
  public final MaskedCardView rightCard;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaskedCardView topCard;

  @NonNull
  public final MaskedCardView bottomCard;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final MaterialCardView footerCard;

  @NonNull
  public final MaterialCardView actionCard;

  public MaskedCardsBinding(Object bindingComponent, View root, int localFieldCount,
      MaskedCardView leftCard, MaskedCardView rightCard, MaterialTextView headerText,
      MaskedCardView topCard, MaskedCardView bottomCard, MaterialCardView summaryCard,
      MaterialCardView footerCard, MaterialCardView actionCard, Guideline guideline,
      Guideline guideline2, AppCompatTextView textView12, AppCompatTextView valueText,
      MaterialTextView textView14, AppCompatTextView textView4, AppCompatTextView textView1) {
    // ViewDataBinding is set up before any field is assigned, since it owns the root view and the
    // observed-field slots.
    super(bindingComponent, root, localFieldCount);
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.headerText = headerText;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.summaryCard = summaryCard;
    this.footerCard = footerCard;
    this.actionCard = actionCard;
  }
}
