package app.files.listeners;

import app.files.model.AppInfo;

/**
 * Receives the app whose row was tapped in an app list.
 */
public interface OnAppSelectedListener {
    void onAppSelected(AppInfo app);
}
