/*
 * Callback that hands back a result as an integer index paired with a string.
 */
package app.core.tools.passwords.callback;

public interface ResultCallback {
    void onResult(int index, String name);
}
