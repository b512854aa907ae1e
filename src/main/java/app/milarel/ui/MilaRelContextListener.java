/*
 * Forwards the context-available callback to the owning MilaRel mode activity base so its one-time
 * injection runs.
 */
package app.milarel.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MilaRelContextListener implements OnContextAvailableListener {
    public final MilaRelModeActivityBase owner;

    public MilaRelContextListener(MilaRelModeActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
