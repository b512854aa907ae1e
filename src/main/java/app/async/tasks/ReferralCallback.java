package app.async.tasks;

import landatro.device.manager.activity.ReferralActivity;

/**
 * One-method hook that is handed a ReferralActivity through showReferral.
 */
public interface ReferralCallback {
   void showReferral(ReferralActivity activity);
}
