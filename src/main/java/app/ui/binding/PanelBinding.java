/*
 * Binding base type for a panel layout with labels, image buttons and a read-mode row. Its
 * constructor forwards only the binding component, root and local field count to ViewDataBinding,
 * and it exposes no view fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {
  public PanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBulletLower, TextView tvTemperature, ImageButton btnClosePanel,
      ImageButton tvTitleText, RelativeLayout btnReadModeNow, TextView tvBatteryLevelLabel,
      TextView tvQSStorageLabel) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
