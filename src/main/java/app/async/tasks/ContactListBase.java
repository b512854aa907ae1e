/*
 * Base activity that runs dependency injection once, as soon as a context exists, by registering a
 * context listener in its constructor.
 */
package app.async.tasks;

import landatro.device.manager.activity.ContactListActivity;

public abstract class ContactListBase extends BaseActivity {
	public boolean contextReady = false;

	public ContactListBase() {
		addOnContextAvailableListener(new ContactListContextListener(this));
	}

	@Override
	public void injectActivity() {
		// The flag turns every call after the first into a no-op.
		if (contextReady) return;
		contextReady = true;
        ((ContactListInjector) generatedComponent()).injectContactList((ContactListActivity) this);
	}
}
