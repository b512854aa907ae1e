/*
 * Binds a list of AppInfo records to rows showing an app icon, the app name and a third text whose
 * content depends on filterMode. onBindViewHolder fetches the icon through the PackageManager,
 * then fills the third text with an install date, hides it, or shows a usage time. Each bind
 * stores the row position as a tag on the root view and on the install layout. A row click passes
 * that position to callback.onCountChanged, and an install-layout click sends "uninstall" with the
 * position to actionHandler.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public class AppStatsAdapter extends RecyclerView.Adapter<AppStatsAdapter.AppStatsViewHolder> {
    public ArrayList<AppInfo> items = new ArrayList<AppInfo>();
    public ArrayList<AppInfo> itemsCopy = new ArrayList<AppInfo>();

    public Context context;
    public OnIntCountListener callback;
    public OnStringIntegerListener actionHandler;

    public String filterMode;

    public AppStatsAdapter(Context context, String filterMode, ArrayList<AppInfo> list, OnIntCountListener parentCallback, OnStringIntegerListener parentActionHandler) {
        // items is the caller's list object, so later changes to it show up in getItemCount, while
        // itemsCopy is this adapter's own ArrayList filled with the same elements at construction.
        this.items = list;
        this.itemsCopy.clear();
        this.itemsCopy.addAll(list);
        this.context = context;
        this.callback = parentCallback;
        this.actionHandler = parentActionHandler;
        this.filterMode = filterMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AppStatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflateView(parent, R.layout.app_stats_item_cell, parent, false);
        return new AppStatsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppStatsViewHolder holder, int position) {
        AppStatsViewHolder viewHolder = holder;
        AppInfo appInfo = items.get(position);
        viewHolder.nameText.setText(appInfo.appName);
        ImageView icon = viewHolder.icon;
        Context context = this.context;
        String packageName = appInfo.packageName;
        Drawable drawable = null;
        // If context or packageName is null, drawable stays null and setImageDrawable clears any
        // icon left on a recycled row.
        if (context != null && packageName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    drawable = packageManager.getApplicationIcon(packageName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
            }
        }
        icon.setImageDrawable(drawable);
        // The branch is picked by what AppUtils.equalsResourceIgnoreCase returns for filterMode
        // against the string resources; any other mode falls through to the usage-time display.
        if (AppUtils.equalsResourceIgnoreCase(this.context, R.string.recent_app_install, filterMode)) {
            viewHolder.countText.setVisibility(View.VISIBLE);
            TextView countView = viewHolder.countText;
            Date date = AppUtils.newDateFromMillis("yyyy, MMM dd", "format", appInfo.installDate);
            // SimpleDateFormat built from a pattern alone uses the device's default locale, so the
            // month abbreviation follows the system language.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy, MMM dd");
            String format = simpleDateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(format, "df.format(date)");
            countView.setText(format);
        } else if (AppUtils.equalsResourceIgnoreCase(this.context, R.string.inactive_app, filterMode)) {
            // Visibility is set in every branch because holders are recycled and would otherwise
            // keep the state from a different mode.
            viewHolder.countText.setVisibility(View.GONE);
        } else {
            viewHolder.countText.setVisibility(View.VISIBLE);
            long timeSpent = appInfo.totalTimeSpend;
            if (timeSpent != 0L) {
                String secondText = "";
                TextView countView = viewHolder.countText;
                // Example: 3,725,000 ms gives 3725 s, hour 1, minute 62 % 60 = 2, seconds 5, shown
                // as "1:02:05"; hours are neither padded nor wrapped, so 90,000,000 ms shows
                // "25:00:00", and a nonzero value under 1000 ms shows "00:00:00".
                long second = timeSpent / 1000;
                long hour = second / 3600;
                long minute = (second / 60) % 60;
                long remainingSeconds = second % 60;
                String minuteText = "00";
                if (minute == 0L) {
                    minuteText = "00";
                } else if (minute < 10) {
                    minuteText = "0" + minute;
                } else {
                    minuteText = "" + minute;
                }
                if (remainingSeconds == 0L) {
                    secondText = "00";
                } else if (remainingSeconds < 10) {
                    secondText = "0" + remainingSeconds;
                } else {
                    secondText = "" + remainingSeconds;
                }
                // Without hours the text starts with "00:", so 125,000 ms shows "00:02:05" and
                // 45,000 ms shows "00:00:45".
                String totalTime = hour > 0 ? hour + ":" + minuteText + ":" + secondText : minute > 0 ? "00:" + minuteText + ":" + secondText : "00:00:" + secondText;
                countView.setText(totalTime);
            } else {
                // A total of exactly zero shows the newer_used string resource in place of a time.
                TextView countView = viewHolder.countText;
                AppUtils.setTextFromResource(this.context, R.string.newer_used, countView);
            }
        }

        // Tags are reset on every bind so a recycled view reports the position it was last bound
        // to; both click listeners read these tags back as Integer.
        viewHolder.installLayout.setTag(position);
        viewHolder.installLayout.setOnClickListener(this.onClickListener);
        viewHolder.rootView.setTag(position);
    }

    /**
     * Holds the row's views, found once per inflated cell, and handles the whole-row click.
     */
    public class AppStatsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView nameText;
        public TextView countText;
        public RelativeLayout installLayout;
        public View rootView;

        public AppStatsViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.collapsingImg);
            this.nameText = itemView.findViewById(R.id.appNameTxt);
            this.countText = itemView.findViewById(R.id.appsCountTxt);
            this.installLayout = itemView.findViewById(R.id.installRel);
            this.rootView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag read here is the one set on rootView in onBindViewHolder, because the
            // listener is registered on itemView, the same view; callback is called directly, so
            // it must be set before any click.
            Integer position = (Integer) view.getTag();
            callback.onCountChanged(position);
        }
    }

    /**
     * One listener instance is shared by every row; it tells rows apart only by the installLayout
     * tag.
     */
    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Integer position = (Integer) view.getTag();
            actionHandler.onKeyValueChanged("uninstall", position);
        }
    };
}
