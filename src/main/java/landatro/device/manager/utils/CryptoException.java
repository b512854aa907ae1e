/*
 * Checked exception with no fields of its own, built either empty or with a message and a cause.
 */
package landatro.device.manager.utils;

public class CryptoException extends Exception {
    public CryptoException() {
    }

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
