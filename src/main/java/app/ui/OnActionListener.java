package app.ui;

public interface OnActionListener {
    /**
     * Single-method callback that receives the LeastUsedAppsFragment as its argument.
     */
    void onAction(LeastUsedAppsFragment leastUsedAppsFragment);
}
