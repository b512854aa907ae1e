/*
 * Forwards each context-available callback to owner.injectActivity, whose injected flag limits
 * injection to the first call; the context argument is unused.
 */
package app.filemanager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class AdvanceSearchContextListener implements OnContextAvailableListener {
    public final AdvanceSearchBaseActivity owner;

    public AdvanceSearchContextListener(AdvanceSearchBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
