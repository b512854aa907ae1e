/*
 * Lists DataItem entries as selectable cards, using the shared app-list row layout and hiding its
 * app-specific fields so only a file icon and the item's url show. Tapping a card flips the item's
 * selected flag, recolours the card to match and tells OnIntCountListener the row position. The
 * caller can then recount selections from the same list it passed in.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;

import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.model.DataItem;
import app.ui.binding.AllAppsItemBinding;

import java.util.ArrayList;

public final class FileSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * The caller's list, held by reference, so the selection flags written by taps land in the
    * caller's own objects.
    */
   private ArrayList<DataItem> items = new ArrayList<>();
   private final ArrayList<DataItem> filteredItems;
   private OnIntCountListener listener;

   public FileSelectAdapter(ArrayList<DataItem> arrayList, String type, OnBooleanIntegerListener onItemSelected, OnIntCountListener listener, OnStringIntegerListener onItemPosition) {
      this.filteredItems = new ArrayList<>();
      this.items = arrayList;
      this.filteredItems.clear();
      // A copy of the items made at construction time; later changes to the source list do not
      // reach it.
      this.filteredItems.addAll(arrayList);
      this.listener = listener;
   }

   public int getItemCount() {
      return this.items.size();
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      FileSelectAdapter.FileHolder fileHolder = (FileSelectAdapter.FileHolder)holder;
      DataItem model = this.items.get(position);
      AllAppsItemBinding binding = fileHolder.binding;
      // The app-specific details are not shown when selecting files
      binding.detailText.setVisibility(View.GONE);
      binding.sizeText.setVisibility(View.GONE);
      binding.dateText.setVisibility(View.GONE);
      binding.subtitleText.setVisibility(View.GONE);
      binding.countText.setVisibility(View.GONE);
      binding.pathText.setVisibility(View.GONE);
      binding.extraText.setVisibility(View.GONE);
      binding.actionText.setVisibility(View.GONE);
      binding.statusText.setVisibility(View.GONE);
      binding.actionIcon.setVisibility(View.GONE);
      binding.actionLayout.setVisibility(View.GONE);
      binding.badgeText.setVisibility(View.GONE);
      binding.iconView.setImageResource(R.drawable.file_apks);
      // The holder is its own click listener, and assigning it again on each bind replaces the
      // same object.
      fileHolder.itemView.setOnClickListener(fileHolder);
      binding.titleText.setText(model.url);
      MaterialCardView card = binding.cardView;
      // The colour is set in both branches so a recycled card never keeps the previous item's
      // highlight.
      if (model.selected) {
         card.setCardBackgroundColor(card.getResources().getColor(R.color.item_selected));
      } else {
         card.setCardBackgroundColor(card.getResources().getColor(R.color.header_white));
      }
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      AllAppsItemBinding binding = AllAppsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new FileSelectAdapter.FileHolder(binding);
   }

   public final class FileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      private final AllAppsItemBinding binding;

      public void onClick(View view) {
         // Finds the item at the holder's current binding position, then toggles its flag and
         // applies the matching colour right away without rebinding the row.
         DataItem model = FileSelectAdapter.this.items.get(this.getBindingAdapterPosition());
         boolean selected = model.selected;
         if (selected) {
            model.selected = !selected;
            this.binding.cardView.setCardBackgroundColor(this.binding.cardView.getResources().getColor(R.color.header_white));
         } else {
            model.selected = !selected;
            this.binding.cardView.setCardBackgroundColor(this.binding.cardView.getResources().getColor(R.color.item_selected));
         }

         // The listener is called after the flag changes, so it sees the new selection state.
         FileSelectAdapter.this.listener.onCountChanged(this.getPosition());
      }

      public FileHolder(AllAppsItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
