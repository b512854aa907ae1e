package app.async.tasks;

import landatro.device.manager.activity.ContactListActivity;

/**
 * One-method hook that receives a ContactListActivity once it is ready.
 */
public interface ContactListInjector {
   void injectContactList(ContactListActivity activity);
}
