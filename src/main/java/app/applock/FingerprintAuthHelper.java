/*
 * Runs one fingerprint reading at a time and shows its progress in a hint TextView. startListening
 * arms the sensor with a new CancellationSignal, and the framework then calls back into this
 * object, which updates the hint and, on success, hands off to the AuthSuccessListener. After an
 * error, resetHintRunnable is posted on the hint view; 1600 ms later it restores the hint and
 * calls startListening again with the stored crypto object. stopListening sets cancelled, so an
 * error that arrives after its own cancel is neither shown nor followed by a restart.
 */
package app.applock;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.TextView;

import landatro.device.manager.pro.R;

public class FingerprintAuthHelper extends FingerprintManager.AuthenticationCallback {
    public final FingerprintManager fingerprintManager;
    public final TextView hintView;
    public final AuthSuccessListener callback;

    public CancellationSignal cancellationSignal;
    /**
     * Saved so resetHintRunnable restarts with the same crypto object.
     */
    public FingerprintManager.CryptoObject cryptoObject;
    /**
     * Set by stopListening and cleared by startListening; while it is true, onAuthenticationError
     * neither shows the error nor schedules resetHintRunnable.
     */
    public boolean cancelled;

    public FingerprintAuthHelper(
            FingerprintManager fingerprintManager,
            TextView hintView,
            AuthSuccessListener callback
    ) {
        this.fingerprintManager = fingerprintManager;
        this.hintView = hintView;
        this.callback = callback;
    }

    public boolean isAvailable() {
        return fingerprintManager != null
                && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        // With no manager, no hardware or no enrolled finger this does nothing, and that includes
        // the call made by resetHintRunnable.
        if (!isAvailable()) return;
        cancellationSignal = new CancellationSignal();
        this.cryptoObject = cryptoObject;
        cancelled = false;

        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (!cancelled) {
            hintView.setText(errString);
            hintView.setTextColor(hintView.getResources().getColor(R.color.white, null));
            hintView.removeCallbacks(resetHintRunnable);
            // Any pending reset is removed first, so repeated errors leave only one restart
            // queued, 1600 ms after the latest error.
            hintView.postDelayed(resetHintRunnable, 1600);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        hintView.setText(helpString);
        hintView.setTextColor(hintView.getResources().getColor(R.color.white, null));
    }

    @Override
    public void onAuthenticationFailed() {
        hintView.setTextColor(hintView.getResources().getColor(R.color.white, null));
        hintView.setText(hintView.getContext().getString(landatro.device.manager.pro.R.string.fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Drops a queued reset so it cannot arm the sensor again after a success.
        hintView.removeCallbacks(resetHintRunnable);
        hintView.setTextColor(hintView.getResources().getColor(R.color.white, null));
        hintView.setText(hintView.getContext().getString(R.string.authenticated));
        callback.onAuthSuccess();
    }

    // Restores the hint after an error and listens again.
    public final Runnable resetHintRunnable = new Runnable() {
        @Override
        public void run() {
            hintView.setTextColor(
                    hintView.getResources().getColor(R.color.white, null)
            );
            hintView.setText(hintView.getContext().getString(R.string.fingerprint_unlock_hint));
            startListening(cryptoObject);
        }
    };

    public interface AuthSuccessListener {
        void onAuthSuccess();
    }
}
