/*
 * Checks a completed PIN against the password from lockController.prefs, ignoring letter case. On
 * a match it resets the PIN view if one is bound, then calls release in anti-theft mode or unlock
 * otherwise. On a mismatch it calls resetLock outside anti-theft mode and shows a short toast.
 */
package app.applock;

import android.content.Context;
import android.widget.Toast;

import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;

import app.ui.binding.PopupUnlockBinding;
import app.util.InputUtils;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * PIN listener for {@link LockDialog}: unlocks when the entered PIN matches the stored one,
 * otherwise shows an error toast.
 */
public final class LockDialogPinListener implements PinLockListener {

    public final LockDialog lockController;
    public final Context context;

    public LockDialogPinListener(LockDialog lockController, Context context) {
        super();
        this.lockController = lockController;
        this.context = context;
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onComplete(String pin) {
        // A PIN that InputUtils.isBlankText reports as blank is ignored, with no view reset and no
        // toast.
        if (!InputUtils.isBlankText(pin)) {
            String storedPwd = lockController.prefs.getPassword();
            // A null stored password throws NullPointerException here rather than counting as a
            // mismatch.
            Objects.requireNonNull(storedPwd);
            // The true argument makes the comparison case-insensitive, so a stored "abc" matches
            // an entered "ABC".
            if (StringsKt.equals(pin, storedPwd, true)) {
                PopupUnlockBinding binding = lockController.binding;
                if (binding != null) {
                    PinLockView pinLockView = binding.pinLockView;
                    if (pinLockView != null) {
                        pinLockView.resetPinLockView();
                    }
                }
                if (lockController.antiTheft) {
                    lockController.release();
                }
                else {
                    lockController.unlock();
                }
            }
            else {
                if (!lockController.antiTheft) {
                    lockController.resetLock();
                }
                Context context = this.context;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "Incorrect password", 0).show();
            }
        }
    }
}
