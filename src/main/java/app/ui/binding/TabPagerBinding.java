/*
 * Abstract data-binding base for a layout with a TabLayout and a ViewPager; its constructor hands
 * the root and local field count to ViewDataBinding and keeps no view fields of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TabLayout tabs, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
