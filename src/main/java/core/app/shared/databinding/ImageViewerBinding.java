package core.app.shared.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.PagerLayoutBinding;

/**
 * Binding for the image_viewer layout as the older image viewer screen reads it: the delete, share
 * and back buttons are the three icons of PagerLayoutBinding. The layout's pager is a ViewPager2
 * (pager); it holds no ViewPager, so imagePager stays null.
 */
public abstract class ImageViewerBinding extends PagerLayoutBinding {

    /**
     * Deletes the image on screen; the same view as imageOne.
     */
    @NonNull
    public final AppCompatImageView deleteButton;

    /**
     * Shares the image on screen; the same view as imageTwo.
     */
    @NonNull
    public final AppCompatImageView shareButton;

    /**
     * Closes the viewer; the same view as imageThree.
     */
    @NonNull
    public final AppCompatImageView backButton;

    /**
     * Always null: image_viewer pages with a ViewPager2.
     */
    @Nullable
    public final ViewPager imagePager = null;

    protected ImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView solidHeartIamge, AppCompatImageView constantHeartImage, AppCompatImageView wireStatsImage, TextView screenName, ViewPager2 graphPager, RelativeLayout content) {
        super(_bindingComponent, _root, _localFieldCount, solidHeartIamge, constantHeartImage, wireStatsImage, screenName, graphPager, content);
        this.deleteButton = imageOne;
        this.shareButton = imageTwo;
        this.backButton = imageThree;
    }
}
