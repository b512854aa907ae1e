package app.billing;

import android.content.Context;

/**
 * Stand-in for the Play billing helper: no billing service is reachable here, so it answers that
 * the user has not paid. Only a test's own call to setPaidForTest changes that answer.
 */
public final class BillingHelper {

    public final Context context;

    private boolean paid;

    public BillingHelper(Context context) {
        this.context = context;
    }

    public boolean isPaid() {
        return paid;
    }

    /** For tests only; the app never calls it. */
    public void setPaidForTest(boolean paid) {
        this.paid = paid;
    }
}
