/*
 * Shows app rows with an icon loaded through Glide, the app name, an optional version, an optional
 * code size and a lock badge. A tap passes the bound AppInfo record itself to the listener. Every
 * bind sets each view's text and visibility, so a recycled row keeps nothing from its previous
 * app.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnAppSelectedListener;
import app.files.model.AppInfo;
import app.device.util.DeviceUtils;
import app.ui.binding.DetailItemBinding;
import app.util.InputUtils;
import app.util.time.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public final class UnlockedAppAdapter extends   RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<AppInfo> apps;
    public final OnAppSelectedListener listener;

    public UnlockedAppAdapter(List<AppInfo> apps,
                              OnAppSelectedListener mListener) {
        super();
        this.apps = apps;
        this.listener = mListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return apps == null ? 0 : apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnlockedAppViewHolder mHolder = (UnlockedAppViewHolder) holder;
        AppInfo item = apps.get(position);
        // Glide requests are tied to the icon view's context, and the same context is used below
        // to resolve the icon.
        RequestManager requestManager = Glide.with(mHolder.binding.firstIcon.getContext());
        Context context = mHolder.binding.firstIcon.getContext();
        Drawable drawable = null;
        if (context != null && item.packageName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null)
                    drawable = packageManager.getApplicationIcon(item.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
            }
        }
        // The drawable resolved above, which may be null, goes to Glide as it is rather than
        // straight to the view.
        requestManager.load(drawable).into(mHolder.binding.firstIcon);
        mHolder.binding.firstText.setText(item.appName);
        // secondText shows the version for a non-blank version and is cleared otherwise, so a
        // recycled row does not keep the previous app's version text.
        if (!InputUtils.isBlankText(item.versionName)) {
            mHolder.binding.secondText.setText(mHolder.binding.secondText.getContext().getString(R.string.ver_value, item.versionName));
        } else {
            mHolder.binding.secondText.setText("");
        }
        // A codeSize of 0 hides the size text. Any other value, for example 2048, is shown through
        // DeviceUtils.formatFileSizeTwoDecimals.
        if (item.codeSize==0L) {
            mHolder.binding.thirdText.setVisibility(View.GONE);
        } else {
            mHolder.binding.thirdText.setVisibility(View.VISIBLE);
            mHolder.binding.thirdText.setText(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(item.codeSize));
        }

        // The unlocked branch only hides the badge. Its selected state is set again the next time
        // a locked app is bound to it.
        if (item.isAppLocked) {
            mHolder.binding.secondIcon.setVisibility(View.VISIBLE);
            mHolder.binding.secondIcon.setSelected(true);
        } else {
            mHolder.binding.secondIcon.setVisibility(View.GONE);
        }
        // The lambda captures the item bound here, so a click reports that record even if
        // positions have shifted since this bind.
        mHolder.binding.getRoot().setOnClickListener(it ->
            mHolder.onItemClick(this, item, it)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DetailItemBinding binding = null;
        // The layout is inflated through AppUtils.inflateBinding and cast to DetailItemBinding,
        // and the holder's fields assume that type.
        binding = (DetailItemBinding) AppUtils.inflateBinding(parent, "parent", R.layout.item_unlocked_app, parent, false);
        return new UnlockedAppViewHolder(binding);
    }
    public final class UnlockedAppViewHolder extends RecyclerView.ViewHolder {
        public DetailItemBinding binding;
        public UnlockedAppViewHolder(DetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        /**
         * holder and position are not needed, because the item arrives already resolved from the
         * bind.
         */
        public final void onItemClick(UnlockedAppAdapter mAdapter, AppInfo item, View it) {
            mAdapter.listener.onAppSelected(item);
        }
    }
}
