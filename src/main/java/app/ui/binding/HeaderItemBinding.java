/*
 * Inflates a header row layout with a check image, a date text, a freeable memory text and a check
 * box, and hands them out as a ViewBinding. inflate checks five child ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import landatro.device.manager.pro.R;

public final class HeaderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkImg;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView freeableMemoryTxt;

  @NonNull
  public final CheckBox headerCheckbox;

  public HeaderItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView checkImg,
      @NonNull TextView dateTxt, @NonNull AppCompatImageView expandCollapseImg,
      @NonNull TextView freeableMemoryTxt, @NonNull CheckBox headerCheckbox) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.dateTxt = dateTxt;
    this.freeableMemoryTxt = freeableMemoryTxt;
    this.headerCheckbox = headerCheckbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // parameters; attaching, when asked for, happens separately just after.
    View root = inflater.inflate(R.layout.new_files_grid_header_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the current lookup so the error path below reports the exact missing view, for
    // example R.id.dateTxt if the date text is absent.
    int id;
    missingId: {
      id = R.id.checkImg;
      AppCompatImageView checkImg = root.findViewById(id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      TextView dateTxt = root.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.expandCollapseImg;
      AppCompatImageView expandCollapseImg = root.findViewById(id);
      if (expandCollapseImg == null) {
        break missingId;
      }

      id = R.id.freeableMemoryTxt;
      TextView freeableMemoryTxt = root.findViewById(id);
      if (freeableMemoryTxt == null) {
        break missingId;
      }

      id = R.id.headerCheckbox;
      CheckBox headerCheckbox = root.findViewById(id);
      if (headerCheckbox == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with a ClassCastException.
      return new HeaderItemBinding((LinearLayout) root, checkImg, dateTxt, expandCollapseImg,
          freeableMemoryTxt, headerCheckbox);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
