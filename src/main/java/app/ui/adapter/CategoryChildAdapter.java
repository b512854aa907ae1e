/*
 * Lists attachment rows with a name label and a checkbox for a RecyclerView, keeping each item's
 * isSelected flag in step with its checkbox. Each bind stores the holder and its position in the
 * tags of the row and of the checkbox. A checkbox change reads that tag, writes isSelected on the
 * matching item and reports the new state and the position to callback. A row tap reports only the
 * position to listener. The items list is held by reference, so changes the caller makes to it
 * show up on the next bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.model.AttachmentItem;
import app.util.time.AppUtils;

import java.util.ArrayList;

public class CategoryChildAdapter extends RecyclerView.Adapter {
    public ArrayList<AttachmentItem> items = new ArrayList();
    public OnBooleanIntegerListener callback;
    public OnIntCountListener listener;

    /**
     * Holds the row's views and the position it was last bound to, and also acts as the click
     * handler for the whole row.
     */
    public class CategoryChildHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int position;
        public View rowView;
        public CheckBox checkBox;
        public TextView nameView;
        public TextView sizeView;

        public CategoryChildHolder(View itemView) {
            super(itemView);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.showCheckedImg);
            this.nameView = (TextView) itemView.findViewById(R.id.fileNameTxt);
            this.sizeView = (TextView) itemView.findViewById(R.id.sizeTxt);
            // The size label starts hidden, so the size text written in onBindViewHolder is not
            // shown unless something makes the label visible again.
            this.sizeView.setVisibility(View.GONE);
            this.rowView = itemView;
            this.itemView.setOnClickListener(this);
        }

        public void onClick(View v) {
            int id = 0;
            try {
                // The row tag is the holder stored by onBindViewHolder, so the position read here
                // is the one from this row's most recent bind, and a row must have been bound
                // before it is tapped.
                id = ((CategoryChildHolder) v.getTag()).position;
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            boolean checked = items.get(id).isSelected;
            // Only the position is passed on; a row tap does not change the item's selection
            // state.
            listener.onCountChanged(id);
        }
    }

    public CategoryChildAdapter(Context mContext, ArrayList<AttachmentItem> items, String phoneName, OnBooleanIntegerListener callback, OnIntCountListener listener) {
        this.items = items;
        this.callback = callback;
        this.listener = listener;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder mholder, int position) {
        CategoryChildHolder holder = (CategoryChildHolder) mholder;
        AttachmentItem item = items.get(position);
        holder.nameView.setText(item.path);

        // item.price is rounded to a whole value before it is formatted as a file size with one
        // decimal place.
        holder.sizeView.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(Math.round(item.price)));
        holder.checkBox.setOnCheckedChangeListener(checkListener);
        // Detach the listener so restoring the checked state does not fire it
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.isSelected);
        // The tag is set before the listener is attached again, so checkListener can find the
        // holder and its position on the very next change.
        holder.checkBox.setTag(holder);
        holder.checkBox.setOnCheckedChangeListener(checkListener);
        // Both the position and the row tag are refreshed on every bind because a recycled holder
        // can move to a different position.
        holder.position = position;
        holder.rowView.setTag(holder);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = AppUtils.inflateView(parent, R.layout.whatsapp_specific_category_child_item_cell, parent, false);
        return new CategoryChildHolder(view);
    }

    /**
     * A single listener is shared by all checkboxes, so it takes the position from the holder
     * stored in the checkbox tag rather than holding any position itself.
     */
    public CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = 0;
            try {
                id = ((CategoryChildHolder) buttonView.getTag()).position;
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            buttonView.setChecked(isChecked);
            // The item is updated before callback runs, so the callback already sees the new
            // isSelected value.
            items.get(id).isSelected = isChecked;
            callback.onToggleChanged(isChecked, id);
        }
    };
}
