/*
 * Gives typed access to a recent-files group: a header text and a nested RecyclerView. The static
 * inflate builds it from R.layout.item_recent_file_group with the default data-binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class RecentFileGroupBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView headerText;

    public RecentFileGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, RecyclerView recyclerView, MaterialTextView headerText) {
        // The local field count sets the number of observable-field slots ViewDataBinding
        // reserves.
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
        this.headerText = headerText;
    }

    @NonNull
    public static RecentFileGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This is null unless a default component has been set through DataBindingUtil.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The type witness fixes the generic result to this class. If the layout's registered
        // binding were a different type, the return would throw ClassCastException.
        return ViewDataBinding.<RecentFileGroupBinding>inflateInternal(
                inflater, R.layout.item_recent_file_group, parent, attachToParent, component);
    }
}
