/*
 * Click handler that asks the held AppSpecificCategoryActivity to share the held APK list through
 * the "skype" target, passing -1 as the last argument.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

import java.util.ArrayList;

public class AppCategorySkypeClickListener implements View.OnClickListener {
   public final AppSpecificCategoryActivity activity;
   public final ArrayList list;

   public AppCategorySkypeClickListener(AppSpecificCategoryActivity activity, ArrayList list) {
      this.activity = activity;
      this.list = list;
   }

   @Override
   public void onClick(View view) {
      this.activity.shareApks(this.list, "skype", -1);
   }
}
