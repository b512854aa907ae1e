package app.ui;

public interface ActionCallback {

    /**
     * Single-method callback that receives a JunkCleanerFragment.
     */
    void onAction(JunkCleanerFragment fragment);
}
