/*
 * Click handler that shares the held list as text through ShareHelper's Facebook Messenger method,
 * using the activity context, then adds one to the stored share count.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.SpecificCategoryApps;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class SpecificAppsSyncClickListener implements View.OnClickListener {
   public final SpecificCategoryApps apps;
   public final ArrayList list;

   public SpecificAppsSyncClickListener(SpecificCategoryApps apps, ArrayList list) {
      this.apps = apps;
      this.list = list;
   }

   @Override
   public void onClick(View view) {
      ShareHelper.INSTANCE.shareTextViaFacebookMessenger(this.apps.getActivityContext(), this.list);
      // The counter is updated only after the share call returns; a stored count of 4 becomes 5.
      int count = this.apps.prefs.getShareCount() + 1;
      this.apps.prefs.setShareCount(count);
   }
}
