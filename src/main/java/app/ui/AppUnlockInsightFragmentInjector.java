/*
 * Declares one method, inject, that receives an AppUnlockInsightFragment instance.
 */
package app.ui;

public interface AppUnlockInsightFragmentInjector {
    void inject(AppUnlockInsightFragment fragment);
}
