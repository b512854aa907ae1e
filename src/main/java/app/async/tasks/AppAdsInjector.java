package app.async.tasks;

import landatro.device.manager.activity.AppAdsActivity;

/**
 * Single-method callback that receives an AppAdsActivity instance.
 */
public interface AppAdsInjector {
    void injectAppAds(AppAdsActivity activity);
}
