/*
 * Binding for a card that shows an icon, a title and an arrow, and also carries a HardwareTest
 * together with a listener typed on HardwareTest. The view fields are fixed when a subclass
 * constructs it, while the two @Bindable properties can be assigned afterwards for layout
 * expressions to read.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.files.listeners.OnSingleValueListener;
import app.files.model.HardwareTest;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardItemBinding2 extends ViewDataBinding {

  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final MaterialTextView titleText;

  @Bindable
  public HardwareTest item;

  @Bindable
  public OnSingleValueListener<HardwareTest> itemStore;

  public CardItemBinding2(Object bindingComponent, View root, int localFieldCount,
      MaterialCardView cardRoot, AppCompatImageView iconImage, AppCompatImageView arrowImage,
      MaterialTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.cardRoot = cardRoot;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
  }
}
