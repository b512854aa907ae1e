package app.files.listeners;

import app.files.model.AppInfo;

/**
 * Listener of an app list: row positions arrive through onCountChanged, a tapped app through
 * onAppClick.
 */
public interface AppListListener extends OnIntCountListener {
    /** Lists that only report positions leave this as is. */
    default void onAppClick(AppInfo app) {
    }
}
