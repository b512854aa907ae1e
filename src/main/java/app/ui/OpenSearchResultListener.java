package app.ui;

import landatro.device.manager.filemanager.activity.AdvancedSearchedDataActivity;

import app.files.listeners.OnSingleValueListener;
import app.model.FileItem;

/**
 * Opens AdvancedSearchedDataActivity for a chosen search result of a UserFilesInsightFragment. It
 * passes the item's type and the fragment's current start and end times, with the last two values
 * fixed at 0.
 */
public final class OpenSearchResultListener implements OnSingleValueListener {

    public final UserFilesInsightFragment fragment;

    public OpenSearchResultListener(UserFilesInsightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleValue(Object object) {
        // The value must be a FileItem; any other type throws ClassCastException.
        FileItem model = (FileItem) object;
        AdvancedSearchedDataActivity.Companion companion = AdvancedSearchedDataActivity.Companion;
        // requireContext throws IllegalStateException if the fragment is not attached.
        companion.launch(
                fragment.requireContext(),
                model.type,
                fragment.getStartTime(),
                fragment.getEndTime(),
                0L,
                0L);

    }
}
