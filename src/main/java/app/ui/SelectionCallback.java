package app.ui;

/**
 * Single-method callback that receives a HideAppsFragment.
 */
public interface SelectionCallback {

    void onSelected(HideAppsFragment fragment);
}
