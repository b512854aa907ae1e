/*
 * Abstract data-binding holder for the files fragment, whose one exposed view is the rvFiles
 * RecyclerView; inflate builds the fragment layout against the given parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class FilesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFiles;

  public FilesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFiles = rvFiles;
  }

  @NonNull
  public static FilesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A fragment passes false here because the fragment machinery adds the returned root to the
    // container itself.
    return (FilesFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_files, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
