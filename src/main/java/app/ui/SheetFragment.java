package app.ui;

/**
 * The fragment type HiltBaseSheetFragment injects itself as: bottom-sheet style screens extend it
 * and get their preferences from the fragment component (SheetFragmentInjector.inject).
 */
public abstract class SheetFragment extends HiltBaseSheetFragment {
}
