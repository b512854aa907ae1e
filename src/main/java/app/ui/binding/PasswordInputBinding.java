/*
 * Abstract data binding base for a password input layout; its constructor forwards only the
 * binding component, root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PasswordInputBinding extends ViewDataBinding {
  public PasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspaceButton, ImageButton capsButton, ImageButton clearButton,
      ImageButton spaceButton, LinearLayout numbersLayout, EditText editText,
      ImageButton enterButton, TextView labelText, RelativeLayout passwordLayout,
      RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
