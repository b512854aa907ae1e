/*
 * Holds direct references to a list layout's views inside a root RelativeLayout: a fast-scroll
 * recycler, a nested header binding, a progress bar and two containers. Every reference comes from
 * the constructor, and nothing is looked up or bound here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class FastScrollListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IndexFastScrollRecyclerView fastScrollList;

  @NonNull
  public final ContactHeaderBinding headerBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  public FastScrollListBinding(@NonNull RelativeLayout rootView,
      @NonNull IndexFastScrollRecyclerView fastScrollList,
      @NonNull ContactHeaderBinding headerBinding, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.fastScrollList = fastScrollList;
    this.headerBinding = headerBinding;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout given as rootView, which is the view callers attach or set as
    // content.
    return rootView;
  }

}
