/*
 * Shows SelectableItem rows with a title, the last two path segments of the item's subtitle, and
 * its formatted size. When the label matches the archive string resource, each title gets an
 * install-status suffix. Clicks go to the holder's onClick, which acts by view id: llItem sends
 * the position to itemClickListener, and deleteImg sends "delete" with the position to
 * actionListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnStringIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.model.SelectableItem;
import app.device.util.DeviceUtils;
import app.ui.binding.ScanApkItemCellBinding;

import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.List;

/*********************class carrying list of values*************/


public class SavedAppsAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor argument; the adapter uses the caller's list directly.
     */
    public ArrayList<SelectableItem> items = new ArrayList<>();
    public Context context;
    public OnIntCountListener itemClickListener;
    public OnStringIntegerListener actionListener;
    /**
     * Compared ignoring case with the archive string on every bind to decide whether titles get a
     * suffix.
     */
    public String label;


    /******************************Constructor*********************************/

    public SavedAppsAdapter(Context context, ArrayList<SelectableItem> items,
                                 String label, OnIntCountListener itemClickListener, OnStringIntegerListener actionListener) {
        super();
        this.items = items;
        this.context = context;
        this.label = label;
        this.itemClickListener = itemClickListener;
        this.actionListener = actionListener;
    }

    /***************************set number of rows in recyclerview**************/

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**************************onBindViewHolder********************************/

    @Override
    public void onBindViewHolder(final androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
                                 final int position) {

        InstalledAppViewHolder mHolder = (InstalledAppViewHolder) holder;

        SelectableItem item = items.get(position);

        if (AppUtils.equalsResourceIgnoreCase(context, R.string.archive, label)) {
            // The item's visible flag chooses between the Installed and Not Installed suffixes.
            if (item.visible) {
                mHolder.binding.titleText.setText(item.title + " (Installed)");
            } else {
                mHolder.binding.titleText.setText(item.title + " (Not Installed)");
            }
        } else {
            mHolder.binding.titleText.setText(item.title);
        }

        // The subtitle is split on "/" and only the last two entries are shown; a path ending in
        // Apk/app.apk shows "Apk/app.apk". A list with fewer than two entries makes get throw
        // IndexOutOfBoundsException.
        List list = DeviceUtils.INSTANCE.splitByRegex(item.subtitle, "/");
        mHolder.binding.descText.setText(context.getResources().getString(R.string.internal_path) + " " + list.get(list.size() - 2) + "/" + list.get(list.size() - 1));
        mHolder.binding.actionText.setText(context.getString(R.string.size) + " : " + DeviceUtils.INSTANCE.formatFileSizeOneDecimal(item.size));
        // Registered on every bind, routing button clicks to the same id switch as row clicks.
        mHolder.binding.closeButton.setOnClickListener(mHolder);
    }


    /****************************create objects of view************************/

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ScanApkItemCellBinding binding = ScanApkItemCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InstalledAppViewHolder(binding);

    }

    public class InstalledAppViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
        public final ScanApkItemCellBinding binding;

        public InstalledAppViewHolder(ScanApkItemCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The root click listener is set once, when the holder is created.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {


            // Only the two listed ids trigger a callback; a click from a view with any other id
            // does nothing.
            switch (view.getId()) {
                case R.id.llItem:
                    // The position is read at click time, so it matches the row's current place in
                    // the adapter.
                    itemClickListener.onCountChanged(getBindingAdapterPosition());
                    break;
                case R.id.deleteImg:
                    actionListener.onKeyValueChanged("delete", getBindingAdapterPosition());
                    break;


            }

        }
    }
}
