/*
 * Declares the navigation drawer's view fields (an image, a list, a title and a footer) and
 * inflates that layout through the data binding library. The concrete binding returned comes from
 * the library's mapper for fragment_navigation_drawer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class NavigationDrawerBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView drawerImage;

  @NonNull
  public final RecyclerView drawerList;

  @NonNull
  public final MaterialTextView drawerTitle;

  @NonNull
  public final MaterialTextView drawerFooter;

  public NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView drawerImage, RecyclerView drawerList, MaterialTextView drawerTitle,
      MaterialTextView drawerFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerImage = drawerImage;
    this.drawerList = drawerList;
    this.drawerTitle = drawerTitle;
    this.drawerFooter = drawerFooter;
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<NavigationDrawerBinding>inflateInternal(inflater, R.layout.fragment_navigation_drawer, null, false, DataBindingUtil.getDefaultComponent());
  }
}
