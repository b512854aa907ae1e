/*
 * Shows a list of AppInfo entries as rows holding the installed app's icon and name, and reports a
 * tapped row's AppInfo to the listener. onCreateViewHolder inflates one row binding per holder,
 * and onBindViewHolder fills it from apps at the bound index. The click handler reads apps again
 * at the holder's current layout position, so the list must only change together with adapter
 * notifications.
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

import app.files.listeners.OnAppSelectedListener;
import app.files.model.AppInfo;
import app.ui.binding.ItemAdInfoBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppIconNameAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference and read for the item count, for binding and for clicks.
     */
    public List<AppInfo> apps;
    public final OnAppSelectedListener listener;


    public AppIconNameAdapter(List<AppInfo> appModels, OnAppSelectedListener onAppSelectedListener) {
        Intrinsics.checkNotNullParameter(appModels, "arrApps");
        Intrinsics.checkNotNullParameter(onAppSelectedListener, "mListener");
        apps = appModels;
        listener = onAppSelectedListener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppListViewHolder holder = (AppListViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppInfo appModel = apps.get(i);
        Intrinsics.checkNotNullParameter(appModel, "appModel");

        // App Icon
        Context context = holder.binding.icon.getContext();
        String packageName = appModel.packageName;
        // The icon stays null when the context or the package name is null, so setImageDrawable
        // clears the image. A package that PackageManager cannot find gets the ic_not_found
        // drawable instead.
        Drawable appIcon = null;
        if (context != null && packageName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    appIcon = packageManager.getApplicationIcon(packageName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                appIcon = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
            }
        }
        holder.binding.icon.setImageDrawable(appIcon);

        holder.binding.title.setText(appModel.appName);

        // The row's extra text view is always hidden here, so only the icon and the title show.
        holder.binding.text.setVisibility(View.GONE);

        // Each bind sets a new click listener, replacing the one from the row's previous item.
        holder.binding.getRoot().setOnClickListener(view -> holder.onItemClick(this, holder, view));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemAdInfoBinding binding = ItemAdInfoBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new AppListViewHolder(binding);
    }

    public final class AppListViewHolder extends RecyclerView.ViewHolder {

        public final ItemAdInfoBinding binding;

        public AppListViewHolder(ItemAdInfoBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        void onItemClick(AppIconNameAdapter adapter, AppListViewHolder holder, View view) {
            // The item is looked up by the layout position at click time, not by the index
            // captured during binding.
            listener.onAppSelected(apps.get(holder.getLayoutPosition()));
        }

    }
}
