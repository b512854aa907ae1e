package app.ui;

/**
 * The fragment type HiltBaseSheetFragment injects itself as: bottom-sheet style screens extend it
 * and get their preferences from the fragment component (ScanListener.onScanFinished).
 */
public abstract class SheetFragment extends HiltBaseSheetFragment {
}
