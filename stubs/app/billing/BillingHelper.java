package app.billing;

import android.content.Context;

/**
 * Stand-in for the Play billing helper: no billing service is reachable here, so it answers that
 * the user has not paid. It holds no switch: a test that needs a paid answer sets it with code of its own.
 */
public final class BillingHelper {

    public final Context context;

    public BillingHelper(Context context) {
        this.context = context;
    }

    public boolean isPaid() {
        return false;
    }
}
