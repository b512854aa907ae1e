/*
 * Holds a search screen's text input, its result RecyclerView and a nested toolbar binding, stored
 * after the ViewDataBinding setup. The toolbar binding is registered as contained, so it is
 * rebound with this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchListBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final ToolbarBinding toolbarSearch;
    @NonNull
    public final RecyclerView resultList;

    public SearchListBinding(
            Object component,
            View root,
            int localFieldCount,
            TextInputEditText searchInput,
            ToolbarBinding toolbarSearch,
            RecyclerView resultList,
            TextInputLayout searchLayout,
            TextView msgResult) {
        super(component, root, localFieldCount);
        this.searchInput = searchInput;
        this.toolbarSearch = toolbarSearch;
        // The nested binding is assigned before setContainedBinding, so the registered instance is
        // the same one callers read.
        setContainedBinding(this.toolbarSearch);
        this.resultList = resultList;
    }
}
