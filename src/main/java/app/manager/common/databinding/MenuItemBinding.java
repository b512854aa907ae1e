package app.manager.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import landatro.device.manager.pro.R;

/**
 * View binding for the sorting_pop_up layout as the app list's sort menu uses it: one row and one
 * label per sort order (name, size, date and cache, each ascending and descending).
 */
public final class MenuItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RelativeLayout azRel;

    @NonNull
    public final TextView sortAzTxt;

    @NonNull
    public final RelativeLayout zaRel;

    @NonNull
    public final TextView sortZaTxt;

    @NonNull
    public final RelativeLayout smallRel;

    @NonNull
    public final TextView sortSlTxt;

    @NonNull
    public final RelativeLayout largeRel;

    @NonNull
    public final TextView sortLsTxt;

    @NonNull
    public final RelativeLayout recentRel;

    @NonNull
    public final TextView sortRecentTxt;

    @NonNull
    public final RelativeLayout olderRel;

    @NonNull
    public final TextView sortOlderTxt;

    @NonNull
    public final RelativeLayout lowCacheRel;

    @NonNull
    public final TextView sortLowCacheTxt;

    @NonNull
    public final RelativeLayout highCacheRel;

    @NonNull
    public final TextView sortHighCacheTxt;

    private MenuItemBinding(@NonNull View rootView, @NonNull RelativeLayout azRel, @NonNull TextView sortAzTxt, @NonNull RelativeLayout zaRel, @NonNull TextView sortZaTxt, @NonNull RelativeLayout smallRel, @NonNull TextView sortSlTxt, @NonNull RelativeLayout largeRel, @NonNull TextView sortLsTxt, @NonNull RelativeLayout recentRel, @NonNull TextView sortRecentTxt, @NonNull RelativeLayout olderRel, @NonNull TextView sortOlderTxt, @NonNull RelativeLayout lowCacheRel, @NonNull TextView sortLowCacheTxt, @NonNull RelativeLayout highCacheRel, @NonNull TextView sortHighCacheTxt) {
        this.rootView = rootView;
        this.azRel = azRel;
        this.sortAzTxt = sortAzTxt;
        this.zaRel = zaRel;
        this.sortZaTxt = sortZaTxt;
        this.smallRel = smallRel;
        this.sortSlTxt = sortSlTxt;
        this.largeRel = largeRel;
        this.sortLsTxt = sortLsTxt;
        this.recentRel = recentRel;
        this.sortRecentTxt = sortRecentTxt;
        this.olderRel = olderRel;
        this.sortOlderTxt = sortOlderTxt;
        this.lowCacheRel = lowCacheRel;
        this.sortLowCacheTxt = sortLowCacheTxt;
        this.highCacheRel = highCacheRel;
        this.sortHighCacheTxt = sortHighCacheTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sorting_pop_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.azRel;
            RelativeLayout azRel = rootView.findViewById(id);
            if (azRel == null) {
                break missingId;
            }

            id = R.id.sortAZTxt;
            TextView sortAzTxt = rootView.findViewById(id);
            if (sortAzTxt == null) {
                break missingId;
            }

            id = R.id.zaRel;
            RelativeLayout zaRel = rootView.findViewById(id);
            if (zaRel == null) {
                break missingId;
            }

            id = R.id.sortZATxt;
            TextView sortZaTxt = rootView.findViewById(id);
            if (sortZaTxt == null) {
                break missingId;
            }

            id = R.id.smallRel;
            RelativeLayout smallRel = rootView.findViewById(id);
            if (smallRel == null) {
                break missingId;
            }

            id = R.id.sortSLTxt;
            TextView sortSlTxt = rootView.findViewById(id);
            if (sortSlTxt == null) {
                break missingId;
            }

            id = R.id.largeRel;
            RelativeLayout largeRel = rootView.findViewById(id);
            if (largeRel == null) {
                break missingId;
            }

            id = R.id.sortLSTxt;
            TextView sortLsTxt = rootView.findViewById(id);
            if (sortLsTxt == null) {
                break missingId;
            }

            id = R.id.recentRel;
            RelativeLayout recentRel = rootView.findViewById(id);
            if (recentRel == null) {
                break missingId;
            }

            id = R.id.sortRecentTxt;
            TextView sortRecentTxt = rootView.findViewById(id);
            if (sortRecentTxt == null) {
                break missingId;
            }

            id = R.id.olderRel;
            RelativeLayout olderRel = rootView.findViewById(id);
            if (olderRel == null) {
                break missingId;
            }

            id = R.id.sortOlderTxt;
            TextView sortOlderTxt = rootView.findViewById(id);
            if (sortOlderTxt == null) {
                break missingId;
            }

            id = R.id.lowCacheRel;
            RelativeLayout lowCacheRel = rootView.findViewById(id);
            if (lowCacheRel == null) {
                break missingId;
            }

            id = R.id.sortLowCacheTxt;
            TextView sortLowCacheTxt = rootView.findViewById(id);
            if (sortLowCacheTxt == null) {
                break missingId;
            }

            id = R.id.HighCacheRel;
            RelativeLayout highCacheRel = rootView.findViewById(id);
            if (highCacheRel == null) {
                break missingId;
            }

            id = R.id.sortHighCacheTxt;
            TextView sortHighCacheTxt = rootView.findViewById(id);
            if (sortHighCacheTxt == null) {
                break missingId;
            }

            return new MenuItemBinding(rootView, azRel, sortAzTxt, zaRel, sortZaTxt, smallRel, sortSlTxt, largeRel, sortLsTxt, recentRel, sortRecentTxt, olderRel, sortOlderTxt, lowCacheRel, sortLowCacheTxt, highCacheRel, sortHighCacheTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
