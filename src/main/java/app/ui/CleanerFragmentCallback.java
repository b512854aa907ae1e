package app.ui;

import landatro.device.manager.fragment.CleanerFragment;

public interface CleanerFragmentCallback {
    /**
     * A single-method callback that receives a CleanerFragment instance.
     */
    void onCleanerReady(CleanerFragment fragment);
}
