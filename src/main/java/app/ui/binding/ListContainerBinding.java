package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the activity_vault_locked_gallery layout. The generated subclass
 * OptionListBindingImpl maps the views and hands them in; callers reach them through these fields.
 */
public abstract class ListContainerBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding containedItem;

    @NonNull
    public final AppCompatImageView addImage;

    @NonNull
    public final AppCompatImageView sortImage;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RecyclerView recycler;

    protected ListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding containedItem, AppCompatImageView addImage, AppCompatImageView sortImage, LinearLayout containerLayout, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containedItem = containedItem;
        this.addImage = addImage;
        this.sortImage = sortImage;
        this.containerLayout = containerLayout;
        this.recycler = recycler;
    }
}
