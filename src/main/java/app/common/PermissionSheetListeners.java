package app.common;

import app.async.tasks.AppUtils;
import app.ui.sheet2.MultiplePermissionSheet;

/**
 * Default handling of the permission sheet's answers: the sheet is closed.
 */
public final class PermissionSheetListeners {
    private PermissionSheetListeners() {
    }

    public static void onSheetDone(MultiplePermissionSheet.Listener listener, MultiplePermissionSheet sheet) {
        AppUtils.dismissSheet(listener, sheet);
    }

    public static void onSkipSelected(MultiplePermissionSheet.Listener listener, MultiplePermissionSheet sheet) {
        AppUtils.dismissSheet(listener, sheet);
    }

    public static void onAllowSelected(MultiplePermissionSheet.Listener listener, MultiplePermissionSheet sheet) {
        AppUtils.dismissSheet(listener, sheet);
    }
}
