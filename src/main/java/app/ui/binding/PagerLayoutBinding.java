/*
 * Holds three images and a ViewPager2 from a pager layout. The constructor stores the three image
 * arguments as imageOne to imageThree and graphPager as pager; the screen name text and the
 * content container are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final ViewPager2 pager;

  public PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView solidHeartIamge, AppCompatImageView constantHeartImage, AppCompatImageView wireStatsImage,
      TextView screenName, ViewPager2 graphPager, RelativeLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    // Order matters: the first image argument becomes imageOne, the second imageTwo and the third
    // imageThree.
    this.imageOne = solidHeartIamge;
    this.imageTwo = constantHeartImage;
    this.imageThree = wireStatsImage;
    this.pager = graphPager;
  }
}
