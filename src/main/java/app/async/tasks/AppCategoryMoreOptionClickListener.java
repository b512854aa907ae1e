/*
 * Click handler that makes the held list the activity's selection, then shares that list through
 * the "moreoption" target with -1 as the last argument.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

import java.util.ArrayList;

public class AppCategoryMoreOptionClickListener implements View.OnClickListener {
   public final AppSpecificCategoryActivity activity;
   public final ArrayList list;

   public AppCategoryMoreOptionClickListener(AppSpecificCategoryActivity activity, ArrayList list) {
      this.activity = activity;
      this.list = list;
   }

   @Override
   public void onClick(View view) {
      // clear runs on the old selectedItems object before the field is reassigned, so afterwards
      // selectedItems and this listener's list are the same object.
      this.activity.selectedItems.clear();
      AppSpecificCategoryActivity categoryActivity = this.activity;
      categoryActivity.selectedItems = this.list;
      categoryActivity.shareApks(this.list, "moreoption", -1);
   }
}
