/*
 * Converts a completed pattern to a string and compares it exactly with the password from the
 * activity's prefs. A match calls onAuthSuccess on the activity; otherwise the pattern is cleared
 * and a toast asks the user to try again.
 */
package app.applock;

import landatro.device.manager.applock.VerifyPassword;

import com.andrognito.patternlockview.PatternLockView;

import com.andrognito.patternlockview.utils.PatternLockUtils;
import app.ui.binding.PopupUnlockBinding;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.List;

/**
 * Pattern listener for {@link VerifyPassword}: authenticates when the drawn pattern matches the stored one,
 * otherwise clears the pattern and shows an error.
 *
 * @see VerifyPasswordPinListener
 */
public final class VerifyPasswordPatternListener implements PatternLockViewListener {

    public final VerifyPassword activity;

    public VerifyPasswordPatternListener(VerifyPassword activity) {
        super();
        this.activity = activity;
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
        // activity.binding is used without a null check, so it must be set before a pattern can
        // complete.
        PopupUnlockBinding binding = activity.binding;
        String passcode = PatternLockUtils.patternToString(binding.patternLockView, (List) pattern);
        String pwd = activity.getPrefs().getPassword();
        // A missing stored password becomes an empty string, so it only matches a pattern string
        // that is also empty.
        if (pwd == null) {
            pwd = "";
        }
        if (pwd.equals(passcode)) {
            activity.onAuthSuccess();
        }
        else {
            activity.binding.patternLockView.clearPattern();
            activity.showToast("Wrong password, try again");
        }
    }
}
