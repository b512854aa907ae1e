/*
 * Lists AppGroup entries as rows with an app icon, a label and an open count, and handles no
 * clicks. Each holder's binding is inflated in onCreateViewHolder and filled in onBindViewHolder
 * from apps at that index. In these rows, title holds the package name used to look up the icon,
 * and subtitle holds the label that is shown.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.model.AppGroup;
import app.ui.binding.AppStatsItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppUsageAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so any change to the list needs a matching adapter notification.
     */
    public List<AppGroup> apps;

    public AppUsageAdapter(List<AppGroup> arrApps) {
        apps = arrApps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        AppUsageViewHolder holder = (AppUsageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppGroup appModel = apps.get(pos);
        Intrinsics.checkNotNullParameter(appModel, "appModel");
        AppStatsItemBinding binding = holder.binding;

        //App Icon
        Context context = binding.iconView.getContext();
        // The title field serves as the package name for the icon lookup.
        String packageName = appModel.title;
        // Null stays null when the context or title is missing, which clears the image. An unknown
        // package falls back to ic_not_found.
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
        binding.iconView.setImageDrawable(appIcon);

        // App Name
        binding.labelText.setText(appModel.subtitle);

        // App Open Count
        TextView showCount = binding.valueText;
        // For example, a count of 5 gives "Opened 5 times". The words are fixed English text, not
        // a string resource.
        StringBuilder text = new StringBuilder();
        text.append("Opened ");
        text.append(appModel.count);
        text.append(" times");
        showCount.setText(text.toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AppStatsItemBinding binding = AppStatsItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new AppUsageAdapter.AppUsageViewHolder(binding);
    }

    /**
     * Holds only the binding. Nothing is attached for clicks.
     */
    public final class AppUsageViewHolder extends RecyclerView.ViewHolder {
        public final AppStatsItemBinding binding;

        public AppUsageViewHolder(AppStatsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
