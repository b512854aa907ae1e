/*
 * Runs once the host activity has a context and asks the host to inject its members. The host's
 * own injected flag keeps this to one run.
 */
package app.focus.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class CreateScheduleContextListener implements OnContextAvailableListener {
    public final HiltCreateScheduleActivity host;

    public CreateScheduleContextListener(HiltCreateScheduleActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        host.injectActivity();
    }
}
