/*
 * Binds installed-app records to rows that show the app's icon and its name parsed as HTML, and
 * reports taps back as list positions. Each bind stores the row's position as a tag on the icon,
 * the uninstall area and the row root. The two click handlers read that tag back. A tap on the
 * whole row goes to itemClickListener, and a tap on the uninstall area goes to uninstallListener
 * with the key "uninstall". The constructor keeps the caller's list itself rather than a copy, so
 * the caller must notify the adapter after changing that list.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.files.model.AppInfo;
import app.util.time.AppUtils;

import java.util.ArrayList;

public class AppUninstallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final OnIntCountListener itemClickListener;
    public final OnStringIntegerListener uninstallListener;
    /**
     * The empty list from the initializer is always replaced in the constructor by the caller's
     * list.
     */
    public ArrayList<AppInfo> apps = new ArrayList<>();

    public AppUninstallAdapter(Context context, ArrayList<AppInfo> arrItem, OnIntCountListener itemClickListener, OnStringIntegerListener mItemClickListener) {
        apps = arrItem;
        this.context = context;
        this.itemClickListener = itemClickListener;
        uninstallListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AppUninstallViewHolder mHolder = (AppUninstallViewHolder) holder;
        AppInfo appModel = apps.get(position);
        // The drawable stays null when context or packageName is null, so setImageDrawable clears
        // the icon instead of leaving a recycled row's previous one.
        Drawable drawable = null;
        if (context != null && appModel.packageName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null)
                    drawable = packageManager.getApplicationIcon(appModel.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A package that cannot be resolved, for example one removed after the list was
                // built, shows the placeholder drawable instead.
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
            }
        }
        mHolder.icon.setImageDrawable(drawable);
        mHolder.icon.setTag(position);
        // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mHolder.nameText.setText(Html.fromHtml(appModel.appName, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mHolder.nameText.setText(Html.fromHtml(appModel.appName));
        }
        mHolder.installLayout.setTag(position);
        mHolder.installLayout.setOnClickListener(uninstallClickListener);
        // The row click handler reads this tag, because rootView is the same view as itemView.
        mHolder.rootView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUtils.inflateView(parent, R.layout.app_specific_category_item_cell, parent, false);
        return new AppUninstallViewHolder(itemView);
    }

    /**
     * One listener instance is shared by every row. It reports the position tagged at the last
     * bind, for example 3 for the fourth row as last bound.
     */
    public final View.OnClickListener uninstallClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer id = (Integer) v.getTag();
            uninstallListener.onKeyValueChanged("uninstall", id);
        }
    };

    public class AppUninstallViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView nameText;
        public View rootView;
        public RelativeLayout installLayout;

        public AppUninstallViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.appImg);
            nameText = itemView.findViewById(R.id.appNameTxt);
            installLayout = itemView.findViewById(R.id.installRel);
            rootView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // v is the clicked itemView, whose tag onBindViewHolder set through rootView.
            Integer id = (Integer) v.getTag();
            itemClickListener.onCountChanged(id);
        }
    }
}
