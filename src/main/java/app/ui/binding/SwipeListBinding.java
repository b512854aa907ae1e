/*
 * Abstract binding for a list screen holding an included toolbar binding, a RecyclerView, a
 * SwipeRefreshLayout and a text view named emptyText. Only subclasses can be instantiated, and
 * they supply the views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Shows its refresh indicator until the caller calls setRefreshing(false).
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;

    public SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding toolbarLayout,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        // Registers the toolbar child so that its rebind requests go through this binding.
        setContainedBinding(this.toolbarLayout);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }
}
