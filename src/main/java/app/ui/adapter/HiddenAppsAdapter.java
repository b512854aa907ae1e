/*
 * Lists AppInfo entries with an icon, the app name, its version, its formatted code size and a
 * marker for admin privilege, and reports a tapped AppInfo to the OnAppSelectedListener. Rows use
 * a data-binding layout, item_hidden_app. Unlike the other lists, this one may be null.
 * getItemCount then reports zero rows, so binding and clicks happen only while a list is present.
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
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.files.listeners.OnAppSelectedListener;
import app.files.model.AppInfo;
import app.ui.binding.IconTextBinding2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HiddenAppsAdapter extends RecyclerView.Adapter {
    /**
     * May be null, because the constructor does not check it.
     */
    public List<AppInfo> apps;
    public final OnAppSelectedListener listener;

    public HiddenAppsAdapter(List<AppInfo> list, OnAppSelectedListener onAppSelectedListener) {
        Intrinsics.checkNotNullParameter(onAppSelectedListener, "mListener");
        this.apps = list;
        this.listener = onAppSelectedListener;
    }

    @Override
    public int getItemCount() {
        List<AppInfo> list = this.apps;
        // A null list gives 0 rows. The inner null test repeats the outer one, so a non-null list
        // always gives its size.
        return list == null ? 0 : list != null ? list.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HiddenAppViewHolder hiddenAppViewHolder = (HiddenAppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(hiddenAppViewHolder, "holder");
        List<AppInfo> list = this.apps;
        // Since a null list reports zero rows, binding runs only with a list present. checkNotNull
        // throws if that ever stops holding.
        Intrinsics.checkNotNull(list);
        AppInfo appInfo = list.get(i);
        Intrinsics.checkNotNullParameter(appInfo, "item");
        // App Icon
        Context context = hiddenAppViewHolder.binding.secondIcon.getContext();
        String packageName = appInfo.packageName;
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
        hiddenAppViewHolder.binding.secondIcon.setImageDrawable(appIcon);

        hiddenAppViewHolder.binding.firstText.setText(appInfo.appName);
        TextView showVersion = hiddenAppViewHolder.binding.secondText;
        // The version text comes from the ver_value string resource, with versionName as its
        // argument.
        showVersion.setText(showVersion.getContext().getString(R.string.ver_value, appInfo.versionName));
        // The code size is formatted with two decimal places.
        hiddenAppViewHolder.binding.thirdText.setText(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(appInfo.codeSize));
        // Both branches set the visibility, so a recycled row never keeps the previous item's
        // admin marker.
        if (appInfo.isAdminPrivilege) {
            hiddenAppViewHolder.binding.firstIcon.setVisibility(View.VISIBLE);
        } else {
            hiddenAppViewHolder.binding.firstIcon.setVisibility(View.GONE);
        }
        hiddenAppViewHolder.binding.getRoot().setOnClickListener(view ->
                HiddenAppViewHolder.onItemClick(this, hiddenAppViewHolder, view));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        IconTextBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_hidden_app, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new HiddenAppViewHolder(binding);
    }

    public final class HiddenAppViewHolder extends RecyclerView.ViewHolder {

        public IconTextBinding2 binding;

        public HiddenAppViewHolder(IconTextBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * getAdapterPosition returns NO_POSITION while the item has been removed or updates are
         * pending. Clicks in that window are ignored rather than indexing the list with -1.
         */
        public static final void onItemClick(HiddenAppsAdapter adapter, HiddenAppViewHolder viewHolder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(viewHolder, "this$1");
            int position = viewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            adapter.listener.onAppSelected(adapter.apps.get(position));
        }

    }

}
