package landatro.device.manager.activity;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy string source for LockActivity. Index 0 gives the PACKAGE_NAME extra and index 1 the
 * ARG_LOCK_TYPE extra; host must be a LockActivity.
 */
public final class ExtraStringProvider extends Lambda<String> implements Function0<String>
{
    public final int index;
    public final Object host;

    public ExtraStringProvider(final int index, final Object host) {
        super(0);
        this.index = index;
        this.host = host;
    }

    @Override
    public final String invoke() {
        final int index = this.index;
        // A missing extras bundle and a missing key both give "", never null.
        String string = "";
        switch (index) {
            default: {
                throw null;
            }
            case 1: {
                final Intent intent = ((LockActivity)this.host).getIntent();
                final Bundle extras = intent.getExtras();
                String lockType = string;
                if (extras != null) {
                    lockType = extras.getString("ARG_LOCK_TYPE");
                    if (lockType == null) {
                        lockType = "";
                    }
                }
                return lockType;
            }
            case 0: {
                final Intent intent = ((LockActivity)this.host).getIntent();
                final Bundle extras = intent.getExtras();
                if (extras != null) {
                    final String packageName = extras.getString("PACKAGE_NAME");
                    if (packageName != null) {
                        string = packageName;
                    }
                }
                return string;
            }
        }
    }
}
