/*
 * Shows one row per NotificationRecord. The icon and label are looked up from the installed
 * package with the record's packageName at bind time, and the row also shows the record's
 * notification count. Tapping a row hands that package name, or an empty string if it is null, to
 * the OnTextSubmitListener. The package lookup only fills the views, and the records themselves
 * are never changed.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnTextSubmitListener;
import app.model.NotificationRecord;
import app.ui.binding.AppStatsItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationAppListAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference. The click handler reads from this list at tap time.
     */
    public ArrayList<NotificationRecord> apps;
    public final OnTextSubmitListener listener;

    public NotificationAppListAdapter( ArrayList<NotificationRecord> apps, OnTextSubmitListener listener) {
        super();

        // Both arguments must be non-null, or construction fails immediately.
        Intrinsics.checkNotNullParameter(apps, "arrApps");
        Intrinsics.checkNotNullParameter(listener, "mListener");

        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appHolder = (AppViewHolder) holder;
        Intrinsics.checkNotNullParameter(appHolder, "holder");

        Object arrApps = this.apps.get(position);

        Intrinsics.checkNotNullExpressionValue(arrApps, "arrApps[position]");
        NotificationRecord appModel = (NotificationRecord) arrApps;

        Intrinsics.checkNotNullParameter(appModel, "appModel");
        AppCompatImageView imgAppIcon = appHolder.binding.iconView;
        // The icon stays null when there is no context or no package name, which clears any image
        // left from a recycled row.
        Drawable appIcon=null;
        Context ctx = imgAppIcon.getContext();
        String packageName = appModel.packageName;

        if(ctx==null || packageName==null){
        }else{
            try {
                PackageManager packageManager = ctx.getPackageManager();
                // With no PackageManager the icon also stays null.
                if(packageManager!=null)
                appIcon = packageManager.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A package that isn't installed gets the ic_not_found placeholder instead of an
                // empty image.
                appIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_not_found);
            }
        }
        imgAppIcon.setImageDrawable(appIcon);
        TextView labelText = appHolder.binding.labelText;

        Context context = labelText.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.txtAppName.context");
        // A null packageName is tolerated here as in the icon lookup above, and leaves the label empty.
        Intrinsics.checkNotNullParameter(context, "context");
        // The label defaults to empty. Any exception in the lookup, including an unknown or null
        // package, leaves it empty and only prints the stack trace.
        String label = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_META_DATA fetches the ApplicationInfo from which the user-visible label is
            // resolved.
            label= packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        labelText.setText(label);
       // The count is joined with a literal suffix. For example, 5 becomes "5 notifications".
       appHolder.binding.valueText.setText(appModel.totalNotification+" notifications");
        // The listener is replaced on every bind. Because the handler reads the position when the
        // tap happens, a recycled holder never reports a stale record.
        appHolder.binding.getRoot().setOnClickListener((View.OnClickListener) (view) ->AppViewHolder.onAppClick(this, appHolder, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        AppStatsItemBinding  appStatItem=AppStatsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(appStatItem,"inflate(LayoutInflater.f\u2026.context), parent, false)");
        AppViewHolder holder = new AppViewHolder(appStatItem);
        return holder;
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final AppStatsItemBinding binding;

        public AppViewHolder(AppStatsItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Runs on a row tap with the adapter and the tapped holder, and passes that row's package
         * name to the adapter's listener.
         */
        public static final void onAppClick(NotificationAppListAdapter adapter, AppViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            OnTextSubmitListener onTextSubmitListener = adapter.listener;
            // getLayoutPosition picks the record the row is currently laid out at, read from the
            // adapter's current list.
            String appModel = adapter.apps.get(holder.getLayoutPosition()).packageName;
            // A null package name is sent as "", so the listener never receives null.
            appModel = appModel==null?"":appModel;
            onTextSubmitListener.onTextSubmitted(appModel);
        }
    }
}
