package devicemanager.app.core.helper;

/**
 * Checks on the app-lock password.
 */
public final class PasswordHelper {
    private PasswordHelper() {
    }

    /**
     * True while the password is still to be set (none stored, or only blanks); the features
     * behind the password then send the user to create one first.
     */
    public static boolean isPasswordSet(String password) {
        return password == null || password.trim().isEmpty();
    }
}
