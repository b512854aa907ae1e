/*
 * Forwards the context-available callback to the owning DradeRia activity base so its one-time
 * injection runs.
 */
package app.draderia.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class DradeRiaContextListener implements OnContextAvailableListener {

    public final DradeRiaActivityBase owner;

    public DradeRiaContextListener(DradeRiaActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
