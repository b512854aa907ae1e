/*
 * Base binding type for a layout with two image, line, container and text groups plus a bottom
 * sheet. Its constructor passes only the binding component, root and local field count to
 * ViewDataBinding and exposes no view fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PlainLayoutBinding extends ViewDataBinding {
  public PlainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageOne, LinearLayout line1, RelativeLayout content, TextView text,
      AppCompatImageView imageTwo, LinearLayout line2, RelativeLayout content2, TextView text2,
      LinearLayout bottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
