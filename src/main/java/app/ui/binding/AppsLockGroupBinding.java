/*
 * Abstract binding for the apps-lock group item. It holds final references to two MaskedCardViews,
 * three icons, a RecyclerView and two MaterialTextViews, plus a bindable Boolean mSelected.
 * Subclasses implement setSelected. The static inflate method creates the concrete binding from
 * R.layout.item_apps_lock_group with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.MaskedCardView;

import com.google.android.material.textview.MaterialTextView;

public abstract class AppsLockGroupBinding extends ViewDataBinding {
  @NonNull
  public final MaskedCardView cardLeft;

  @NonNull
  public final MaskedCardView cardRight;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconMiddle;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Starts as null, so readers must handle null as well as true and false.
   */
  @Bindable
  public Boolean mSelected;

  /**
   * Subclasses pass the views in the order declared here. _localFieldCount tells ViewDataBinding
   * how many observable fields it will track.
   */
  public AppsLockGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaskedCardView cardLeft, MaskedCardView cardRight, AppCompatImageView iconStart,
      AppCompatImageView iconMiddle, AppCompatImageView iconEnd, RecyclerView itemList,
      MaterialTextView titleText, MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
    this.iconStart = iconStart;
    this.iconMiddle = iconMiddle;
    this.iconEnd = iconEnd;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @NonNull
  public static AppsLockGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params. The cast succeeds only if the
    // binding registered for this layout is a subclass of this class.
    return (AppsLockGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_apps_lock_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
