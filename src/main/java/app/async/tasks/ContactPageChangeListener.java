/*
 * Updates the ContactListActivity header when a new contact page is selected. Every selection
 * resets the title to the select text and hides the content layout and the select-all checkbox. It
 * then sets a subtitle and an action label by page index: pages 0 to 2 use save_sim and page 3
 * uses save_phonebook. Any other index leaves the subtitle and the label unchanged.
 */
package app.async.tasks;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import landatro.device.manager.activity.ContactListActivity;
import landatro.device.manager.pro.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.time.AppUtils;

public final class ContactPageChangeListener implements ViewPager.OnPageChangeListener {
   public final ContactListActivity activity;

   public ContactPageChangeListener(ContactListActivity activity) {
      this.activity = activity;
   }

   /**
    * Scroll callbacks do nothing; only a completed page change updates the UI.
    */
   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      // These resets run for every index, before the switch sets the page-specific text.
      TextView textView = this.activity.getBinding().headerBinding.titleText;
      AppUtils.setTextFromResourceChecked(this.activity.activityContext, R.string.select, textView);
      this.activity.getBinding().contentLayout.setVisibility(View.GONE);
      CheckBox checkBox = this.activity.selectAllCheckBox;
      // Throws NullPointerException if selectAllCheckBox has not been assigned, so the checkbox
      // must exist before any page is selected.
      Intrinsics.checkNotNull(checkBox);
      checkBox.setVisibility(View.GONE);
      ContactListActivity listActivity = this.activity;
      if (listActivity == null) {
         throw null;
      } else {
         // Example: selecting page 3 shows the sim_contacts subtitle with save_phonebook in
         // titleText, and page 1 shows emails_only with save_sim.
         switch(position) {
         case 0:
            TextView titleView = listActivity.getBinding().headerBinding.subtitleText;
            Context context = listActivity.activityContext;
            Intrinsics.checkNotNull(context);
            titleView.setText(context.getResources().getString(R.string.all_contacts));
            // This titleText belongs to the binding itself, not the headerBinding.titleText reset
            // above.
            textView = listActivity.getBinding().titleText;
            AppUtils.setTextFromResourceChecked(listActivity.activityContext, R.string.save_sim, textView);
            break;
         case 1:
            titleView = listActivity.getBinding().headerBinding.subtitleText;
            context = listActivity.activityContext;
            Intrinsics.checkNotNull(context);
            titleView.setText(context.getResources().getString(R.string.emails_only));
            textView = listActivity.getBinding().titleText;
            AppUtils.setTextFromResourceChecked(listActivity.activityContext, R.string.save_sim, textView);
            break;
         case 2:
            titleView = listActivity.getBinding().headerBinding.subtitleText;
            context = listActivity.activityContext;
            Intrinsics.checkNotNull(context);
            titleView.setText(context.getResources().getString(R.string.no_phone_contact));
            textView = listActivity.getBinding().titleText;
            AppUtils.setTextFromResourceChecked(listActivity.activityContext, R.string.save_sim, textView);
            break;
         case 3:
            titleView = listActivity.getBinding().headerBinding.subtitleText;
            context = listActivity.activityContext;
            Intrinsics.checkNotNull(context);
            titleView.setText(context.getResources().getString(R.string.sim_contacts));
            textView = listActivity.getBinding().titleText;
            AppUtils.setTextFromResourceChecked(listActivity.activityContext, R.string.save_phonebook, textView);
         }

      }
   }
}
