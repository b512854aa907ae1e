/*
 * Binding that exposes the RecyclerView of the fragment_color_picker layout and can inflate that
 * layout itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class ColorPickerBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView colorList;

  public ColorPickerBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView colorList) {
    super(bindingComponent, root, localFieldCount);
    this.colorList = colorList;
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component. With no
    // parent, the layout params declared on the root are not applied until the view is added to a
    // container.
    return ViewDataBinding.<ColorPickerBinding>inflateInternal(inflater, R.layout.fragment_color_picker, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
