/*
 * Abstract data-binding base for a tabbed screen with a title, search input, tab layout and
 * ViewPager2, plus an included media controls binding. Subclasses pass the views in through the
 * constructor. The static inflate creates the binding from the tab_host_activity layout with the
 * default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.MaskedCardView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class TabHostActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MediaControlsBinding toolbarBinding;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public TabHostActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            MaskedCardView toolbar, Toolbar title, MediaControlsBinding toolbarBinding, ConstraintLayout main,
            TextView subtitle, RelativeLayout contentLayout, TextView messageText, TextInputEditText searchInput,
            TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toolbarBinding = toolbarBinding;
        // Registers the included media controls binding as a child, so it rebinds through this
        // binding; this needs the field set on the previous line.
        setContainedBinding(this.toolbarBinding);
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false for attaching, so the caller must add the returned root
        // to a view hierarchy itself, for example through setContentView.
        return (TabHostActivityBinding) inflateInternal(inflater, R.layout.tab_host_activity, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
