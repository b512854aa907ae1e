/*
 * Shows AppInfo entries with the app icon, name and combined size, and reports a tapped row's
 * position to OnIntBooleanListener with the flag always true. The position travels from bind to
 * click in the row view's tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.files.listeners.OnIntBooleanListener;
import app.files.model.AppInfo;
import app.util.time.AppUtils;

import java.util.ArrayList;

public class QuickAppAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Replaced by the constructor argument; getItemCount does not check for null, so a non-null
     * list must be passed.
     */
    public ArrayList<AppInfo> items = new ArrayList<>();
    public OnIntBooleanListener listener;

    /**
     * @param items         items to show
     * @param context       app context
     * @param listener  click listener
     */
    public QuickAppAdapter(Context context, ArrayList<AppInfo> items, OnIntBooleanListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuickAppAdapter.AppViewHolder viewHolder = (QuickAppAdapter.AppViewHolder) holder;
        AppInfo info = items.get(position);

        viewHolder.nameText.setText(info.appName);

        // The icon is looked up on each bind; a null result clears the ImageView.
        viewHolder.icon.setImageDrawable(getApplicationIcon(info.packageName));

        // The main and external sizes are added before formatting, so 10 MB plus 2.5 MB is shown
        // as one 12.5 MB value with one decimal place.
        long size = info.size + info.externalTotalSize;
        viewHolder.sizeText.setText(
                DeviceUtils.INSTANCE.formatFileSizeOneDecimal(size));

        // The position is boxed into an Integer tag that onClick reads back; it is the position as
        // of this bind.
        viewHolder.root.setTag(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppUtils.inflateView(parent, R.layout.quick_app_item_cell, parent,
                false);
        return new AppViewHolder(view);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView nameText;
        public TextView sizeText;
        public View root;

        public AppViewHolder(View view) {
            super(view);
            root = view;
            icon = (ImageView) itemView.findViewById(R.id.appImg);
            nameText = (TextView) itemView.findViewById(R.id.appNameTxt);
            sizeText = (TextView) itemView.findViewById(R.id.sizeTxt);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The unboxing cast relies on the Integer tag set in onBindViewHolder, and the
            // listener must be non-null.
            int pos = (Integer) v.getTag();
            listener.onIntBooleanChanged(pos, true);
        }
    }

    /**
     * Returns null when the adapter's context, the package name or the PackageManager is missing.
     * An uninstalled package falls back to the ic_not_found drawable.
     */
    private Drawable getApplicationIcon(String packageName) {
        Drawable appIcon;

        if (context == null || packageName == null) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return null;
            }
            appIcon = pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException nnfe) {
            nnfe.printStackTrace();
            appIcon = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
        }

        return appIcon;
    }
}
