/*
 * Launches the app picked in a chooser dialog. The which index goes straight into resolves, so
 * resolves must list the apps in the same order as the dialog's items.
 */
package app.file.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class ChooserClickListener implements DialogInterface.OnClickListener
{
    public final List resolves;
    public final Intent baseIntent;
    public final Context context;

    public ChooserClickListener(List resolves, Intent baseIntent, Context context)
    {
        this.resolves = resolves;
        this.baseIntent = baseIntent;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ResolveInfo info = (ResolveInfo) resolves.get(which);

        // Copies baseIntent so its action, data, type, flags and extras carry over, then pins the
        // copy to the chosen activity, so no system chooser appears.
        Intent intent = new Intent(baseIntent)
                .setComponent(new ComponentName(info.activityInfo.applicationInfo.packageName,
                        info.activityInfo.name));

        context.startActivity(intent);
    }
}
