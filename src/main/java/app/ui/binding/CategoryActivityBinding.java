/*
 * Holds the typed views of a category screen: a recycler list, an empty-state text, a progress
 * bar, the root layout and an included toolbar binding. inflate builds the app_category_activity
 * layout through the default binding component and returns it as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class CategoryActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final LayoutNewToolbarBinding includedToolbar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Views are matched by position. The ExpandableListView argument is accepted but not kept, so
     * only five views and the toolbar are exposed.
     */
    public CategoryActivityBinding(Object bindingComponent, View root, int fieldCount,
                                      RecyclerView listView,
                                      ExpandableListView exListView,
                                      LayoutNewToolbarBinding includedToolbar,
                                      ConstraintLayout rootLayout,
                                      TextView emptyView,
                                      ProgressBar progressBar) {
        super(bindingComponent, root, fieldCount);
        this.listView = listView;
        this.includedToolbar = includedToolbar;
        // Marks this as the toolbar binding's containing binding, so rebind requests from the
        // toolbar are routed through this one.
        setContainedBinding(this.includedToolbar);
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached
        // anywhere until the caller adds it.
        return (CategoryActivityBinding) inflateInternal(inflater, R.layout.app_category_activity, null, false, DataBindingUtil.getDefaultComponent());
    }
}
