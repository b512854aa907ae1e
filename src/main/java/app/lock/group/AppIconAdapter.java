/*
 * Shows a list of package names as app icons in a RecyclerView. Each row inflates a small card
 * layout and binds its views by hand into an ImageCardBinding. On bind, the package's icon comes
 * from the PackageManager, with a not-found drawable when the package is unknown. A null list
 * shows no rows.
 */
package app.lock.group;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.MaskedCardView;

import app.async.tasks.AppUtils;
import app.ui.binding.ImageCardBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppIconAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount and onBindViewHolder both treat null as an empty list. Assigning a
     * new list does not refresh the rows, since the adapter calls no notify method.
     */
    public List<String> packageNames;

    /**
     * Keeps the binding so onBindViewHolder reaches the image view without repeated lookups.
     */
    public final class AppIconViewHolder extends RecyclerView.ViewHolder {
        public final ImageCardBinding binding;

        public AppIconViewHolder(ImageCardBinding imageCardBinding) {
            super(imageCardBinding.rootLayout);
            Intrinsics.checkNotNullParameter(imageCardBinding, "binding");
            this.binding = imageCardBinding;
        }
    }

    public AppIconAdapter(List<String> list) {
        this.packageNames = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_apps_lock_group_app, viewGroup, false);
        // Binds the required child views by hand; the id of the first missing one is reported.
        int missingId = R.id.card;
        MaskedCardView maskedCardView = (MaskedCardView) view.findViewById(R.id.card);
        if (maskedCardView != null) {
            missingId = R.id.img;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.img);
            if (appCompatImageView != null) {
                // The root view is cast to ConstraintLayout, so the row layout's root must be one.
                ImageCardBinding inflate = new ImageCardBinding((ConstraintLayout) view, maskedCardView, appCompatImageView);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new AppIconViewHolder(inflate);
            }
        }
        // missingId holds the last id tried: R.id.card when the card was absent, R.id.img when the
        // card was found but the image was not.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        List<String> list = this.packageNames;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppIconViewHolder appIconViewHolder = (AppIconViewHolder) holder;
        Intrinsics.checkNotNullParameter(appIconViewHolder, "holder");
        List<String> list = this.packageNames;
        if (list != null) {
            // A null entry skips binding entirely, leaving the image view as it was.
            String packageName = list.get(position);
            if (packageName != null) {
                Intrinsics.checkNotNullParameter(packageName, "packageName");
                AppCompatImageView appCompatImageView = appIconViewHolder.binding.img;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.img");
                Context context = appIconViewHolder.binding.img.getContext();
                // Stays null when the context or its PackageManager is null, and loadIcon then
                // receives null.
                Drawable drawable = null;
                try {
                    if (context != null) {
                        PackageManager packageManager = context.getPackageManager();
                        if (packageManager != null) {
                            drawable = packageManager.getApplicationIcon(packageName);
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // Only an unknown package reaches this fallback; any other exception
                    // propagates.
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
                }
                AppUtils.loadIcon$default(appCompatImageView, drawable, null, null, 6);
            }
        }
    }
}
