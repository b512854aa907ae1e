/*
 * Holds the action button, the schedule list and the included toolbar binding of a schedule
 * selection screen, and inflates activity_select_schedules with no parent. The constructor stores
 * addNewSchedule as actionButton. The two guidelines and the image and text for adding schedules
 * are received but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;

public abstract class SelectSchedulesActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LayoutNewToolbarBinding toolbarInclude;

  @NonNull
  public final RecyclerView schedulesList;

  public SelectSchedulesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addNewSchedule, Guideline guideline50,
      Guideline guideline70, LayoutNewToolbarBinding toolbarInclude, ImageView addSchedulesImg,
      RecyclerView schedulesList, TextView addSchedulesTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = addNewSchedule;
    this.toolbarInclude = toolbarInclude;
    // Registers the toolbar as contained, so its rebind requests go through this binding. It must
    // follow the assignment above, or null would be registered.
    setContainedBinding(this.toolbarInclude);
    this.schedulesList = schedulesList;
  }

  @NonNull
  public static SelectSchedulesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates R.layout.activity_select_schedules with the default binding component, with no
    // parent and no attachment.
    return ViewDataBinding.<SelectSchedulesActivityBinding>inflateInternal(inflater, R.layout.activity_select_schedules, null, false, DataBindingUtil.getDefaultComponent());
  }
}
