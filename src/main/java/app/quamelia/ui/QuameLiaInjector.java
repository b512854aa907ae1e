/*
 * Contract the generated component implements to inject a QuameLiaActivity's fields.
 */
package app.quamelia.ui;

import landatro.device.manager.ui.review_apps.QuameLiaActivity;

public interface QuameLiaInjector {
    void injectQuameLia(QuameLiaActivity activity);
}
