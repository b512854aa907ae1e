/*
 * Copies every check change of the button straight into ExtractVcfActivity.saving, so the field
 * holds the latest checked state after each change.
 */
package app.async.tasks;

import android.widget.CompoundButton;

import landatro.device.manager.activity.ExtractVcfActivity;

public class ExtractVcfCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ExtractVcfActivity activity;

    public ExtractVcfCheckListener(ExtractVcfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.saving = isChecked;
    }
}
