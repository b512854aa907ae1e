/*
 * Abstract data-binding base for a layout containing a button, a progress bar and a text view,
 * built from a binding component, a root view and a local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressButtonBinding extends ViewDataBinding {

  public ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ProgressBar progress, TextView container) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
