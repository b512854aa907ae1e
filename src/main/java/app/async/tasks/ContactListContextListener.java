/*
 * Forwards the context-available callback to the base activity's injectActivity, so injection
 * happens once a context exists; the base's flag keeps repeat callbacks harmless.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

public class ContactListContextListener implements OnContextAvailableListener {

	public final ContactListBase activity;

	public ContactListContextListener(ContactListBase activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(@NonNull Context context) {
		activity.injectActivity();
	}
}
