package app.ui.walkthrough;

import landatro.device.manager.ui.walkthroughs.WalkthroughActivity;

/**
 * Declares the single method that takes a WalkthroughActivity for injection.
 */
public interface WalkthroughInjector {
    void injectWalkthrough(WalkthroughActivity activity);
}
