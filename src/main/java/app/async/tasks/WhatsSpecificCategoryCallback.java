/*
 * Kotlin no-argument callback that calls the static
 * WhatsSpecificCategoryActivity.refreshSelectionState on the held activity each time it is
 * invoked; it returns null, not Unit.
 */
package app.async.tasks;

import landatro.device.manager.activity.WhatsSpecificCategoryActivity;

import kotlin.jvm.functions.Function0;

public class WhatsSpecificCategoryCallback implements Function0 {
   public final WhatsSpecificCategoryActivity activity;

   public WhatsSpecificCategoryCallback(WhatsSpecificCategoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      WhatsSpecificCategoryActivity.refreshSelectionState(this.activity);
      return null;
   }
}
