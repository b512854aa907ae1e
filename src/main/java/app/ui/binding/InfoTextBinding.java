/*
 * Abstract binding base for a layout with four text views; its constructor forwards only the
 * binding component, root view and observed-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoTextBinding extends ViewDataBinding {
  public InfoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cpu, TextView cpuDeprecated, TextView cpuNative, TextView cpuNativeDeprecated) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
