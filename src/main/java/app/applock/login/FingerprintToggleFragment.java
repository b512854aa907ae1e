/*
 * Shows a sheet, built from PasswordTypeChooseBinding, with a fingerprint switch and two options
 * whose selection is shown on iconView and arrowView. onCreateView inflates the binding.
 * setupListeners needs that binding and connects the switch to the "ALLOW_FINGER_PRINT" preference
 * and each option to a handler. Picking an option selects one view, clears the other and passes a
 * code to selectionListener: 2 for the first option and 1 for the second. Dependencies arrive
 * through InjectableToggleFragment, which injects this class on attach.
 */
package app.applock.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.ui.binding.PasswordTypeChooseBinding;

import app.util.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FingerprintToggleFragment extends InjectableToggleFragment {
    public PasswordTypeChooseBinding binding;
    /**
     * Optional and receives the option code; when it is null, a click only changes the selection
     * state.
     */
    public Function1<? super Integer, Unit> selectionListener;

    /**
     * Stores the fingerprint switch state in the preferences.
     */
    public static final void onFingerprintToggled(
            final FingerprintToggleFragment fragment,
            CompoundButton button,
            boolean checked
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        AppPreferences prefs;
        // Reads the AppPreferences held in BottomSheetBase's own binding field, not this class's
        // PasswordTypeChooseBinding field of the same name.
        prefs = ((app.ui.sheet.BottomSheetBase) fragment).binding;
        if (prefs == null) {
            // The helper throws, so the throw null that follows it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Every change, on or off, is stored under this key and then applied.
        prefs.editor.putBoolean("ALLOW_FINGER_PRINT", checked);
        prefs.editor.apply();
    }

    /**
     * Callback on second option clicked.
     */
    public static final void onSecondOptionClicked(
            final FingerprintToggleFragment fragment,
            View view
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        PasswordTypeChooseBinding binding;
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The two views work as a pair: the second option clears iconView and selects arrowView.
        binding.iconView.setSelected(false);

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.arrowView.setSelected(true);

        Function1<? super Integer, Unit> listener;
        listener = fragment.selectionListener;
        if (listener != null) {
            listener.invoke(1);
        }
    }

    /**
     * Callback on first option clicked.
     */
    public static final void onFirstOptionClicked(
            final FingerprintToggleFragment fragment,
            View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        PasswordTypeChooseBinding binding;
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.iconView.setSelected(true);

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.arrowView.setSelected(false);

        Function1<? super Integer, Unit> listener;
        listener = fragment.selectionListener;
        if (listener != null) {
            // The first option reports 2 and the second reports 1.
            listener.invoke(2);
        }
    }

    @Override
    public void setupData() {
        /* NOP */
    }

    @Override
    public void setupViews() {
        /* NOP */
    }

    @Override
    public void setupObservers() {
        /* NOP */
    }

    /**
     * Sets up listeners for interactive views.
     */
    @Override
    public void setupListeners() {
        // Reads binding again before each wiring step. If onCreateView has not run yet, the first
        // read throws UninitializedPropertyAccessException.
        PasswordTypeChooseBinding binding;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The lambdas capture this fragment and route to the static handlers above.
        binding.enableSwitch.setOnCheckedChangeListener((btn, isChecked)
                -> onFingerprintToggled(this, btn, isChecked));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.secondOption.setOnClickListener(v -> onSecondOptionClicked(this, v));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.firstOption.setOnClickListener(v -> onFirstOptionClicked(this, v));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Uses getLayoutInflater() rather than the inflater parameter, so inflation goes through
        // onGetLayoutInflater in InjectableToggleFragment and gets its wrapped context. No parent
        // is passed, so the root is not attached here.
        binding = PasswordTypeChooseBinding
                .inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");

        return binding.getRoot();
    }
}
