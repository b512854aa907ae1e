/*
 * Turns a completed pattern into a string with PatternLockUtils and compares it case-sensitively
 * with the stored password from lockController.prefs. A match calls release in anti-theft mode or
 * unlock otherwise. A mismatch calls resetLock outside anti-theft mode and clears the drawn
 * pattern.
 */
package app.applock;

import android.content.Context;

import com.andrognito.patternlockview.PatternLockView;

import com.andrognito.patternlockview.utils.PatternLockUtils;
import app.ui.binding.PopupUnlockBinding;
import app.util.InputUtils;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.List;
import java.util.Objects;

/**
 * Pattern listener for {@link LockDialog}: unlocks when the drawn pattern matches the stored one,
 * otherwise clears the drawn pattern.
 */
public final class PatternLockListener implements PatternLockViewListener {

    public final LockDialog lockController;
    public final Context context;

    public PatternLockListener(LockDialog lockController, Context context) {
        super();
        this.lockController = lockController;
        this.context = context;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        // If the binding or its pattern view is null, the completed pattern is dropped without any
        // check or feedback.
        PopupUnlockBinding binding = lockController.binding;
        if (binding != null) {
            PatternLockView patternLockView = binding.patternLockView;
            if (patternLockView != null) {
                // PatternLockUtils needs the view along with the dots to build the string. The raw
                // List cast only satisfies the call's parameter type.
                String passcode = PatternLockUtils.patternToString(patternLockView, (List) pattern);
                if (!InputUtils.isBlankText(passcode)) {
                    String storedPwd = lockController.prefs.getPassword();
                    // A null stored password throws NullPointerException instead of being treated
                    // as a mismatch.
                    Objects.requireNonNull(storedPwd);
                    if (storedPwd.equals(passcode)) {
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
                        // Unlike the PIN listener, no toast is shown here, so the cleared grid is
                        // the only feedback.
                        patternLockView.clearPattern();
                    }
                }
            }
        }
    }
}
