/*
 * Abstract binding base for a summary layout made of two Barriers, two MaterialCardViews and
 * sixteen text views. Its constructor passes only the binding component, root view and
 * observed-field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SummaryBinding extends ViewDataBinding {
  public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier header, Barrier footer, MaterialCardView infoCard,
      MaterialCardView permissionCard, TextView txtAccessibility, TextView txtAdmin,
      TextView txtAllFiles, TextView txtAppName, TextView txtCacheValue, TextView txtCodeValue,
      TextView txtDataValue, TextView txtInfo, TextView txtLastUpdated, TextView txtNotAllowed,
      TextView txtNotification, TextView txtSystem, TextView txtTotal, TextView txtTotalValue,
      TextView txtUsage, TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
