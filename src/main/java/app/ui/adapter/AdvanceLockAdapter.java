/*
 * Displays NamedEntry rows, each with an optional icon, a title, a description and a switch, and
 * reports switch taps to a ToggleListener. onCreateViewHolder inflates the row binding, and
 * onBindViewHolder copies the entry's fields into it and attaches a click handler. That handler
 * flips the entry's enabled flag in the shared list and then notifies the listener. The list is
 * held by reference, so the flip is visible to the code that passed it in.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.model.NamedEntry;
import app.ui.binding.ItemAdvanceLockBinding;
import app.util.time.AppUtils;

import java.util.List;

public final class AdvanceLockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Not final and held by reference, so edits made through this list, by the caller or by a
    * toggle tap, are seen on the next bind.
    */
   private List<NamedEntry> items;
   private final ToggleListener listener;

   public AdvanceLockAdapter(List<NamedEntry> items, ToggleListener mListener) {
      this.items = items;
      this.listener = mListener;
   }

   /**
    * A null list is treated as empty, so the count is 0 instead of an exception.
    */
   public int getItemCount() {
      int count;
      if (this.items == null) {
         count = 0;
      } else {
         count = this.items.size();
      }

      return count;
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemAdvanceLockBinding binding = (ItemAdvanceLockBinding)AppUtils.inflateBinding(parent, "parent", R.layout.item_advance_lock, parent, false);
      return new AdvanceLockAdapter.ToggleHolder(binding);
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      AdvanceLockAdapter.ToggleHolder h = (AdvanceLockAdapter.ToggleHolder)holder;
      NamedEntry item = this.items.get(position);
      ItemAdvanceLockBinding binding;
      // The count field is used as a drawable resource id here; when it is null the icon view is
      // not touched.
      if (item.count != null) {
         binding = h.binding;
         Integer icon = item.count;
         binding.icon.setImageResource(icon.intValue());
      }

      binding = h.binding;
      binding.titleText.setText(item.name);
      binding.toggle.setChecked(item.enabled);
      binding.descriptionText.setText(item.desc);
      binding.toggle.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // The click is routed to the static helper with the adapter and this holder; the
            // position is looked up there, at tap time.
            ToggleHolder.onItemClick(AdvanceLockAdapter.this, h, view);
         }
      });
   }

   public final class ToggleHolder extends RecyclerView.ViewHolder {
      private ItemAdvanceLockBinding binding;

      /**
       * Uses the holder's current adapter position at tap time, not the bind position, so the
       * entry now shown in that row is changed. The flag is inverted, so false becomes true, and
       * the same changed object is passed to onToggle.
       */
      private static void onItemClick(AdvanceLockAdapter adapter, AdvanceLockAdapter.ToggleHolder holder, View view) {
         NamedEntry item = adapter.items.get(holder.getAdapterPosition());
         boolean enabled;
         if (!item.enabled) {
            enabled = true;
         } else {
            enabled = false;
         }

         item.enabled = enabled;
         adapter.listener.onToggle(item);
      }

      public ToggleHolder(ItemAdvanceLockBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }

   public interface ToggleListener {
      void onToggle(NamedEntry item);
   }
}
