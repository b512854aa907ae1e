package app.async.tasks;

import landatro.device.manager.activity.MaliciousAppsActivity;

import java.util.List;

import m.d.c0.e_2;

public final class MaliciousAppsResultConsumer implements e_2 {
    public final MaliciousAppsActivity activity;

    public MaliciousAppsResultConsumer(MaliciousAppsActivity maliciousAppsActivity) {
        this.activity = maliciousAppsActivity;
    }

    /**
     * Hands the list to the activity and returns the same list object, so later stages see it as
     * is.
     */
    @Override // m.d.c0.e_2
    public final Object apply(Object obj) {
        List list2 = (List) obj;
        MaliciousAppsActivity.handleResults(this.activity, list2);
        return list2;
    }
}
