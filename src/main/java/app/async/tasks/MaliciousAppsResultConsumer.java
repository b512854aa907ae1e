/*
 * RxJava map step that hands each emitted list to MaliciousAppsActivity.handleResults for the held
 * activity. It then returns the same list unchanged, so downstream operators still receive it.
 */
package app.async.tasks;

import landatro.device.manager.activity.MaliciousAppsActivity;

import java.util.List;

import io.reactivex.functions.Function;

public final class MaliciousAppsResultConsumer implements Function {
    public final MaliciousAppsActivity activity;

    public MaliciousAppsResultConsumer(MaliciousAppsActivity maliciousAppsActivity) {
        this.activity = maliciousAppsActivity;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        List results = (List) obj;
        MaliciousAppsActivity.handleResults(this.activity, results);
        return results;
    }
}
