package app.ui;

/**
 * The fragment type SheetFragmentBase injects itself as: bottom-sheet style screens extend it
 * and get their preferences from the fragment component (SheetFragmentInjector.inject).
 */
public abstract class SheetFragment extends SheetFragmentBase {
}
