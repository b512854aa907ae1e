/*
 * Gives bottom sheets a fixed startup order. onCreate applies the bottom-sheet dialog theme, and
 * once the view exists onViewCreated runs the four abstract setup hooks that subclasses implement.
 */
package app.ui.sheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import landatro.device.manager.pro.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class BottomSheetBase extends HiltBottomSheet {
    public AppPreferences binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment styles take effect only if set before the dialog is created, which
        // happens after onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_Demo_BottomSheetDialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Views are set up first, then observers, then data, then listeners, so observers exist
        // before data loads and listeners attach last.
        setupViews();
        setupObservers();
        setupData();
        setupListeners();
    }

    public abstract void setupViews();

    public abstract void setupListeners();

    public abstract void setupObservers();

    public abstract void setupData();
}
