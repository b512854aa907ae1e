/*
 * A RecyclerView adapter that shows one colored card for each color string in a list. Clicking a
 * card reports its position to a PageSelectionListener. The list is read on every bind, so any
 * change to it must be followed by the matching notify call.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.PageSelectionListener;
import app.ui.binding.ColorItemBinding;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final ArrayList<String> colors;
   public final PageSelectionListener listener;
   public final LayoutInflater inflater;

   public ColorAdapter(Context context, ArrayList<String> listColor, PageSelectionListener listener) {
	  super();
	  this.context = context;
	  // The list is stored as given, so the caller and the adapter share it.
	  this.colors = listColor;
	  this.listener = listener;
	  this.inflater = LayoutInflater.from(context);
   }

   @Override
   public int getItemCount() {
	  return this.colors.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
	  ColorAdapter.ColorViewHolder holder = (ColorAdapter.ColorViewHolder) viewHolder;
	   // The click reads the holder's position when the click happens rather than the position it
	   // was bound with, so it still points at the right item after inserts or removals.
	   holder.binding.getRoot().setOnClickListener(view -> this.listener.onPageSelected(holder.getBindingAdapterPosition()));
	   // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
	   // IllegalArgumentException for any string it cannot parse, so every entry must be in one of
	   // those forms.
	   holder.binding.root.setCardBackgroundColor(Color.parseColor(this.colors.get(holder.getBindingAdapterPosition())));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	  ColorItemBinding binding = ColorItemBinding.inflate(this.inflater, parent, false);
	  return new ColorAdapter.ColorViewHolder(binding);
   }

   public final class ColorViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	  public final ColorItemBinding binding;

	  public ColorViewHolder(ColorItemBinding binding) {
		 super(binding.getRoot());
		 this.binding = binding;
	  }
   }
}
