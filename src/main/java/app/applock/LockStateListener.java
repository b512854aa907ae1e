package app.applock;

import android.content.Context;

/**
 * Authentication success callback for {@link LockDialog}: releases the lock in anti-theft mode, otherwise unlocks.
 */
public final class LockStateListener implements FingerprintAuthHelper.AuthSuccessListener {

    public final LockDialog lockController;
    public final Context context;

    public LockStateListener(LockDialog lockController, Context context) {
        super();
        this.lockController = lockController;
        this.context = context;
    }

    @Override
    public void onAuthSuccess() {
        // In anti-theft mode a successful authentication releases the lock instead of unlocking.
        if (lockController.antiTheft) {
            lockController.release();
        }
        else {
            lockController.unlock();
        }
    }
}
