/*
 * Confirmation dialog that inflates a setup-security bottom-sheet layout. When its action button
 * is tapped, it dismisses itself and then runs the optional onConfirm callback. onCreateView
 * creates the binding that setupListeners reads, so listeners can only be wired after the view
 * exists. The setupViews, setupObservers and setupData hooks do nothing here.
 */
package app.applock.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.SetupSecurityBottomSheetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogFragment extends InjectableSecurityFragment {
    public SetupSecurityBottomSheetBinding binding;
    /**
     * Set by the caller before the button is tapped; if it is still null, a tap only dismisses the
     * dialog.
     */
    public Function0<Unit> onConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater rather than the inflater parameter, and
        // does not attach to the container.
        binding = SetupSecurityBottomSheetBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        SetupSecurityBottomSheetBinding setupSecurityBottomSheetBinding = binding;
        if (setupSecurityBottomSheetBinding != null) {
            return setupSecurityBottomSheetBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupObservers() {

    }

    @Override
    public void setupListeners() {
        SetupSecurityBottomSheetBinding setupSecurityBottomSheetBinding = this.binding;
        // Throws if this runs before onCreateView has assigned the binding.
        if (setupSecurityBottomSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setupSecurityBottomSheetBinding.actionButton.setOnClickListener(view -> onConfirmClick(ConfirmDialogFragment.this, view));
    }

    public static final void onConfirmClick(ConfirmDialogFragment confirmDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
        // The dialog is dismissed before the callback runs, and the dismissal does not throw if
        // the fragment's state was already saved.
        confirmDialogFragment.dismissAllowingStateLoss();
        Function0<Unit> function0 = confirmDialogFragment.onConfirm;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void setupData() {

    }
}
