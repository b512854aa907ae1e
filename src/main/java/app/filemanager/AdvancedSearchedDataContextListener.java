/*
 * Forwards each context-available callback to owner.injectActivity, whose injected flag keeps
 * injection to the first call; the context argument is ignored.
 */
package app.filemanager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class AdvancedSearchedDataContextListener implements OnContextAvailableListener {
    public final AdvancedSearchedDataBaseActivity owner;

    public AdvancedSearchedDataContextListener(AdvancedSearchedDataBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
