/*
 * Abstract data-binding holder for one file grid cell with a thumbnail, a name text and a small
 * dot view; inflate builds the grid item layout and returns it typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class FileGridItemBinding2 extends ViewDataBinding {
  @NonNull
  public final View dot;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final TextView txtName;

  public FileGridItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View dot, AppCompatImageView imgThumbnail, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot = dot;
    this.imgThumbnail = imgThumbnail;
    this.txtName = txtName;
  }

  @NonNull
  public static FileGridItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For list cells the parent is passed with attachToRoot false, since a RecyclerView attaches
    // the view itself; true would add the cell to root during inflation.
    return (FileGridItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.fm_item_grid_filelist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
