/*
 * Accepts an AppInfo and does nothing beyond the cast and its null check.
 */
package app.lock.group;

import app.files.model.AppInfo;
import app.files.listeners.OnSingleValueListener;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpAction implements OnSingleValueListener {
    @Override
    public void onSingleValue(Object obj) {
        Intrinsics.checkNotNullParameter((AppInfo) obj, "model");
    }
}
