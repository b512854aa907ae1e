/*
 * Forwards the context-available callback to the owning activity, which then runs its one-time
 * field injection.
 */
package app.antitheft.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class AntiTheftContextListener implements OnContextAvailableListener {

    public final AntiTheftActivityBase owner;

    public AntiTheftContextListener(AntiTheftActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
