/*
 * Asks for write access to external storage through a bottom sheet and reports the outcome to a
 * PermissionResultListener. showIfNeeded checks the permission first and shows the sheet only when
 * it is missing. The grant button starts a Dexter request whose result is forwarded to the
 * listener, after which the sheet closes. The cancel button and cancelling the dialog both count
 * as a denial.
 */
package app.ui.sheet2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import landatro.device.manager.pro.R;

import app.ui.binding.PermissionBinding;

public final class PermissionSheet extends InjectablePermissionSheetBase {

    public static interface PermissionResultListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public PermissionBinding binding;
    public PermissionResultListener listener;

    private void onGrantClicked(View v) {
        // getContext here returns the Hilt wrapper from the base class; the request is issued from
        // that context.
        Dexter.withContext(getContext())
                .withPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (listener != null) {
                            listener.onPermissionGranted();
                        }
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (listener != null) {
                            listener.onPermissionDenied();
                        }
                        dismissAllowingStateLoss();
                    }

                    // No rationale UI is shown; continuing the token at once lets the system
                    // dialog appear straight away.
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        if (token != null) {
                            token.continuePermissionRequest();
                        }
                    }
                }).check();
    }

    /**
     * Reports denial and closes the sheet without making any permission request.
     */
    private void onCancelClicked(View v) {
        if (listener != null) {
            listener.onPermissionDenied();
        }
        dismissAllowingStateLoss();
    }

    @NonNull
    public final PermissionBinding getBinding() {
        return binding;
    }


    @NonNull
    public final PermissionSheet setListener(@NonNull PermissionResultListener listener) {
        this.listener = listener;
        return this;
    }

    public final void showIfNeeded(@Nullable Context context, @NonNull FragmentManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null context counts as not granted, so the sheet is shown.
            boolean hasPermissions = (null != context && context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED);
            if (!hasPermissions) {
                show(manager, "PermissionBottomSheet");
            } else if (listener != null) {
                listener.onPermissionGranted();
            }
        } else if (listener != null) {
            listener.onPermissionGranted();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Runs when the dialog is cancelled, such as by a back press or an outside tap, so that
        // path is also reported as a denial.
        if (listener != null) {
            listener.onPermissionDenied();
        }
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PermissionBinding.inflate(inflater, container, false);
        // titleText acts as the grant button and messageText as the cancel button; actionText
        // carries the explanation string.
        binding.actionText.setText(getString(R.string.info_storage_manager_permission));
        binding.titleText.setOnClickListener(this::onGrantClicked);
        binding.messageText.setOnClickListener(this::onCancelClicked);
        return getBinding().getRoot();
    }

    /**
     * Writes nothing to outState and does not call through to the superclass.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}
