/*
 * Shows an editable list of usernames and reports each edit, with its row position, to a
 * ResultCallback. Each holder keeps the TextWatcher it was given last. Rebinding removes that
 * watcher before setting text and only then attaches a new one, so text set by the code is never
 * reported as a user edit. Watchers also never pile up on a recycled row.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PasswordUsernameItemBinding;
import app.ui.callback.ResultCallback;

import java.util.ArrayList;

public final class UsernameAdapter extends RecyclerView.Adapter {
   public final Context context;
   /**
    * Unlike the other fields, this one is not final, so the list can be replaced. The adapter does
    * not update the list itself; edits only go out through the listener.
    */
   public ArrayList<String> usernames;
   public final ResultCallback listener;
   public final LayoutInflater inflater;

   public UsernameAdapter(Context context, ArrayList<String> listData, ResultCallback listener) {
	  super();
	  this.context = context;
	  this.usernames = listData;
	  this.listener = listener;
	  this.inflater = LayoutInflater.from(context);
   }

   @Override
   public int getItemCount() {
	  return this.usernames.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
	  UsernameAdapter.UsernameViewHolder holder = (UsernameAdapter.UsernameViewHolder) viewHolder;
	   PasswordUsernameItemBinding binding = holder.binding;
	   // Without this removal, the setText below would call the old watcher with this row's text
	   // and report it under the position of whatever row the holder now shows. Each rebind would
	   // also add one more watcher to the view.
	   if (holder.watcher != null) {
		  binding.usernameInput.removeTextChangedListener(holder.watcher);
	   }
	   // The text is set while no watcher is attached, so filling the field does not call
	   // updateUsername.
	   binding.usernameInput.setText(this.usernames.get(holder.getBindingAdapterPosition()));
	   TextView usernameInput = binding.usernameInput;
	   // reports edits of this row's username to the listener
	   holder.watcher = new TextWatcher() {
		  @Override
		  public void afterTextChanged(Editable s) {
		  }

		  @Override
		  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		  }

		  @Override
		  public void onTextChanged(CharSequence s, int start, int before, int count) {
			 // Every keystroke reports the full current text with the holder's position at that
			 // moment, so edits still reach the right row after the list shifts.
			 listener.updateUsername(s, holder.getBindingAdapterPosition());
		  }
	   };
	   usernameInput.addTextChangedListener(holder.watcher);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	  PasswordUsernameItemBinding binding = PasswordUsernameItemBinding.inflate(this.inflater, parent, false);
	  return new UsernameAdapter.UsernameViewHolder(binding);
   }

   public final class UsernameViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	  public final PasswordUsernameItemBinding binding;
	  /**
	   * This stays null until the first bind, which is why onBindViewHolder checks it for null
	   * before removing it.
	   */
	  private TextWatcher watcher;

	  public UsernameViewHolder(PasswordUsernameItemBinding binding) {
		 super(binding.getRoot());
		 this.binding = binding;
	  }
   }
}
