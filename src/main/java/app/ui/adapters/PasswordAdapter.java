/*
 * Binds PasswordEntity items to password cards in a RecyclerView. Each card shows a title, the
 * first account's username, a short date, a background tint and an optional circular image.
 * Tapping a card sends its current adapter position to the PageSelectionListener. Every bind sets
 * the tint and the image visibility on both branches, so recycled cards do not carry over the
 * previous item's state.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.PageSelectionListener;
import app.data.entity.PasswordEntity;
import app.ui.binding.ItemPasswordBinding;

import landatro.device.manager.pro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class PasswordAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final ArrayList<PasswordEntity> passwords;
   public final PageSelectionListener listener;
   public final LayoutInflater inflater;

   public PasswordAdapter(Context context, ArrayList<PasswordEntity> listPasswords, PageSelectionListener listener) {
	  super();
	  this.context = context;
	  this.passwords = listPasswords;
	  this.listener = listener;
	  this.inflater = LayoutInflater.from(context);
   }

   @Override
   public int getItemCount() {
	  return this.passwords.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
	  PasswordAdapter.PasswordViewHolder holder = (PasswordAdapter.PasswordViewHolder) viewHolder;
	  PasswordEntity pwd = this.passwords.get(holder.getBindingAdapterPosition());
	  ItemPasswordBinding binding = holder.binding;
	  binding.getRoot().setOnClickListener(view -> this.listener.onPageSelected(holder.getBindingAdapterPosition()));
	  // The "dd MMM" pattern gives the day and the abbreviated month name in the device language,
	  // for example "05 Mar". A new formatter is built on each bind.
	  SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
	  // Only the first account's username is shown. With no accounts, the literal placeholder
	  // "Username" appears instead.
	  if (!pwd.accounts.isEmpty()) {
	  binding.usernameText.setText(pwd.accounts.get(0).username);
   } else {
	  binding.usernameText.setText("Username");
   }

   binding.titleText.setText(pwd.title);
   // The format call needs pwd.date to be a Date or a Number, as SimpleDateFormat requires.
   binding.dateText.setText(dateFormat.format(pwd.date));

   String colorCode = pwd.colorCode;
   // A null or empty colorCode falls back to white. Any other value goes to Color.parseColor,
   // which throws if the value is not a valid color string.
   if (colorCode != null && colorCode.length() > 0) {
	  ViewCompat.setBackgroundTintList(binding.backgroundView, ColorStateList.valueOf(Color.parseColor(pwd.colorCode)));
   } else {
	  ViewCompat.setBackgroundTintList(binding.backgroundView, ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.white)));
   }

   String imagePath = pwd.imagePath;
   // A null or blank path hides the circle; a non-blank path makes
   // it visible and loads it.
   if (imagePath == null || StringsKt.isBlank(imagePath)) {
	  binding.ivCircle.setVisibility(View.GONE);
   } else {
	  binding.ivCircle.setVisibility(View.VISIBLE);
	  // load the image at imagePath into ivCircle
	  ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(pwd.imagePath).centerCrop()).into(binding.ivCircle);
   }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	  ItemPasswordBinding binding = ItemPasswordBinding.inflate(this.inflater, parent, false);
	  return new PasswordAdapter.PasswordViewHolder(binding);
   }

   public final class PasswordViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	  public final ItemPasswordBinding binding;

	  public PasswordViewHolder(ItemPasswordBinding binding) {
		 super(binding.getRoot());
		 this.binding = binding;
	  }
   }
}
