/*
 * Abstract data binding base for a list layout, keeping the RecyclerView and the title and
 * subtitle text views. The two guidelines and the FrameLayout root passed to the constructor are
 * not stored. There is no inflate method, so subclasses construct it with views they have already
 * found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolsListBinding extends ViewDataBinding {

  @NonNull
  public final  RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * titleText comes before subtitleText here, the reverse of the field order, and both are
   * TextViews, so a swap still compiles.
   */
  public ToolsListBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,final Guideline bottomGuideline,
      final FrameLayout  rootLayout, final RecyclerView recyclerView,
      final Guideline startGuideline, final TextView titleText, final TextView subtitleText) {
    super( _bindingComponent, _root, _localFieldCount);

    this.recyclerView = recyclerView;

    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
