/*
 * Declares one method that takes an UnusedContactActivity and returns nothing.
 */
package app.async.tasks;

import landatro.device.manager.activity.UnusedContactActivity;

public interface UnusedContactInjector {
    void injectUnusedContact(UnusedContactActivity unusedContactActivity);
}
