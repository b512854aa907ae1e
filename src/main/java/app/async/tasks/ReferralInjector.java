package app.async.tasks;

import landatro.device.manager.activity.ReferralActivity;

/**
 * One-method hook that is handed a ReferralActivity through injectReferral.
 */
public interface ReferralInjector {
   void injectReferral(ReferralActivity activity);
}
