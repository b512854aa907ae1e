/*
 * Orders AttachmentItem objects by their size field, largest first.
 */
package app.async.tasks;

import landatro.device.manager.activity.WhatsSpecificCategoryActivity;

import app.model.AttachmentItem;

import java.util.Comparator;

public class AttachmentSizeComparator implements Comparator {
   public AttachmentSizeComparator(WhatsSpecificCategoryActivity activity) {
   }

   @Override
   public int compare(Object first, Object second) {
      double secondSize = ((AttachmentItem)second).size;
      // Arguments are swapped to reverse the order: sizes 5 and 2 give Double.compare(2, 5) = -1,
      // so 5 sorts first.
      return Double.compare(secondSize, ((AttachmentItem)first).size);
   }
}
