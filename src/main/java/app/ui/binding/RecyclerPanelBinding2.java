/*
 * Abstract base holding a RecyclerView and an included toolbar binding. Subclasses supply both
 * after mapping the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding toolbarBinding;

    public RecyclerPanelBinding2(Object _bindingComponent, View _root
            , int _localFieldCount, ToolbarBinding toolbarBinding, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Makes the toolbar a child binding of this one right after the field is set.
        setContainedBinding(this.toolbarBinding);
        this.recyclerView = recyclerView;
    }
}
