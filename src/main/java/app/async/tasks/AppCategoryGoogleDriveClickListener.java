/*
 * Click handler that asks the held AppSpecificCategoryActivity to share the held APK list through
 * the "googledrive" target, always passing -1 as the last argument.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

import java.util.ArrayList;

public class AppCategoryGoogleDriveClickListener implements View.OnClickListener {
   public final AppSpecificCategoryActivity activity;
   /**
    * Only the list reference is stored, so changes made to it before the click are included in the
    * share.
    */
   public final ArrayList list;

   public AppCategoryGoogleDriveClickListener(AppSpecificCategoryActivity activity, ArrayList list) {
      this.activity = activity;
      this.list = list;
   }

   @Override
   public void onClick(View view) {
      this.activity.shareApks(this.list, "googledrive", -1);
   }
}
