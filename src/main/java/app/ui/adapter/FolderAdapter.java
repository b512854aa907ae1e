/*
 * Lists folder items as rows that show each item's subtitle and a checkbox reflecting its selected
 * flag. A checkbox toggle reports the new state and the row position to checkListener, and a row
 * tap reports the position to itemClickListener. The checkbox finds its position through the
 * holder it is tagged with, and each holder records the position it was last bound to.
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

import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.model.DetailItem;
import app.util.time.AppUtils;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnIntCountListener itemClickListener;
    public OnBooleanIntegerListener checkListener;
    public ArrayList<DetailItem> folders = new ArrayList<>();

    public FolderAdapter(Context context, ArrayList<DetailItem> arrFolder, OnIntCountListener itemClickListener, OnBooleanIntegerListener checkListener) {
        folders = arrFolder;
        this.itemClickListener = itemClickListener;
        this.checkListener = checkListener;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder mHolder = (FolderViewHolder) holder;
        // The holder remembers its bound position so the shared checked-change listener can
        // recover it from the checkbox tag.
        mHolder.position = position;
        mHolder.nameText.setText(folders.get(position).subtitle);
        // Removing the listener before setChecked stops the state restore on a recycled row from
        // being reported to checkListener as a user toggle.
        mHolder.checkBox.setOnCheckedChangeListener(null);
        mHolder.checkBox.setChecked(folders.get(position).selected);
        // Tagging the checkbox with the holder, not a number, lets the listener read the holder's
        // position field directly.
        mHolder.checkBox.setTag(mHolder);
        mHolder.checkBox.setOnCheckedChangeListener(checkedChangeListener);
        mHolder.rootView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUtils.inflateView(parent, R.layout.application_sub_folder_list_item, parent, false);
        return new FolderViewHolder(itemView);
    }

    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // If the holder lookup fails, position stays 0.
            int position = 0;
            try {
                position = ((FolderViewHolder) buttonView.getTag()).position;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            buttonView.setChecked(isChecked);
            // Only the listener hears of the toggle. The next bind reads selected from folders
            // again, so the new state survives recycling only if the listener's side stores it in
            // that item.
            checkListener.onToggleChanged(isChecked, position);
        }
    };

    public class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameText;
        public View rootView;
        public CheckBox checkBox;
        public int position;

        public FolderViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.appFolderTv);
            checkBox = itemView.findViewById(landatro.device.manager.pro.R.id.checkbox);
            rootView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // v is the itemView, tagged with its position through rootView during binding.
            Integer id = (Integer) v.getTag();
            itemClickListener.onCountChanged(id);
        }
    }
}
