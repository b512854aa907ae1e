package app.ui.sheet;

/**
 * Declares the single method that takes a BottomSheetBase for injection.
 */
public interface BottomSheetBaseInjector {
    void injectBottomSheet(BottomSheetBase activity);
}
