/*
 * Abstract base that holds the views of a tabbed layout: an input field, a container, a TabLayout
 * and a ViewPager. It also holds two included layouts bound as PanelBinding and ToolbarBinding.
 * The constructor stores these and registers both included bindings with setContainedBinding, so
 * the framework treats them as children of this binding. Subclasses supply the slot mapping and
 * the binding passes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class TabHostBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputField;
    @NonNull
    public final PanelBinding toolbarBinding;
    @NonNull
    public final RelativeLayout mainContainer;
    @NonNull
    public final ToolbarBinding contentBinding;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public TabHostBinding(final Object bindingComponent, final View root, final int localFieldCount, @NonNull final MaterialCardView cardInputField, @NonNull final EditText inputField, @NonNull final PanelBinding toolbarBinding, @NonNull final RelativeLayout mainContainer, @NonNull final ToolbarBinding contentBinding, @NonNull final AppCompatImageView searchBtn, @NonNull final TabLayout tabLayout, @NonNull final ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.toolbarBinding = toolbarBinding;
        // Each child is registered right after it is stored, so a rebind requested by that child
        // is scheduled through this parent binding.
        setContainedBinding(toolbarBinding);
        this.mainContainer = mainContainer;
        this.contentBinding = contentBinding;
        setContainedBinding(contentBinding);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
