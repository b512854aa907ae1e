/*
 * Forwards the context-available callback to the owning QuameLia activity base so its one-time
 * injection runs.
 */
package app.quamelia.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class QuameLiaContextListener implements OnContextAvailableListener {
    public final QuameLiaActivityBase owner;


    public QuameLiaContextListener(QuameLiaActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
