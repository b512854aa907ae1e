package app.device.core.helper;

import app.device.util.StoragePaths;

/**
 * Intent extra keys of the app-category screens.
 */
public final class AppConstants {
    /** Extra holding the category label a category screen lists (set by AppPermissionActivity). */
    public static final String KEY_CATEGORY_NAME = StoragePaths.fromKey;

    private AppConstants() {
    }
}
