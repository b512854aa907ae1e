/*
 * Runnable that shows a short "Update failed" toast using the owning fragment's context.
 */
package app.ui;

import android.widget.Toast;

public class UpdateFailedToast implements Runnable
{
	public final AllContactsFragment owner;

	public UpdateFailedToast(AllContactsFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		Toast.makeText(owner.context, "Update failed", Toast.LENGTH_SHORT).show();
	}
}
