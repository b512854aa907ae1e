/*
 * ScanListener for the RAM booster scan. Its start callback does nothing, and its finish callback
 * gets the used and total memory figures along with the list of processes found.
 */
package app.async.tasks;

import com.ram.speed.booster.interfaces.ScanListener;
import com.ram.speed.booster.utils.ProcessInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RamBoosterCleanListener implements ScanListener {
    @Override // com.ram.speed.booster.interfaces.ScanListener
    public void onStarted() {
    }

    @Override // com.ram.speed.booster.interfaces.ScanListener
    public void onFinished(long used, long total, List<? extends ProcessInfo> list) {
        // Kotlin's null check: a null list throws at once, with the parameter name appsToClean in
        // the message.
        Intrinsics.checkNotNullParameter(list, "appsToClean");
        if (!list.isEmpty()) {
            Iterator<? extends ProcessInfo> it = list.iterator();
            while (it.hasNext()) {
                String processName = it.next().getProcessName();
            }
        }
    }
}
