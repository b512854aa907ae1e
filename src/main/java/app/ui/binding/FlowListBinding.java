/*
 * Declares five view fields of a list block: an action button, a nested item list, a time label, a
 * last-active label and a selection checkbox. The constructor receives thirteen views and keeps
 * these five. No inflate method is declared here, so the instance comes from a subclass or another
 * factory.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class FlowListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView journeyTime;

  @NonNull
  public final TextView lastActive;

  @NonNull
  public final CheckBox selectCheckBox;

  public FlowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatButton actionButton, @NonNull Flow actionBarDivider,
      @NonNull AppCompatImageView favIcon, @NonNull RecyclerView itemList,
      @NonNull TextView itemCount, @NonNull TextView itemUrl, @NonNull TextView journeyTime,
      @NonNull MaterialTextView journeyType, @NonNull MaterialTextView journeyWindow,
      @NonNull CheckBox selectCheckBox, @NonNull TextView subtitleText, @NonNull TextView textView9,
      @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.journeyTime = journeyTime;
    // The last-active label arrives as the parameter named textView9.
    this.lastActive = textView9;
    this.selectCheckBox = selectCheckBox;
  }
}
