// Stand-in for the app's backend address: the setting that points the app's *.example API constants at the backend stand-in.
package app.backend;

/**
 * The app names each endpoint by a full URL constant on a placeholder host. With the system
 * property {@value #PROPERTY} set (e.g. to {@code BackendServer.url()}, "http://127.0.0.1:43123"),
 * the constant's scheme and host are replaced by it and its path kept; unset, the constant is used
 * as it stands.
 */
public final class BackendUrl {
    public static final String PROPERTY = "backend.url";

    private BackendUrl() {
    }

    public static String of(String constant) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.trim().isEmpty()) return constant;
        int hostStart = constant.indexOf("://");
        int pathStart = hostStart < 0 ? 0 : constant.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "" : constant.substring(pathStart);
        base = base.trim();
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
    }
}
