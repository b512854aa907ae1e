package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context-available callback that calls WhatsSpecificCategoryBase.injectActivity once the
 * activity's context is ready; that method's flag makes repeated calls do nothing.
 */
public class WhatsSpecificContextListener implements OnContextAvailableListener {
   public final WhatsSpecificCategoryBase activity;

   public WhatsSpecificContextListener(WhatsSpecificCategoryBase activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      this.activity.injectActivity();
   }
}
