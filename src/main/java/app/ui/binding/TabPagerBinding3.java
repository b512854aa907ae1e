/*
 * Abstract data-binding base for a screen with an included toolbar, a TabLayout and a ViewPager.
 * It links the toolbar binding to this one at construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  public TabPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Links the toolbar binding so its rebind requests are routed through this parent.
    setContainedBinding(this.toolbar);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
