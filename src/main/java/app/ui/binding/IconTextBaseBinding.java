/*
 * Abstract base for an icon-and-text layout. A subclass maps the views and passes them in, and the
 * title TextView is kept as a field for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  public IconTextBaseBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView iconImage, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }
}
