package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards the context-available callback to the host's injectActivity, so the host is injected
 * once its Context exists.
 */
public class SensorDetailsContextListener implements OnContextAvailableListener {
   public final SensorDetailsHost target;

    public SensorDetailsContextListener(SensorDetailsHost target) {
        this.target = target;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.target.injectActivity();
    }
}
