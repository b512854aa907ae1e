/*
 * Calls backupApk for each app in the owner's list whose isFlagged is set, in list order, and
 * returns true when the loop ends. An exception from backupApk stops the loop and is thrown out of
 * call.
 */
package app.ui;

import app.files.model.AppInfo;

import java.util.concurrent.Callable;

public class SaveCheckedAppsCallable implements Callable<Boolean> {

    public final UserAppsFragment owner;

    public SaveCheckedAppsCallable(UserAppsFragment owner) {
        this.owner = owner;
    }

    @Override
    public Boolean call() throws Exception {
        // Size is read on every pass, so items added during the loop are visited too.
        for (int i = 0; i < owner.apps.size(); i++) {
            AppInfo app = owner.apps.get(i);
            if (app.isFlagged) {
                owner.backupApk(app);
            }
        }
        return true;
    }


}
