/*
 * Plain view binding, without data binding, for a layout whose root is a ConstraintLayout holding
 * a RecyclerView. getRoot returns that root so the caller can use it as the content view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding2 implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView innerCardList;

  public RecyclerContainerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RecyclerView innerCardList) {
    this.rootView = rootView;
    this.innerCardList = innerCardList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
