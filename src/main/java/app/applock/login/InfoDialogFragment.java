/*
 * Informational dialog that shows the account-benefits layout; its only interaction is the
 * btnNotNow button, which dismisses it. onCreateView stores the binding that setupListeners later
 * reads. The remaining setup hooks are empty.
 */
package app.applock.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.AccountBenefitsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InfoDialogFragment extends InjectableBaseFragment {
    public AccountBenefitsBinding binding;

    @Override
    public void setupViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own layout inflater and does not attach the view to the container.
        binding = AccountBenefitsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding.getRoot();
    }

    @Override
    public void setupListeners() {
        // Throws if this runs before onCreateView has assigned the binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.btnNotNow.setOnClickListener(view -> onCloseClick(InfoDialogFragment.this, view));
    }

    public static final void onCloseClick(InfoDialogFragment infoDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(infoDialogFragment, "this$0");
        // Dismisses without throwing even if the fragment's state has already been saved.
        infoDialogFragment.dismissAllowingStateLoss();
    }

    @Override
    public void setupData() {

    }

    @Override
    public void setupObservers() {

    }
}
