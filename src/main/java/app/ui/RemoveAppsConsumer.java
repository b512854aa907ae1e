/*
 * Rx consumer that, on each value, removes the captured items from the static
 * DriveFragment.driveFiles list when there are any. It then resets the owner's pendingPosition to
 * -1, refreshes its selection UI, hides the top progress bar and redisplays driveFiles. A
 * non-Boolean value throws ClassCastException before anything changes.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public class RemoveAppsConsumer implements Consumer {
    public final ArrayList apps;
    public final DriveFragment owner;

    public RemoveAppsConsumer(DriveFragment owner, ArrayList apps) {
        this.owner = owner;
        this.apps = apps;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Boolean bool = (Boolean) obj;
        if (!this.apps.isEmpty()) {
            DriveFragment.driveFiles.removeAll(this.apps);
        }
        this.owner.pendingPosition = -1;
        this.owner.updateSelectionUi();
        this.owner.binding.topProgress.setVisibility(View.GONE);
        this.owner.showList(DriveFragment.driveFiles);
    }
}
