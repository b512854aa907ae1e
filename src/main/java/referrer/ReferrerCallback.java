/*
 * Receives the referrer connection's setup result code or its disconnection.
 */
package referrer;

public interface ReferrerCallback {
    void onSetupFinished(int responseCode);
    void onServiceDisconnected();
}
