/*
 * Hands the activity's context-available callback to its owner, so the anti-theft settings
 * activity runs its one-time dependency injection as soon as a context exists.
 */
package app.antitheft.ui2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class AntiTheftContextListener implements OnContextAvailableListener {
    public final AntiTheftSettingsBaseActivity owner;

    public AntiTheftContextListener(AntiTheftSettingsBaseActivity owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
