/*
 * Exposes the views of the activity_vault layout as public final fields: two nested bindings (a
 * MotionFabBinding and a ToolbarBinding), several text views, a switch and a ViewPager. inflate
 * builds the layout with no parent. The constructor stores the views and registers each nested
 * binding as contained, so their rebind requests pass through this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import landatro.device.manager.pro.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class VaultBinding extends ViewDataBinding {

    @NonNull
    public final MotionFabBinding headerBinding;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ToolbarBinding bodyBinding;

    @NonNull
    public final SwitchMaterial toggleSwitch;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView summaryText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final ViewPager pager;

    /**
     * Views are matched by position: headerBinding must be the MotionFabBinding and bodyBinding
     * the ToolbarBinding. The text fields take the arguments of the same names, in this order.
     */
    public VaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MotionFabBinding headerBinding, MaterialTextView titleText, Barrier barrier,
            ConstraintLayout rootLayout, ToolbarBinding bodyBinding, SwitchMaterial toggleSwitch,
            Space space, MaterialTextView subtitleText, MaterialTextView summaryText,
            MaterialTextView detailText, MaterialTextView footerText, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // Links headerBinding to this binding as its container. bodyBinding gets the same call
        // below; a nested binding without it would schedule its rebinds on its own.
        setContainedBinding(this.headerBinding);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.bodyBinding = bodyBinding;
        setContainedBinding(this.bodyBinding);
        this.toggleSwitch = toggleSwitch;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.pager = pager;
    }

    /**
     * No parent is given and attachToParent is false, so the root is returned unattached. Any
     * layout_ attributes on its top element are not applied as layout params.
     */
    @NonNull
    public static VaultBinding inflate(@NonNull LayoutInflater inflater) {
        return (VaultBinding) inflateInternal(inflater, R.layout.activity_vault, null, false, DataBindingUtil.getDefaultComponent());
    }
}
