package app.ui.sheet2;

import androidx.annotation.NonNull;

/**
 * Provides access to components that can inject sheet fragments.
 */
public interface AppDetailBottomSheetInjector {
    /** Inject the fragment */
    void inject(@NonNull AppDetailBottomSheet fragment);
}
