/*
 * Shows a bottom sheet listing permission entries and reports the user's choice to a listener. The
 * Factory hands out one shared sheet instance and replaces its permission list on every call.
 * showIfNeeded decides whether to show the sheet or to report completion straight away. The view
 * wires two text views as allow and skip buttons, and each button reports the first ungranted
 * permission and then dismisses. The permission list must be set before the view is created,
 * because the adapter is built from it then.
 */
package app.ui.sheet2;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import landatro.device.manager.pro.R;

import app.ui.adapter.SelectableAdapter;
import app.model.PermissionModel;
import app.util.InputUtils;
import app.ui.binding.RecyclerTextBinding;

import java.util.ArrayList;
import java.util.Collection;

public final class MultiplePermissionSheet extends BaseBottomSheet {

    public interface Listener {
        default void onAllowSelected(@NonNull MultiplePermissionSheet sheet,
                             @Nullable PermissionModel permissionModel) {}
        default void onSkipSelected(@NonNull MultiplePermissionSheet sheet,
                            @Nullable PermissionModel permissionModel) {}
        default void onSheetDone(@NonNull MultiplePermissionSheet sheet) {}
    }

    /**
     * The private constructor means the static companion is the only Factory, and newInstance
     * synchronises on it.
     */
    public static final class Factory {
        private Factory() {
        }

        @NonNull
        public MultiplePermissionSheet newInstance(@NonNull ArrayList<PermissionModel> permissions) {
            // Double-checked creation keeps one sheet in the static field; later calls return that
            // same sheet rather than a new one.
            if (MultiplePermissionSheet.instance == null) {
                synchronized (MultiplePermissionSheet.Factory.this) {
                    if (MultiplePermissionSheet.instance == null) {
                        MultiplePermissionSheet.instance = new MultiplePermissionSheet();
                    }
                }
            }
            MultiplePermissionSheet permissionSheetS = MultiplePermissionSheet.instance;
            if (permissionSheetS != null) {
                // Each call overwrites the list, so the most recent caller's permissions replace
                // any earlier set on the shared sheet.
                permissionSheetS.permissions = permissions;
            }
            return MultiplePermissionSheet.instance;
        }
    }

    public RecyclerTextBinding binding;
    public SelectableAdapter adapter;
    public Listener listener;
    public static MultiplePermissionSheet instance;
    public static final MultiplePermissionSheet.Factory companion = new MultiplePermissionSheet.Factory();

    public ArrayList<PermissionModel> permissions;

    private void onAllowClicked() {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onAllowSelected(this, this.getSelectedPermission());
        }

        // The listener hears the choice before the sheet closes; dismissAllowingStateLoss also
        // closes it after the host has saved state.
        dismissAllowingStateLoss();
    }

    private void onSkipClicked() {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onSkipSelected(this, this.getSelectedPermission());
        }

        dismissAllowingStateLoss();
    }

    @NonNull
    public final RecyclerTextBinding getBinding() {
        return this.binding;
    }


    @Nullable
    public final PermissionModel getSelectedPermission() {
        // Returns the first ungranted entry in list order, e.g. [A granted, B not, C not] yields
        // B; returns null when the list is null or all entries are granted.
        if (this.permissions != null) {
            for (PermissionModel permission : this.permissions) {
                if (!permission.granted) {
                    return permission;
                }
            }
        }

        return null;
    }

    @NonNull
    public final MultiplePermissionSheet setListener(@NonNull Listener listener) {
        this.listener = listener;
        return this;
    }

    public final void showIfNeeded(@NonNull FragmentManager manager) {
        if (!InputUtils.isBlank(this.permissions)) {
            // The tag is the same one PermissionSheet uses, so a visible sheet of either kind
            // under that tag blocks this one.
            Fragment fragment = manager.findFragmentByTag("PermissionBottomSheet");
            if (fragment != null && fragment.isVisible()) {
                return;
            }
            // Runtime permissions exist only from Android M onward; below that the else branch
            // treats the work as already done.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Collection<PermissionModel> notGranted = null;
                if (this.permissions != null) {
                    ArrayList<PermissionModel> pending = new ArrayList<>();
                    for (PermissionModel permission : this.permissions) {
                        if (!permission.granted) {
                            pending.add(permission);
                        }
                    }
                    notGranted = pending;
                }

                // The granted permissions are collected but not used further.
                if (this.permissions != null) {
                    ArrayList<PermissionModel> granted = new ArrayList<>();
                    for (PermissionModel permission : this.permissions) {
                        if (permission.granted) {
                            granted.add(permission);
                        }
                    }
                }

                // A null pending list, which arises only when permissions is null, goes to the
                // show branch; an empty list means everything is granted.
                if (notGranted != null && notGranted.isEmpty()) {
                    Listener listener = this.listener;
                    if (listener != null) {
                        listener.onSheetDone(this);
                    }

                    // The sheet is dismissed only if it is currently added, which avoids
                    // dismissing a sheet that was never shown.
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                } else {
                    this.show(manager, "PermissionBottomSheet");
                }
            } else {
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onSheetDone(this);
                }

                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        } else {
            // Reached when InputUtils.isBlank reports the list blank; the sheet is shown without
            // any grant check.
            this.show(manager, "PermissionBottomSheet");
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated binding is cast to RecyclerTextBinding, so the layout must generate that
        // binding type.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.layout_multiple_bs_permission, container, false);
        this.binding = (RecyclerTextBinding) inflated;
        // The adapter receives the list as it is at view creation; a later newInstance call
        // changes the field but not this adapter.
        this.adapter = new SelectableAdapter(this.permissions);
        this.getBinding().itemList.setAdapter(this.adapter);
        this.getBinding().titleText.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                MultiplePermissionSheet.this.onAllowClicked();
            }
        }));
        this.getBinding().subtitleText.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                MultiplePermissionSheet.this.onSkipClicked();
            }
        }));
        return this.getBinding().getRoot();
    }

}
