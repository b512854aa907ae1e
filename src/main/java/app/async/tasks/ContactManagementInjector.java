package app.async.tasks;

import landatro.device.manager.activity.ContactManagementActivity;

/**
 * One-method hook that receives a ContactManagementActivity once it is ready.
 */
public interface ContactManagementInjector {
   void injectContactManagement(ContactManagementActivity activity);
}
