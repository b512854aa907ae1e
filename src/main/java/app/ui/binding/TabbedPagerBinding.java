/*
 * Abstract data-binding base for a screen with a top panel, a tab strip, a ViewPager and a bottom
 * panel. The constructor keeps the buttons, the progress bar, the title, both panels, the tabs and
 * the pager as final fields for the owning screen to wire up. No inflate factory is declared, so a
 * subclass supplies the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final ProgressBar loadingBar;

    /**
     * Linking tabLayout to viewPager is left to callers; this class only holds both references.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout topPanel;

    @NonNull
    public final RelativeLayout bottomPanel;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The sdk argument goes to ViewDataBinding as its local field count; every field is assigned
     * only after that call returns.
     */
    public TabbedPagerBinding(Object l, View root0, int sdk, ImageButton backButton, ImageButton menuButton, LinearLayout linearLayout, ProgressBar loadingBar, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, TabLayout tabLayout, ImageButton actionButton, TextView titleText, RelativeLayout topPanel, View lineView, RelativeLayout bottomPanel, ViewPager viewPager) {
        super(l, root0, sdk);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.loadingBar = loadingBar;
        this.tabLayout = tabLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.viewPager = viewPager;
    }
}
