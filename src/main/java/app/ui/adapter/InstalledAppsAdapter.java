/*
 * Shows installed apps either as list rows or as grid cells, chosen from the category and
 * view-mode strings, and lets the user flag apps. Each bind gets the live icon from PackageManager
 * by package name and shows the version. Once sizes are calculated, it also shows the combined
 * internal and external size, and it marks the view selected when isFlagged is set. The holders'
 * own handlers flip isFlagged and report the position to selectionListener. Binding then installs
 * detail listeners on the same root views, which replaces those handlers. items is the list on
 * screen, and allItems is a copy taken only in the constructor.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.files.model.AppInfo;
import app.ui.binding.AllAppsItemBinding;
import app.ui.binding.AppGridItemBinding;
import app.util.time.AppUtils;

import java.text.MessageFormat;
import java.util.ArrayList;

public class InstalledAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    public String category;
    public String viewMode;
    /**
     * Filled once in the constructor and not touched by updateItems, so it can differ from items
     * after an update.
     */
    public ArrayList<AppInfo> allItems = new ArrayList<>();
    /**
     * Held by reference, so flag toggles write into the caller's AppInfo objects.
     */
    public ArrayList<AppInfo> items;
    /**
     * Receives the layout position of each toggled item through onCountChanged.
     */
    public OnIntCountListener selectionListener;
    /**
     * Receives the "details" key and a position from DetailsClickListener.
     */
    public OnStringIntegerListener actionListener;

    /**
     * items keeps the caller's list, while allItems gets a copy of its elements; str becomes
     * viewMode, which getItemViewType compares with "list".
     */
    public InstalledAppsAdapter(Context context, ArrayList<AppInfo> inItems, String category, String str, Integer num, OnIntCountListener onIntCountListener, OnStringIntegerListener onStringIntegerListener) {
        this.items = inItems;
        this.allItems.clear();
        this.allItems.addAll(inItems);
        this.context = context;
        this.category = category;
        this.selectionListener = onIntCountListener;
        this.actionListener = onStringIntegerListener;
        this.viewMode = str;
    }

    /**
     * Replaces items and viewMode but keeps category and allItems. The full redraw recomputes view
     * types, so switching between list and grid swaps the holder layouts.
     */
    public void updateItems(ArrayList<AppInfo> appInfos, String str, Integer num) {
        this.items = appInfos;
        this.viewMode = str;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // There is no null check, so items must be set before the RecyclerView asks for a count.
        return items.size();
    }


    // 1 selects the list row layout, 2 the grid cell layout
    @Override
    public int getItemViewType(int i) {
        // The result is 1 exactly when viewMode equals "list" ignoring case and category matches
        // one of the five resource strings. For example, scan_application with "grid" gives 2, and
        // an unknown category gives 2 even in list mode. Reading the strings needs a non-null
        // context.
        if (category.equalsIgnoreCase(context.getString(R.string.my_app))) {
            if (viewMode.equalsIgnoreCase("list")) {
                return 1;
            } else {
                return 2;
            }
        } else if (category.equalsIgnoreCase(context.getString(R.string.system_app))) {
            if (viewMode.equalsIgnoreCase("list")) {
                return 1;
            } else {
                return 2;
            }
        } else if (category.equalsIgnoreCase(context.getString(R.string.all_app))) {
            if (viewMode.equalsIgnoreCase("list")) {
                return 1;
            } else {
                return 2;
            }
        } else if (category.equalsIgnoreCase(context.getString(R.string.disable_app))) {
            if (viewMode.equalsIgnoreCase("list")) {
                return 1;
            } else {
                return 2;
            }
        } else if (category.equalsIgnoreCase(context.getString(R.string.scan_application)) && viewMode.equalsIgnoreCase("list")) {
            return 1;
        } else {
            return 2;
        }
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With no item animator, notifyItemChanged after a toggle redraws the view at once instead
        // of through a change animation.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        AppInfo appInfo = items.get(i);
        // Stays null when context or packageName is missing, so a recycled view's old icon is
        // cleared rather than shown for this app.
        Drawable drawable = null;
        if (viewHolder instanceof ListViewHolder) {
            ListViewHolder listViewHolder = (ListViewHolder) viewHolder;
            if (context != null && appInfo.packageName != null) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        drawable = packageManager.getApplicationIcon(appInfo.packageName);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // A package that PackageManager cannot find falls back to the not-found icon.
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
                }
            }
            listViewHolder.binding
                    .iconView.setImageDrawable(drawable);
            StringBuilder builder = new StringBuilder();
            // Builds the version label, a space, then versionName.
            AppUtils.appendResourceAndString(context, R.string.version, builder, " ");
            listViewHolder.binding.subtitleText.setText(builder.append(appInfo.versionName).toString());
            listViewHolder.binding.titleText.setText(appInfo.appName.trim());
            // The total is shown only after sizes are calculated; for example, size 1000 plus
            // externalTotalSize 500 formats 1500. Otherwise the view is hidden, while extraText
            // below always shows the internal size alone.
            if (appInfo.isSizeCalculated) {
                listViewHolder.binding.actionText.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(appInfo.size + appInfo.externalTotalSize).trim());
                listViewHolder.binding.actionText.setVisibility(View.VISIBLE);
            } else {
                listViewHolder.binding.actionText.setVisibility(View.GONE);
            }
            listViewHolder.binding.extraText.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(appInfo.size).trim());
            // The selected state follows isFlagged, so a flagged row is drawn as selected.
            listViewHolder.binding.contentLayout.setSelected(appInfo.isFlagged);
            // Replaces the toggle handler that the ListViewHolder constructor set on the same
            // root, so after binding, root taps go to this listener.
            listViewHolder.binding.getRoot().setOnClickListener(new ItemDetailsClickListener(listViewHolder));
            return;
        }
        GridViewHolder gridViewHolder = (GridViewHolder) viewHolder;
        if (context != null && appInfo.packageName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    drawable = packageManager.getApplicationIcon(appInfo.packageName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
            }
        }
        gridViewHolder.binding.icon.setImageDrawable(drawable);
        // Produces the same label, space and version text as the list branch.
        gridViewHolder.binding.subtitleText.setText(MessageFormat.format("{0} {1}", context.getResources().getString(R.string.version), appInfo.versionName));
        gridViewHolder.binding.titleText.setText(appInfo.appName.trim());
        if (appInfo.isSizeCalculated) {
            gridViewHolder.binding.sizeText.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(appInfo.size + appInfo.externalTotalSize).trim());
            gridViewHolder.binding.sizeText.setVisibility(View.VISIBLE);
        } else {
            gridViewHolder.binding.sizeText.setVisibility(View.GONE);
        }
        // itemView is the binding root, so this replaces GridViewHolder's own onClick; taps then
        // send "details" through actionListener.
        gridViewHolder.binding.getRoot().setOnClickListener(new DetailsClickListener(gridViewHolder));
        gridViewHolder.binding.contentLayout.setSelected(appInfo.isFlagged);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Type 1 inflates the list row; any other type gets a grid cell.
        if (i == 1) {
            return new ListViewHolder(AllAppsItemBinding.inflate(from, viewGroup, false));
        }
        return new GridViewHolder(AppGridItemBinding.inflate(from, viewGroup, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final AppGridItemBinding binding;
        /**
         * Exposes the outer adapter so DetailsClickListener can reach actionListener.
         */
        final InstalledAppsAdapter adapter = InstalledAppsAdapter.this;

        public GridViewHolder(AppGridItemBinding appGridItemBinding) {
            super(appGridItemBinding.getRoot());
            binding = appGridItemBinding;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Flips the flag of the item at the current layout position, rebinds that view, then
            // passes the position, not a count, to selectionListener.
            items.get(getLayoutPosition()).isFlagged = !items.get(getLayoutPosition()).isFlagged;
            notifyItemChanged(getLayoutPosition());
            selectionListener.onCountChanged(getLayoutPosition());
        }
    }

    public class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AllAppsItemBinding binding;
        final InstalledAppsAdapter adapter = InstalledAppsAdapter.this;

        public ListViewHolder(AllAppsItemBinding allAppsItemBinding) {
            super(allAppsItemBinding.getRoot());
            binding = allAppsItemBinding;
            allAppsItemBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Same toggle as the grid holder: flip, rebind, then report the layout position.
            items.get(getLayoutPosition()).isFlagged = !items.get(getLayoutPosition()).isFlagged;
            notifyItemChanged(getLayoutPosition());
            selectionListener.onCountChanged(getLayoutPosition());
        }
    }
}
