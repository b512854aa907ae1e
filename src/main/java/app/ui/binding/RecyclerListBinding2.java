package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a screen made of the app toolbar and one list (the advance lock screen). The
 * generated subclass maps the views and hands them in.
 */
public abstract class RecyclerListBinding2 extends ViewDataBinding {

    @NonNull
    public final NewToolbarBinding toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount, NewToolbarBinding toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
