/*
 * Abstract data-binding base for the contact list screen: inflate builds it from the
 * contact_list_activity layout, and the constructor keeps the header, content, list, bottom and
 * footer layouts, the title, the tabs and the pager as final fields. The included header layout
 * arrives as its own ContactHeaderBinding and is registered as a child, so its rebinding runs
 * through this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import landatro.device.manager.pro.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ContactListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * A separate binding object for the included header layout, not a plain view; the header's own
     * views are reached through it.
     */
    @NonNull
    public final ContactHeaderBinding headerBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    public ContactListBinding(Object l, View root0, int sdk, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, LinearLayout headerLayout, RelativeLayout contentLayout, LinearLayout listLayout, LinearLayout bottomLayout, ContactHeaderBinding headerBinding, CoordinatorLayout coordinatorLayout, ProgressBar progressBar, TextView titleText, LinearLayout footerLayout, TabLayout tabLayout, ViewPager viewPager) {
        super(l, root0, sdk);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.bottomLayout = bottomLayout;
        this.headerBinding = headerBinding;
        // Registering the header as a contained binding makes its rebind requests go through this
        // parent instead of being scheduled on their own.
        setContainedBinding(this.headerBinding);
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Inflates with a null parent and attachToParent false, so no parent layout params are applied
     * and the caller must place the root view itself, for example with setContentView.
     */
    @NonNull
    public static ContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ContactListBinding>inflateInternal(inflater, R.layout.contact_list_activity, null, false, DataBindingUtil.getDefaultComponent());
    }
}
