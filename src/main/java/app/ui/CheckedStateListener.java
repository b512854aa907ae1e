/*
 * Copies a compound button's checked state into AllContactsFragment.pendingSave on every toggle,
 * so the field always holds the latest value.
 */
package app.ui;

import android.widget.CompoundButton;

public class CheckedStateListener implements CompoundButton.OnCheckedChangeListener
{
	public final AllContactsFragment owner;

	public CheckedStateListener(AllContactsFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Update the pending state of the host fragment
		owner.pendingSave = isChecked;
	}
}
