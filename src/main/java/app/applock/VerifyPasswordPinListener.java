package app.applock;

import landatro.device.manager.applock.VerifyPassword;

import com.andrognito.pinlockview.PinLockListener;

import app.ui.binding.PopupUnlockBinding;

import kotlin.text.StringsKt;

/**
 * PIN listener for {@link VerifyPassword}: authenticates when the entered PIN matches the stored one,
 * otherwise reports the error and resets the PIN view.
 *
 * @see VerifyPasswordPatternListener
 */
public final class VerifyPasswordPinListener implements PinLockListener {

    public final VerifyPassword activity;

    public VerifyPasswordPinListener(VerifyPassword activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onComplete(String pin) {
        // The stored password is passed as read and may be null.
        if (StringsKt.equals(pin, activity.getPrefs().getPassword(), true)) {
            activity.onAuthSuccess();
        }
        else {
            // The error is handled before the PIN view is passed to c.
            activity.showToast("Incorrect password");
            PopupUnlockBinding binding = activity.binding;
            binding.pinLockView.resetPinLockView();
        }
    }
}
