/*
 * Binds NoteEntity labels to category rows for a RecyclerView. Each row shows an icon, the label's
 * title and a formatted count. The icon is chosen by comparing the title with four localized
 * strings. A row click sends the row's current adapter position to a PageSelectionListener. The
 * list is shared with the caller and read on every bind.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.PageSelectionListener;
import app.data.entity.NoteEntity;
import app.ui.binding.PasswordCategoryBinding;

import landatro.device.manager.pro.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class LabelAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final ArrayList<NoteEntity> labels;
   public final PageSelectionListener clickListener;
   public final LayoutInflater inflater;

   public LabelAdapter(Context context, ArrayList<NoteEntity> listLabels, PageSelectionListener clickListener) {
	  super();
	  this.context = context;
	  this.labels = listLabels;
	  this.clickListener = clickListener;
	  this.inflater = LayoutInflater.from(context);
   }

   @Override
   public int getItemCount() {
	  return this.labels.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
	  LabelAdapter.LabelViewHolder holder = (LabelAdapter.LabelViewHolder) viewHolder;
	  // Looks up the label by the holder's current binding position instead of the position
	  // parameter.
	  NoteEntity label = this.labels.get(holder.getBindingAdapterPosition());
	   PasswordCategoryBinding binding = holder.binding;
	   binding.getRoot().setOnClickListener(view -> this.clickListener.onPageSelected(holder.getBindingAdapterPosition()));
	   String title = label.title;
	   // Titles are compared with the strings for the current locale, so a label whose title was
	   // saved under another language gets no icon. Intrinsics.areEqual treats two nulls as equal
	   // and a single null as unequal.
	   if (Intrinsics.areEqual(title, this.context.getString(R.string.all))) {
	  binding.iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
	  binding.iconImage.setImageResource(R.drawable.ic_all);
   } else if (Intrinsics.areEqual(title, this.context.getString(R.string.general))) {
	  binding.iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
	  binding.iconImage.setImageResource(R.drawable.ic_label_general);
   } else if (Intrinsics.areEqual(title, this.context.getString(R.string.mail))) {
	  binding.iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
	  binding.iconImage.setImageResource(R.drawable.ic_label_mail);
   } else if (Intrinsics.areEqual(title, this.context.getString(R.string.social_media))) {
	  binding.iconImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	  binding.iconImage.setImageResource(R.drawable.ic_social_label);
   } else {
	  // Clearing the drawable stops a recycled row from keeping the icon of the label it showed
	  // before.
	  binding.iconImage.setImageDrawable(null);
   }

   // The label's name goes into subtitleText, and titleText below shows the count.
   binding.subtitleText.setText(label.title);
	   TextView countText = binding.titleText;
	   String format = this.context.getString(R.string.n_task);
	   // The label's position field fills the n_task format. For example, a format of "%d tasks"
	   // with a position of 3 produces "3 tasks".
	   Object[] args = new Object[]{label.position};
	   // String.format formats the number using the default locale.
	   String text = String.format(format, Arrays.copyOf(args, args.length));
	   countText.setText(text);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	  PasswordCategoryBinding binding = PasswordCategoryBinding.inflate(this.inflater, parent, false);
	  return new LabelAdapter.LabelViewHolder(binding);
   }

   public final class LabelViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	  public final PasswordCategoryBinding binding;

	  public LabelViewHolder(PasswordCategoryBinding binding) {
		 super(binding.getRoot());
		 this.binding = binding;
	  }
   }
}
