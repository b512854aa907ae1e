package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class FourthContextAvailableListener implements OnContextAvailableListener {
    public final ReferralInjectorBase owner;

    public FourthContextAvailableListener(ReferralInjectorBase referralInjectorBase) {
        this.owner = referralInjectorBase;
    }

    /**
     * Runs injection when the context arrives; the context argument is not used.
     */
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
