package app.common.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import landatro.device.manager.pro.R;

/** Explains why a permission is needed; allow and deny go to the listener. */
public class PermissionDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    public interface Listener {
        void onAllow();

        void onDeny();
    }

    public static final class Companion {
        public PermissionDialog newInstance(String title, String message) {
            PermissionDialog dialog = new PermissionDialog();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            dialog.setArguments(args);
            return dialog;
        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, FragmentManager manager) {
        if (!activity.isFinishing()) show(manager, "PermissionDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setCancelable(false);
        Bundle args = requireArguments();
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(R.string.ok, (d, w) -> { if (listener != null) listener.onAllow(); })
                .setNegativeButton(R.string.cancel, (d, w) -> { if (listener != null) listener.onDeny(); })
                .create();
    }
}
