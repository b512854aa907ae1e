package app.filemanager;

import android.view.View;
import android.widget.AdapterView;

import landatro.device.manager.filemanager.activity.AdvanceSearchActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the chosen entry of the size-condition spinner into the search activity.
 */
public final class AdvanceSearchSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AdvanceSearchActivity searchActivity;

    /**
     * Constructor for AdvanceSearchSpinnerListener.
     *
     * @param activity The activity that contains the spinner.
     */
    public AdvanceSearchSpinnerListener(AdvanceSearchActivity activity) {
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
        // A null adapter view leaves sizeCondition unchanged. The entry's toString() is stored as
        // it stands, so later checks must match the spinner's own labels.
        if (adapterView != null) {
            searchActivity.setSizeCondition(adapterView.getItemAtPosition(i).toString());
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
