/*
 * Abstract binding that holds a nested SummaryBinding and registers itself as its container, so
 * rebind requests from that nested binding pass through this one. Subclasses supply all
 * constructor arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final SummaryBinding headerBinding;

    public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SummaryBinding headerBinding, Guideline guideline, RecyclerView recyclerView,
            Guideline start) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
    }
}
