/*
 * Lists AppGroup entries with an icon, a name and the time elapsed since each entry's timestamp,
 * and passes a tapped row's title to the OnTextSubmitListener. updateApps swaps the contents of
 * the held list in place and sends a DiffUtil result, so only the rows that changed are rebound. A
 * blank subtitle marks an app as removed: the row then shows its title with a " (removed)" suffix.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnTextSubmitListener;
import app.model.AppGroup;
import app.ui.binding.AppStatsItemBinding;
import app.util.DateUtils;
import app.util.DiffCallback;
import app.util.InputUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AppsAdapter extends RecyclerView.Adapter {

    /**
     * updateApps clears and refills this same list object, so any caller still holding it sees the
     * new contents.
     */
    public ArrayList<AppGroup> apps;
    public final OnTextSubmitListener listener;

    public AppsAdapter(ArrayList<AppGroup> appModels, OnTextSubmitListener onTextSubmitListener) {
        Intrinsics.checkNotNullParameter(appModels, "arrApps");
        Intrinsics.checkNotNullParameter(onTextSubmitListener, "mListener");
        apps = appModels;
        listener = onTextSubmitListener;
    }

    public final void updateApps(ArrayList<AppGroup> arrApps) {
        Intrinsics.checkNotNullParameter(arrApps, "arrApps");
        // The diff is calculated while this.apps still holds the old rows, before the clear and
        // addAll below change it.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback<AppGroup>(this.apps, arrApps));
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(UniversalD…>(this.arrApps, arrApps))");
        this.apps.clear();
        this.apps.addAll(arrApps);
        // The notifications are sent only after the list holds the new rows, so RecyclerView reads
        // contents that match them.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppsViewHolder holder = (AppsViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = apps.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "arrApps[position]");
        AppGroup appModel = (AppGroup) item;
        Intrinsics.checkNotNullParameter(appModel, "appModel");
        AppStatsItemBinding binding = holder.binding;

        //App Icon
        Context context = binding.iconView.getContext();
        String packageName = appModel.title;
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
        TextView labelText = binding.labelText;
        InputUtils utils = InputUtils.instance;
        // For example, title "pkg.name" with a blank subtitle shows "pkg.name (removed)".
        // Otherwise the subtitle is shown as is.
        labelText.setText(utils.isBlankText(appModel.subtitle) ?
                appModel.title + " (removed)" : appModel.subtitle);

        // Time Stamp
        TextView showTime = binding.valueText;
        DateUtils dateUtils = DateUtils.instance;
        // The timestamp is formatted against the text view's own context.
        showTime.setText(dateUtils.formatElapsed(showTime.getContext(), appModel.timestamp));

        // Item Click
        binding.getRoot().setOnClickListener(view -> holder.onItemClick(this, holder, view));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AppStatsItemBinding binding = AppStatsItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new AppsViewHolder(binding);
    }

    public final class AppsViewHolder extends RecyclerView.ViewHolder {

        public final AppStatsItemBinding binding;

        public AppsViewHolder(AppStatsItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        void onItemClick(AppsAdapter adapter, AppsViewHolder holder, View view) {
            // The title, which is the same package name used for the icon, goes to the listener,
            // taken from the row at its layout position at click time.
            listener.onTextSubmitted(adapter.apps.get(holder.getLayoutPosition()).title);
        }

    }
}
