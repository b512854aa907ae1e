package app.applock;

import landatro.device.manager.applock.AlarmReceiver;

/**
 * Injects the members of {@link AlarmReceiver}.
 */
public interface AlarmReceiverInjector {
    /**
     * Called once from BaseAlarmReceiver on the first broadcast.
     */
    void injectReceiver(AlarmReceiver receiver);
}
