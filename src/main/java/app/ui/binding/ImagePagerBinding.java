/*
 * Abstract data-binding holder for an image pager layout. It keeps four of its views as final
 * fields: a RecyclerView, an empty-state layout, a loading layout and a progress bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import landatro.device.manager.custom_views.TouchImagesView;

public abstract class ImagePagerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RelativeLayout loadingLayout;
    @NonNull
    public final ProgressBar progressBar;

    public ImagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ViewPager viewPager, RecyclerView recycler,
                             TouchImagesView imageViewPager, RelativeLayout headerLayout, RelativeLayout emptyLayout,
                             TextView emptyText, RelativeLayout footerLayout, RelativeLayout loadingLayout,
                             TextView loadingText, ProgressBar progressBar, ProgressBar pbHdrProgress,
                             LinearLayout contentLayout) {
        // super records the root view and the local field count before the final view fields are
        // assigned. Each of those fields must be set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.emptyLayout = emptyLayout;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
    }
}
