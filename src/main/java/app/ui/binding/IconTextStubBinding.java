/*
 * Abstract base for an icon-and-text binding. Its constructor takes the mapped icon and title
 * views from a subclass and hands the binding setup to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextStubBinding extends ViewDataBinding {

  public IconTextStubBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView iconImage, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
  }
}
