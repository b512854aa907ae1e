package app.ui;

public interface PermissionCallback {
    /**
     * A single-method callback that receives an AppUnlockInsightFragment instance.
     */
    void onPermissionRequested(AppUnlockInsightFragment fragment);
}
