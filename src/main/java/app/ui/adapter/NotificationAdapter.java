/*
 * Lists NotificationEntity records, each with the posting app's icon and two text lines, and
 * passes a tapped entry to NotificationListener. The icon Drawable is looked up by package name
 * during bind and handed to Glide. On a tap the entry is read from the list at the holder's
 * current binding position.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.model.NotificationEntity;
import app.ui.binding.TwoLineItemBinding;
import app.util.time.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter  {

    /**
     * May be null; getItemCount then reports 0, and handleClick ignores taps.
     */
    public List<NotificationEntity> items;
    public final NotificationListener listener;

    public NotificationAdapter(List<NotificationEntity> items, NotificationListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TwoLineItemBinding binding = (TwoLineItemBinding) AppUtils.inflateBinding(parent, "parent", R.layout.item_notification, parent, false);
        return new NotificationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        viewHolder.bind(items.get(position));
    }

    @SuppressLint("SetTextI18n")
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {

        public TwoLineItemBinding binding;

        public NotificationViewHolder(TwoLineItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final NotificationEntity item) {
            RequestManager requestManager = Glide.with(binding.imageView.getContext());
            // The icon lookup runs on the calling thread during bind. A null result (no package
            // name or context) is passed to Glide as the model.
            requestManager.load(getApplicationIcon(item.packageName, binding.imageView.getContext())).into(binding.imageView);

            // The entity's title goes into subtitleText and its text into titleText.
            binding.subtitleText.setText(item.title);
            binding.titleText.setText(item.text);

            binding.getRoot().setOnClickListener((View view) -> {
                handleClick(view);
            });
        }

        /**
         * Taps are ignored when the list is null or the holder has no binding position, and null
         * entries are skipped. The listener is called without a null check, so the adapter needs a
         * non-null one.
         */
        private void handleClick(View view) {
            if (items != null) {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                NotificationEntity item = items.get(position);
                if (item != null) {
                    listener.onNotificationClick(item);
                }
            }
        }
    }

    /**
     * Returns null when the context, the package name or the PackageManager is missing. A package
     * that isn't installed gets the ic_not_found drawable instead of an exception.
     */
    private Drawable getApplicationIcon(String packageName, Context context) {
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

    public interface NotificationListener {
        void onNotificationClick(NotificationEntity item);
    }
}
