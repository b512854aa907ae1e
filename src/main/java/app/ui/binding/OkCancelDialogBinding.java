/*
 * Binding base type for a confirm dialog layout that exposes positive and negative buttons, a
 * message text, a loading bar and a counter text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class OkCancelDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  /**
   * Views arrive in this order with the close icon between the message and the loading bar. The
   * two buttons share a type, and so do the two TextViews, so a swapped argument compiles
   * silently.
   */
  public OkCancelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton positiveButton, MaterialButton negativeButton, TextView messageText,
      AppCompatImageView ivClose, ProgressBar loadingBar, TextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
    this.loadingBar = loadingBar;
    this.counterText = counterText;
  }
}
