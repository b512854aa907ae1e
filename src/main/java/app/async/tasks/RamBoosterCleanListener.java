package app.async.tasks;

import app.monitor.callback.b;

import java.util.Iterator;
import java.util.List;

import p.n.c.Intrinsics;

public final class RamBoosterCleanListener implements b {
    @Override // g.r.a.a.b.b
    public void a() {
        String TAG = "Ram_Booster ";
        Intrinsics.e(TAG, "tag");
    }

    @Override // g.r.a.a.b.b
    public void b(long used, long total, List<? extends g.r.a.a.d.b> list) {
        String TAG;
        Intrinsics.e(list, "appsToClean");
        list.size();
        TAG = "Ram_Booster ";
        Intrinsics.e(TAG, "tag");
        // An empty list skips the iteration; otherwise every entry is visited once, in list order.
        if (!list.isEmpty()) {
            Iterator<? extends g.r.a.a.d.b> it = list.iterator();
            while (it.hasNext()) {
                String processName = it.next().c;
                Intrinsics.e(TAG, "tag");
            }
        }
    }
}
