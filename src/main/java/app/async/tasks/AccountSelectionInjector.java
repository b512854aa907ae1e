/*
 * Declares one method that takes an AccountSelectionActivity and returns nothing.
 */
package app.async.tasks;

import landatro.device.manager.activity.AccountSelectionActivity;

public interface AccountSelectionInjector {
    void injectAccountSelection(AccountSelectionActivity accountSelectionActivity);
}
