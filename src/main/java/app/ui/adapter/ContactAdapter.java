/*
 * Binds a list of ContactWithRelations to contact_list_item rows in a RecyclerView. Each row shows
 * the display name, a selection checkbox with a highlighted background, and either the contact's
 * photo or a tinted circle holding the name's first letter. Checkboxes are shown on every row as
 * soon as any contact in the list is selected, and hidden on all rows when none is. The tint for a
 * contact without a photo is picked once and stored back on the contact, so later binds reuse it.
 * Row taps go to an ItemClickListener built from this adapter and the bound position.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.model.ContactWithRelations;
import app.device.util.DeviceUtils;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from the constructor; onBindViewHolder writes setColor and itemColor back
     * into these entries.
     */
    public ArrayList<ContactWithRelations> contacts = new ArrayList<>();
    public Context context;
    public OnIntCountListener clickListener;

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mainLayout;
        public TextView userName, firstLetter;
        public CircleImageView avatar;
        public RelativeLayout nameBackground;
        /**
         * Updated on every bind to the position the holder currently shows.
         */
        public Integer adapterPosition;
        public CheckBox checkBox;

        public ContactViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.userNameTxt);
            firstLetter = (TextView) itemView.findViewById(R.id.firstNameTxt);
            avatar = (CircleImageView) itemView.findViewById(R.id.userImg);
            nameBackground = itemView.findViewById(R.id.nameBgRel);
            mainLayout = itemView.findViewById(R.id.mainRel);
            RelativeLayout rlNameRel = itemView.findViewById(R.id.nameImgRel);
            checkBox = itemView.findViewById(R.id.checkbox);
        }


    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it appear here once the
     * adapter is notified.
     */
    public ContactAdapter(Context context, ArrayList<ContactWithRelations> phone, OnBooleanIntegerListener isSelected, OnIntCountListener onFragmentReaction, OnStringIntegerListener onPhotoClick) {
        LayoutInflater.from(context);
        this.contacts = phone;
        this.context = context;
        this.clickListener = onFragmentReaction;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        if (contacts == null) {
            return 0;
        }
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder contactHolder = (ContactViewHolder) holder;
        // From API 24 the flags overload of Html.fromHtml is used, since the one-argument form is
        // deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contactHolder.userName.setText(Html.fromHtml(contacts.get(position).contact.displayName, Html.FROM_HTML_MODE_LEGACY));
        } else {
            contactHolder.userName.setText(Html.fromHtml(contacts.get(position).contact.displayName));
        }

            // Scans the whole list on every bind; e.g. with one of 50 contacts selected, all 50
            // rows show their checkbox.
            Boolean checkSelected = false;
            for (ContactWithRelations selected : contacts) {
                if (selected.contact.selected) {
                    checkSelected = true;
                    break;
                }
            }

            if (checkSelected){
                contactHolder.checkBox.setVisibility(View.VISIBLE);
            }else {
                contactHolder.checkBox.setVisibility(View.GONE);
            }

            // Both branches set the check state and the background because holders are recycled
            // and may still carry another contact's state.
            if (contacts.get(position).contact.selected) {
                contactHolder.checkBox.setChecked(true);
                contactHolder.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.lightest_gray));
            } else {
                contactHolder.checkBox.setChecked(false);

                contactHolder.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        //if image is not present set random background color to letter
        contactHolder.adapterPosition = position;
        // A non-null, non-empty photoUri shows the photo and hides the letter circle; otherwise
        // the letter circle is shown and the photo hidden.
        if (contacts.get(position).contact.photoUri != null && !contacts.get(position).contact.photoUri.isEmpty()) {
            Uri imageUri = Uri.parse(contacts.get(position).contact.photoUri);
            contactHolder.avatar.setImageURI(imageUri);
            contactHolder.avatar.setVisibility(View.VISIBLE);
            contactHolder.nameBackground.setVisibility(View.GONE);
        } else {
            contactHolder.nameBackground.setVisibility(View.VISIBLE);
            // The first bind without a photo picks a random color and marks setColor, so scrolling
            // back keeps the same tint instead of drawing a new one.
            if (!contacts.get(position).contact.setColor) {
                int color = DeviceUtils.INSTANCE.getRandomColor();
                contacts.get(position).contact.setColor = true;
                contacts.get(position).contact.itemColor = color;
                ViewCompat.setBackgroundTintList(contactHolder.nameBackground, ColorStateList.valueOf(color));
            } else {
                ViewCompat.setBackgroundTintList(contactHolder.nameBackground, ColorStateList.valueOf(contacts.get(position).contact.itemColor));
            }
            contactHolder.avatar.setVisibility(View.GONE);
            // An empty name clears firstLetter.
            if (!contacts.get(position).contact.displayName.isEmpty()) {
                // Uppercases the name and takes its first character, e.g. "maria" gives "M".
                contactHolder.firstLetter.setText(contacts.get(position).contact.displayName.toUpperCase().subSequence(0, 1) + "");
            } else {
                contactHolder.firstLetter.setText("");
            }
        }

        // Replaces the HTML-parsed name set at the top of this method with the raw display name.
        contactHolder.userName.setText(contacts.get(position).contact.displayName);

        // A new listener per bind captures the position current at bind time.
        contactHolder.itemView.setOnClickListener(new ItemClickListener(this,position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ContactViewHolder(LayoutInflater.from(context).inflate(R.layout.contact_list_item, parent, false));
    }

}
