/*
 * Shows one row per package with its icon, its label read from PackageManager and its total unlock
 * count. A tap sends that row's package name to the listener. Icon and label are resolved again on
 * every bind, and an unresolved package gets the placeholder icon and an empty label. The click
 * looks up the item by layout position at tap time.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnTextSubmitListener;
import app.data.unlock.entity.AppUnlock;
import app.ui.binding.AppStatsItemBinding;

import java.util.ArrayList;

public final class PackageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<AppUnlock> appList;
    public final OnTextSubmitListener listener;

    public  PackageListAdapter(ArrayList<AppUnlock> arrApps, OnTextSubmitListener mListener) {
        super();
        this.appList = arrApps;
        this.listener = mListener;
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackageViewHolder mHolder = (PackageViewHolder) holder;
        AppUnlock appModel = appList.get(position);
        // The icon stays null, which clears the image, when there is no context or no package
        // name.
        Drawable drawable = null;
        if (mHolder.binding.iconView.getContext() != null && appModel.packageName != null) {
            try {
                PackageManager packageManager = mHolder.binding.iconView.getContext().getPackageManager();
                if (packageManager != null)
                    drawable = packageManager.getApplicationIcon(appModel.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                drawable = ContextCompat.getDrawable(mHolder.binding.iconView.getContext(),
                        R.drawable.ic_not_found);
            }
        }
        mHolder.binding.iconView.setImageDrawable(drawable);
        Context context = mHolder.binding.getRoot().getContext();
        String appName;
        // Any failure while looking up the label leaves the text empty instead of ending the bind,
        // for example when the package is no longer installed.
        try {
            PackageManager packageManager = context.getPackageManager();
            appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(appModel.packageName, PackageManager.GET_META_DATA)).toString();
        } catch (Exception e) {
            e.printStackTrace();
            appName = "";
        }
        mHolder.binding.labelText.setText(appName);
        // String.valueOf turns the count into plain decimal text, for example 42 becomes "42".
        mHolder.binding.valueText.setText(String.valueOf(appModel.totalUnlocks));
        // The click listener is replaced on every bind and carries no position. The position is
        // read only when the click happens.
        mHolder.binding.getRoot().setOnClickListener(it ->
            mHolder.onItemClick(this, mHolder, it)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppStatsItemBinding binding = AppStatsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
           return new PackageViewHolder(binding);
}
 public final class PackageViewHolder extends RecyclerView.ViewHolder {
        public final AppStatsItemBinding binding;
        public PackageViewHolder(AppStatsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public final void onItemClick(PackageListAdapter mAdapter, PackageViewHolder holder, View it) {
            // getLayoutPosition gives the row's position in the latest layout at click time, so
            // the package name matches the row on screen as long as appList matches what was laid
            // out.
            mAdapter.listener.onTextSubmitted(mAdapter.appList.get(holder.getLayoutPosition()).packageName);
        }
    }
}
