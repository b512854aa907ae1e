/*
 * Abstract data-binding base for a screen with an included toolbar binding, back and menu icons, a
 * header row and an item list. All five are stored as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarImagesBinding
        extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView itemsList;

    public ToolbarImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding toolbar, AppCompatImageView backIcon, AppCompatImageView menuIcon, LinearLayout headerLayout, RecyclerView itemsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Links the included toolbar to this binding, so the toolbar's rebind requests are routed
        // through this parent. It must run after the field is set, since it reads this.toolbar.
        setContainedBinding(this.toolbar);
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.headerLayout = headerLayout;
        this.itemsList = itemsList;
    }
}
