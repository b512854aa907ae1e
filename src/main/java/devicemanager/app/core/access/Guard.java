package devicemanager.app.core.access;

import android.content.Context;

/**
 * Guards the utility features that need a context: the screen must be attached.
 */
public final class Guard {
    private Guard() {
    }

    public static final class Checker {
        private Checker() {
        }

        /** Throws IllegalStateException when context is null (the fragment is detached). */
        public static void check(Context context) {
            if (context == null) {
                throw new IllegalStateException("Not attached to a context");
            }
        }
    }
}
