/*
 * Handles a tap on the text-share option by switching the owning least-used-apps fragment into
 * text-share mode with the given selection, then reloading its share targets for a plain-text
 * ACTION_SEND.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class LeastUsedAppsTextShareClickListener implements View.OnClickListener {

    public final ArrayList selectedFiles;
    public final LeastUsedAppsFragment owner;

    public LeastUsedAppsTextShareClickListener(LeastUsedAppsFragment owner, ArrayList selectedFiles) {
        this.owner = owner;
        this.selectedFiles = selectedFiles;
    }

    @Override
    public void onClick(View view) {
        owner.textShareEnabled = true;
        owner.moreOptionSelected = false;
        owner.selectedApps = selectedFiles;
        // The old list is emptied before the field is replaced by a fresh lookup result.
        owner.shareItems.clear();
        owner.shareItems = ShareHelper.INSTANCE.findShareTargets(owner.getContext(), Intent.ACTION_SEND, "text/plain");
    }
}
