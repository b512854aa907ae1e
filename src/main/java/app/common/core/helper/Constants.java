package app.common.core.helper;

/**
 * Shared request codes.
 */
public final class Constants {
    /** Request code of the storage permission request (the same as PermissionHelper's). */
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 10;

    private Constants() {
    }
}
