/*
 * Inflates a screen layout with a name field and its input layout, an app list, an update button
 * and an included toolbar, and hands them out as a ViewBinding. inflate looks up each required
 * view in turn, binds the included toolbar through its own binding, and throws a
 * NullPointerException naming the first view id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditLockGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutNewToolbarBinding header;

  @NonNull
  public final TextInputEditText etGroupName;

  @NonNull
  public final RecyclerView recApps;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final TextInputLayout tilName;

  public EditLockGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull TextInputEditText etGroupName,
      @NonNull LayoutNewToolbarBinding header, @NonNull RecyclerView recApps,
      @NonNull TextInputLayout tilName) {
    this.rootView = rootView;
    this.header = header;
    this.etGroupName = etGroupName;
    this.recApps = recApps;
    this.btnUpdate = btnUpdate;
    this.tilName = tilName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLockGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and left unattached, so the caller must place
    // getRoot() in an activity or container itself.
    View root = inflater.inflate(R.layout.activity_edit_lock_group, null, false);
    // id always holds the id of the latest lookup, so after a break it names exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = root.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etGroupName;
      TextInputEditText etGroupName = root.findViewById(id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = root.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The included toolbar is found as a plain view and then wrapped by its own binding class.
      LayoutNewToolbarBinding binding_header = LayoutNewToolbarBinding.bind(header);

      id = R.id.recApps;
      RecyclerView recApps = root.findViewById(id);
      if (recApps == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = root.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      return new EditLockGroupBinding((ConstraintLayout) root, btnUpdate, etGroupName,
          binding_header, recApps, tilName);
    }
    // Example: if recApps is absent, id still holds R.id.recApps and the message ends with that
    // resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
