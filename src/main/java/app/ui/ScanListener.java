package app.ui;

public interface ScanListener {

    /**
     * HiltBaseSheetFragment casts its generated component to this and calls it once to inject.
     */
    void onScanFinished(SheetFragment fragment);
}
