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
                String string2 = string;
                if (extras != null) {
                    string2 = extras.getString("ARG_LOCK_TYPE");
                    if (string2 == null) {
                        string2 = "";
                    }
                }
                return string2;
            }
            case 0: {
                final Intent intent2 = ((LockActivity)this.host).getIntent();
                final Bundle extras2 = intent2.getExtras();
                if (extras2 != null) {
                    final String string3 = extras2.getString("PACKAGE_NAME");
                    if (string3 != null) {
                        string = string3;
                    }
                }
                return string;
            }
        }
    }
}
