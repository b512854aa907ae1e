package app.common.core.ui;

import landatro.device.manager.activity.ImportParentActivity;

/** Cancel on the storage rationale: without the permission there is nothing to import. */
public final class ImportPermissionCancelAction implements Runnable {
    public final ImportParentActivity activity;

    public ImportPermissionCancelAction(ImportParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
