package app.filemanager;

import android.view.View;
import android.widget.AdapterView;

import landatro.device.manager.filemanager.activity.AdvanceSearchActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the chosen entry of the size-unit spinner into the search activity.
 */
public final class AdvanceSearchOtherSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AdvanceSearchActivity searchActivity;

    public AdvanceSearchOtherSpinnerListener(AdvanceSearchActivity activity) {
        searchActivity = activity;
    }

    /**
     * Called when an item is selected in the spinner.
     *
     * @param adapterView The AdapterView where the selection happened.
     * @param view        The view within the AdapterView that was clicked.
     * @param i           The position of the view in the adapter.
     * @param l           The row ID of the item that is selected.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null adapter view leaves sizeUnit unchanged. The stored text is the entry's
        // toString(), so unit checks must use the same labels as the spinner.
        if (adapterView != null) {
            searchActivity.setSizeUnit(adapterView.getItemAtPosition(i).toString());
        }
    }

    /**
     * Called when the selection disappears from the spinner.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        Intrinsics.checkNotNullParameter(adapterView, "adapterView");
    }
}
