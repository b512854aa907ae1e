/*
 * Abstract data binding base for a fragment layout that lists apps. It exposes the title, the
 * list, the empty text, two progress bars, and the loading and content containers. inflate builds
 * the binding from R.layout.google_drive_apps_fragment using the default binding component. The
 * rootLayout constructor argument is not stored; the root is reached through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class GoogleDriveAppsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appsRecycler;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar topProgress;

  /**
   * Parameters come in a different order from the field declarations, and several share a type
   * (two ProgressBars, two TextViews, two RelativeLayouts). Subclasses must therefore pass them in
   * exactly this order.
   */
  public GoogleDriveAppsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView titleText,
      final LinearLayout contentLayout ,final TextView emptyText, final ProgressBar topProgress,
      final ProgressBar bottomProgress, final RelativeLayout rootLayout,
      final  RecyclerView appsRecycler, final RelativeLayout loadingLayout) {
    super( _bindingComponent, _root,  _localFieldCount);

    this.titleText =titleText;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.topProgress = topProgress;
    this.bottomProgress = bottomProgress;
    this.appsRecycler = appsRecycler;

    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static GoogleDriveAppsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached;
    // with true, the inflated view is added to root.
    return ViewDataBinding.<GoogleDriveAppsBinding>inflateInternal(inflater,
        R.layout.google_drive_apps_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
