/*
 * Stores a switch's checked state under the "overlay_permission" key through the host's
 * AppPreferences editor, applying the change on each toggle.
 */
package app.ui;

import android.widget.CompoundButton;

import app.util.AppPreferences;

public class OverlayPermissionCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	public final UserAppsFragment owner;

	public OverlayPermissionCheckedListener(UserAppsFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton b, boolean c)
	{
		// Store the new permission state
		AppPreferences prefs = owner.prefs;
		prefs.editor.putBoolean("overlay_permission", c);
		prefs.editor.apply();
	}
}
