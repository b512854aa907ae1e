/*
 * Forwards the context-available callback to the owning MelraRel activity base so its one-time
 * injection runs.
 */
package app.melrarel.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MelraRelContextListener implements OnContextAvailableListener {

    public final MelraRelActivityBase owner;

    public MelraRelContextListener(MelraRelActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
