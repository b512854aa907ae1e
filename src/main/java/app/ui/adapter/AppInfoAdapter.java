/*
 * Shows apps as rows with the icon from PackageManager, the app name, and a comma-separated list
 * of the app's distinct ad model names. The constructor rejects a null list or listener. Clicking
 * a row looks up the AppInfo at the holder's current layout position and passes it to
 * OnAppSelectedListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.collections.CollectionUtils;
import app.util.InputUtils;
import app.device.util.AdModel;
import app.ui.binding.ItemAdInfoBinding;

import app.files.model.AppInfo;

import app.files.listeners.OnAppSelectedListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfoAdapter extends RecyclerView.Adapter {
    public final OnAppSelectedListener listener;
    /**
     * Replaced only by direct assignment; nothing in this class calls a notify method after a
     * change.
     */
    public List<AppInfo> apps;

    public AppInfoAdapter(List<AppInfo> arrApps, OnAppSelectedListener mListener) {
        super();
        Intrinsics.checkNotNullParameter(arrApps, "arrApps");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.apps = arrApps;
        this.listener = mListener;
    }

    public int getItemCount() {
        return this.apps.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppInfoViewHolder appInfoViewHolder = (AppInfoViewHolder)holder;
        AppInfo appModel = this.apps.get(position);
        Intrinsics.checkNotNullParameter(appModel, "appModel");
        AppCompatImageView iconImage = appInfoViewHolder.binding.icon;
        Context context = iconImage.getContext();
        String packageName = appModel.packageName;
        // Stays null when there is no context, no package name or no PackageManager, so the icon
        // view is cleared instead of keeping a recycled icon.
        Drawable data = null;
        if ((context != null) && (packageName != null)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                data = packageManager != null ? packageManager.getApplicationIcon(packageName):null;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                data = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
            }

        }


        iconImage.setImageDrawable(data);
        appInfoViewHolder.binding.title.setText(appModel.appName);

        // Names of the app's ad models, without duplicates
        Iterable adModels = appModel.arrAdModels;
        // HashSet.add returns false for a name already seen, so only the first model for each name
        // is kept and the original order is preserved; names A, B, A give the models A and B,
        // joined as "A,B".
        HashSet<Object> distinctKeys = new HashSet<>();
        ArrayList<AdModel> distinctModels = new ArrayList<>();
        for (Object element : adModels) {
            AdModel adModel = (AdModel) element;
            if (distinctKeys.add(adModel.name)) {
                distinctModels.add(adModel);
            }
        }

        ArrayList<Object> names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(distinctModels, 10));
        for (AdModel adModel : distinctModels) {
            names.add(adModel.name);
        }

        // An empty list joins to an empty string, which the blank check below hides.
        String joine = TextUtils.join(",", names);

        if (InputUtils.isBlankText(joine)) {
            appInfoViewHolder.binding.text.setVisibility(View.GONE);
        } else {
            appInfoViewHolder.binding.text.setVisibility(View.VISIBLE);
            appInfoViewHolder.binding.text.setText(joine);
        }

        // Set again on every bind; the click reads the holder's layout position when it happens,
        // not the bound position.
        appInfoViewHolder.binding.getRoot().setOnClickListener(view -> AppInfoViewHolder.onAppClick(this, appInfoViewHolder, view));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        ItemAdInfoBinding binding = ItemAdInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new AppInfoViewHolder(binding);
    }

    public final class AppInfoViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdInfoBinding binding;

        public AppInfoViewHolder(ItemAdInfoBinding binding) {
            super(binding.getRoot());

            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        public static final void onAppClick(AppInfoAdapter adapter, AppInfoViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            adapter.listener.onAppSelected(adapter.apps.get(holder.getLayoutPosition()));
        }
    }

}
