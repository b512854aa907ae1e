/*
 * Gives typed access to the duplicate_contact_activity layout: header and footer rows, a
 * RecyclerView, a ProgressBar and a nested ContactHeaderBinding. It also inflates that layout
 * detached from any parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class DuplicateContactBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout, footerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ContactHeaderBinding containedList;

    public DuplicateContactBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout innerLayout1, LinearLayout headerLayout, LinearLayout footerLayout,
                                      RecyclerView recyclerView, ContactHeaderBinding contactHeaderList, LinearLayout bottom, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.containedList = contactHeaderList;
        // Marking containedList as contained routes its rebind requests through this binding. It
        // must follow the assignment above, since it passes the field.
        setContainedBinding(containedList);
        this.footerLayout = bottom;
        this.progressBar = progressBar;
    }

    @NonNull
    public static DuplicateContactBinding inflate(@NonNull LayoutInflater inflater) {
        return (DuplicateContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.duplicate_contact_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

}
