package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import landatro.device.manager.custom_views.TouchImagesView;

/**
 * Base binding for the media_activity layout. The generated subclass ImageViewerBinding maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class MediaActivityBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 imagepager;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TouchImagesView fullImageView;

    @NonNull
    public final RelativeLayout fullImageViewRel;

    @NonNull
    public final ButtonBarBinding toolbar;

    @NonNull
    public final RelativeLayout emptyContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout imagePagerContainer;

    @NonNull
    public final RelativeLayout mediaContainer;

    @NonNull
    public final TextView messageTxt;

    @NonNull
    public final ProgressBar pgBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout progressLin;

    protected MediaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 imagepager, RecyclerView rv, TouchImagesView fullImageView, RelativeLayout fullImageViewRel, ButtonBarBinding toolbar, RelativeLayout emptyContainer, TextView title, RelativeLayout imagePagerContainer, RelativeLayout mediaContainer, TextView messageTxt, ProgressBar pgBar, ProgressBar progressBar, LinearLayout progressLin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagepager = imagepager;
        this.rv = rv;
        this.fullImageView = fullImageView;
        this.fullImageViewRel = fullImageViewRel;
        this.toolbar = toolbar;
        this.emptyContainer = emptyContainer;
        this.title = title;
        this.imagePagerContainer = imagePagerContainer;
        this.mediaContainer = mediaContainer;
        this.messageTxt = messageTxt;
        this.pgBar = pgBar;
        this.progressBar = progressBar;
        this.progressLin = progressLin;
    }
}
