/*
 * Binds the walkthrough screen: a ViewPager2 for pages, a dots indicator, a title and a next
 * button. inflate creates it with no parent, and callers set the pager adapter and link the
 * indicator and button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class WalkthroughBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnNext;
    /**
     * Must be linked to viewPager before it tracks the current page.
     */
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final MaterialTextView txtTitle;
    /**
     * Shows nothing until an adapter is set; btnNext is not connected to it in this class.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public WalkthroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnNext,
            DotsIndicator dotsIndicator,
            MaterialTextView txtTitle,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.dotsIndicator = dotsIndicator;
        this.txtTitle = txtTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static WalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with a null parent and attach false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_walkthrough, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
