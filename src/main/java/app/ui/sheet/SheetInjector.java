package app.ui.sheet;

/**
 * Whatever v() returns must implement this, or the cast there throws.
 */
public interface SheetInjector {
    void injectBottomSheet(BottomSheetBase activity);
}
