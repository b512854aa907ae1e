/*
 * Navigation callback that answers onNavigate by calling MediaActivity.onBackPressed, so the
 * navigation action behaves like the back button.
 */
package app.filemanager;

import landatro.device.manager.filemanager.activity.MediaActivity;

import app.async.tasks.BaseActivity;

public final class MediaBackPressListener implements BaseActivity.NavCallback {
    public final MediaActivity activity;

    public MediaBackPressListener(MediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigate() {
        activity.onBackPressed();
    }
}
