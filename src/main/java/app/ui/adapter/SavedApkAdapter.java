/*
 * Lists saved APK entries with an icon, the app name and a size label, and reports clicked
 * positions to clickListener. onBindViewHolder stores the bound index as a tag on the row view,
 * and the holder's onClick reads it back. The constructor keeps the passed list as the shown list
 * and copies its entries into allApps. The row's install section is always hidden.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.files.model.AppInfo;

import java.util.ArrayList;

public class SavedApkAdapter extends RecyclerView.Adapter {

    /**
     * Filled once in the constructor with the entries of the list passed in. Being a separate
     * ArrayList, it keeps those entries if apps is later changed.
     */
    public ArrayList<AppInfo> allApps = new ArrayList<>();
    /**
     * Replaced by the constructor's list reference.
     */
    public ArrayList<AppInfo> apps = new ArrayList<>();

    public Context context;
    public OnBooleanIntegerListener callback;
    public String packageName;
    public OnIntCountListener clickListener;
    public OnStringIntegerListener checkListener;

    public SavedApkAdapter(Context context, ArrayList<AppInfo> apps, String packageName,
            OnBooleanIntegerListener callback, OnIntCountListener clickListener,
            OnStringIntegerListener checkListener) {

        this.apps = apps;
        allApps.clear();

        allApps.addAll(apps);
        this.context = context;
        this.packageName = packageName;
        this.callback = callback;
        this.clickListener = clickListener;
        this.checkListener = checkListener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SavedApkViewHolder holder = (SavedApkViewHolder) viewHolder;
        AppInfo appModel = apps.get(i);

        // App Logo
        Context context = this.context;
        Drawable appLogo = null;
        String packageName = appModel.packageName;
        if (context != null && packageName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    appLogo = packageManager.getApplicationIcon(packageName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                appLogo = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
            }
        }
        holder.icon.setImageDrawable(appLogo);

        // The icon view also carries the bound index as its tag.
        holder.icon.setTag(i);

        // App Name
        holder.name.setText(appModel.appName);

        // Size
        holder.size.setText(context.getString(R.string.size) + ": "
                + DeviceUtils.INSTANCE.formatFileSizeOneDecimal(appModel.size));

        // onClick reads this tag as the position, so it is the index from the row's most recent
        // bind.
        holder.cellView.setTag(i);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_apk_item_cell, parent, false);
        return new SavedApkViewHolder(view);
    }

    public class SavedApkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView name;
        public TextView size;
        public View cellView;
        public RelativeLayout installLayout;

        public SavedApkViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.appImg);
            name = view.findViewById(R.id.appNameTxt);
            size = view.findViewById(R.id.sizeTxt);
            installLayout = view.findViewById(R.id.installRel);

            // The install section is hidden for every row.
            installLayout.setVisibility(View.GONE);
            cellView = view;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag set in onBindViewHolder. It can be stale if the list changed after the last
            // bind.
            Integer position = (Integer) view.getTag();
            CheckBox checkBox = view.findViewById(R.id.checkbox);

            // The row's checkbox is toggled only when the adapter's packageName equals the my_app
            // string, ignoring case. In every case the position is then passed to clickListener.
            if (context.getString(R.string.my_app).equalsIgnoreCase(packageName)) {
                checkBox.setChecked(!checkBox.isChecked());
            }
            clickListener.onCountChanged(position);
        }

    }
}
