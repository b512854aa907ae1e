/*
 * Binding for a list layout that keeps its header layout, the RecyclerView of items and an
 * emptyText view. All are fixed once a subclass hands in the mapped views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  public HeaderListBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout headerLayout, TextView emptyText, RelativeLayout footerLayout,
      RecyclerView itemList) {
    super(bindingComponent, root, localFieldCount);
    this.headerLayout = headerLayout;
    this.emptyText = emptyText;
    this.itemList = itemList;
  }
}
