package landatro.device.manager.pro;

/**
 * Build constants of the app. APPLICATION_ID is the package the FileProvider authority
 * "landatro.device.manager.pro.com.vansuita.pickimage.provider" is built from.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "landatro.device.manager.pro";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";
}
