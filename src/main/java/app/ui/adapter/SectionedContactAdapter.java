/*
 * Binds contacts into list rows and acts as a SectionIndexer, so a fast scroller can jump to
 * contacts by first letter. getSections fills sectionStarts with the first index of each letter,
 * and getPositionForSection reads it back, so getSections must run before any position lookup.
 * Each row shows the name as HTML, a checkbox, an avatar, and either phone numbers or email
 * addresses depending on whether tag names the email list. The avatar comes from a photo URI, from
 * raw photo bytes, or is a colored initial. Taps send the row position to callback, and long
 * presses send it to listener under the key "itemselected".
 */
package app.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.model.ContactWithRelations;
import app.data.entity2.Email2;
import app.data.entity2.Telephone2;
import app.device.util.DeviceUtils;
import app.ui.binding.ContactListItemBinding;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SectionedContactAdapter extends RecyclerView.Adapter implements SectionIndexer {
    public final OnIntCountListener callback;
    public final OnStringIntegerListener listener;
    public final String tag;
    /**
     * When true, every row shows its checkbox; when false, checkboxes appear only once at least
     * one contact is selected.
     */
    public boolean selectable;
    public List<ContactWithRelations> items = new ArrayList<>();
    /**
     * Holds the start index in items for each entry returned by getSections, in the same order.
     */
    public ArrayList<Integer> sectionStarts;

    public SectionedContactAdapter(boolean selectable, String tag, List<ContactWithRelations> items, OnIntCountListener callback, OnStringIntegerListener listener) {
        this.callback = callback;
        this.listener = listener;
        this.items = items;
        this.tag = tag;
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionStarts is null until getSections has run, and sectionIndex must be lower than the
        // number of sections that call returned.
        return sectionStarts.get(sectionIndex);
    }

    // One section per distinct upper-cased first letter, remembering where it starts
    public Object[] getSections() {
        ArrayList<String> sections = new ArrayList(26);
        this.sectionStarts = new ArrayList(26);
        int count = this.items.size();

        // Example: the names "amy", "Ben", "alex" give sections A and B with starts 0 and 1;
        // "alex" adds nothing because A already exists. Sections appear in the order in which
        // their letters first occur in the list, not in alphabetical order.
        for(int i = 0; i < count; ++i) {
            // A contact whose name is null or empty is skipped and starts no section.
            if (this.items.get(i).contact.displayName != null && !this.items.get(i).contact.displayName.isEmpty() && !this.items.get(i).contact.displayName.equals("")) {
                String section = String.valueOf(this.items.get(i).contact.displayName.charAt(0)).toUpperCase();
                if (!sections.contains(section)) {
                    sections.add(section);
                    this.sectionStarts.add(i);
                }
            }
        }

        return sections.toArray(new String[0]);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactHolder mHolder = (ContactHolder) holder;
        ContactWithRelations item = this.items.get(position);
        String displayName = item.contact.displayName;
        if (displayName != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Flag 0 is Html.FROM_HTML_MODE_LEGACY; releases before N only offer the
                // single-argument form.
                mHolder.binding.statusText.setText(Html.fromHtml(displayName, 0));
            } else {
                mHolder.binding.statusText.setText(Html.fromHtml(displayName));
            }
        }
        // Checkboxes show in selection mode or once any contact is selected
        boolean is_selected = false;
        if (!this.selectable) {
            // The whole list is scanned on every bind, so rows already on screen change checkbox
            // visibility only when they are bound again.
            Iterator iterator = this.items.iterator();

            while(iterator.hasNext()) {
                if (((ContactWithRelations) iterator.next()).contact.selected) {
                    is_selected = true;
                    break;
                }
            }

            if (!is_selected) {
                mHolder.binding.selectBox.setVisibility(View.GONE);
            } else {
                mHolder.binding.selectBox.setVisibility(View.VISIBLE);
            }
        } else {
            mHolder.binding.selectBox.setVisibility(View.VISIBLE);
        }

        mHolder.binding.selectBox.setChecked(item.contact.selected);
        // When tag matches the email_contact string, ignoring case, the row lists the Email2
        // entries held in groups; otherwise it lists the Telephone2 entries held in websites.
        if (!this.tag.equalsIgnoreCase(mHolder.binding.phoneText.getResources().getString(R.string.email_contact))) {
            if (!item.websites.isEmpty()) {
                mHolder.binding.phoneText.setVisibility(View.VISIBLE);
                if (item.websites.size() > 1) {
                    String emailFull = "";

                    StringBuilder sb;
                    Telephone2 phone;
                    // The update clause runs after the loop body, so sb already holds the text
                    // built so far, and phone holds the current entry, when appendTwoToString adds
                    // the number and a <br> break.
                    for(Iterator phoneIterator = item.websites.iterator(); phoneIterator.hasNext(); emailFull = AppUtils.appendTwoToString(sb, phone.phoneNumber, "<br>")) {
                        phone = (Telephone2) phoneIterator.next();
                        sb = AppUtils.newBuilderFromString(emailFull);
                    }

                    // The joined text is rendered as HTML, so each <br> becomes a line break in
                    // the view.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        AppUtils.setHtmlText(DeviceUtils.INSTANCE,emailFull, 0, mHolder.binding.phoneText);
                    } else {
                        AppUtils.setHtmlTextSimple(DeviceUtils.INSTANCE,emailFull, mHolder.binding.phoneText);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    AppUtils.setHtmlText(DeviceUtils.INSTANCE,item.websites.get(0).phoneNumber, 0, mHolder.binding.phoneText);
                } else {
                    AppUtils.setHtmlTextSimple(DeviceUtils.INSTANCE,item.websites.get(0).phoneNumber, mHolder.binding.phoneText);
                }
            } else {
                mHolder.binding.phoneText.setVisibility(View.GONE);
            }
        } else if (!item.groups.isEmpty()) {
            mHolder.binding.phoneText.setVisibility(View.VISIBLE);
            if (item.groups.size() > 1) {
                String emailFull = "";

                StringBuilder sb;
                Email2 eo;
                // This works the same way as the phone loop, but joins emailName values.
                for(Iterator emailIterator = item.groups.iterator(); emailIterator.hasNext(); emailFull = AppUtils.appendTwoToString(sb, eo.emailName, "<br>")) {
                    eo = (Email2) emailIterator.next();
                    sb = AppUtils.newBuilderFromString(emailFull);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    AppUtils.setHtmlText(DeviceUtils.INSTANCE,emailFull, 0, mHolder.binding.phoneText);
                } else {
                    AppUtils.setHtmlTextSimple(DeviceUtils.INSTANCE,emailFull, mHolder.binding.phoneText);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AppUtils.setHtmlText(DeviceUtils.INSTANCE,item.groups.get(0).emailName, 0, mHolder.binding.phoneText);
            } else {
                AppUtils.setHtmlTextSimple(DeviceUtils.INSTANCE,item.groups.get(0).emailName, mHolder.binding.phoneText);
            }
        } else {
            mHolder.binding.phoneText.setVisibility(View.GONE);
        }

        byte[] decodedString;
        // A photo URI takes priority over stored photo bytes; the initial is shown only when both
        // are missing.
        if (item.contact.photoUri != null && !item.contact.photoUri.isEmpty()) {
            Uri uri = Uri.parse(item.contact.photoUri);
            mHolder.binding.avatarImage.setImageURI(uri);
            mHolder.binding.avatarImage.setVisibility(View.VISIBLE);
            mHolder.binding.rootLayout.setVisibility(View.GONE);
        } else if (item.contact.photoData == null || item.contact.photoData.length == 0) {
            // No photo: show the initial on a color that stays fixed for the contact
            int color;
            mHolder.binding.rootLayout.setVisibility(View.VISIBLE);
            // setColor records that itemColor has already been chosen, so later binds reuse that
            // color instead of drawing a new random one.
            if (!item.contact.setColor) {
                color = DeviceUtils.INSTANCE.getRandomColor();
                item.contact.setColor = true;
                item.contact.itemColor = color;
                ViewCompat.setBackgroundTintList(mHolder.binding.rootLayout, ColorStateList.valueOf(color));
            } else {
                ViewCompat.setBackgroundTintList(mHolder.binding.rootLayout, ColorStateList.valueOf(item.contact.itemColor));
            }

            mHolder.binding.avatarImage.setVisibility(View.GONE);
            // The initial is the first character of the upper-cased name, so "maria" shows M; an
            // empty name shows #.
            if (!item.contact.displayName.isEmpty()) {
                mHolder.binding.nameText.setText("" + item.contact.displayName.toUpperCase().subSequence(0, 1).charAt(0));
            } else {
                mHolder.binding.nameText.setText("#");
            }
        } else {
            decodedString = item.contact.photoData;
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            // The decoded bitmap is scaled to a square whose side is the dim_40 dimension in
            // pixels, without filtering.
            mHolder.binding.avatarImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap, (int)mHolder.binding.avatarImage.getResources().getDimension(R.dimen.dim_40), (int)mHolder.binding.avatarImage.getResources().getDimension(R.dimen.dim_40), false));
            mHolder.binding.avatarImage.setVisibility(View.VISIBLE);
            mHolder.binding.rootLayout.setVisibility(View.GONE);
        }

        // The holder handles both click kinds and reads its position at tap time through
        // getBindingAdapterPosition.
        mHolder.binding.getRoot().setOnLongClickListener(mHolder);
        mHolder.binding.getRoot().setOnClickListener(mHolder);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactListItemBinding binding = ContactListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ContactHolder(binding);
    }

    public int getSectionForPosition(int position) {
        // Every position maps to section 0, whatever its letter.
        return 0;
    }

    public class ContactHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final ContactListItemBinding binding;

        public ContactHolder(ContactListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void onClick(View v) {
            SectionedContactAdapter.this.callback.onCountChanged(this.getBindingAdapterPosition());
        }

        public boolean onLongClick(View view) {
            SectionedContactAdapter.this.listener.onKeyValueChanged("itemselected", this.getBindingAdapterPosition());
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }
}
