/*
 * Holds four views of a focus-mode layout: an apply button, an icon, a title text and an included
 * header row binding. The constructor is handed many more views from the layout than it keeps.
 * inflate builds layout_focus_mode through the default component and casts the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class FocusModeBinding extends ViewDataBinding {

    @NonNull
    public final Button applyButton;
    @NonNull
    public final IconRowBinding includedHeader;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView titleView;

    /**
     * Only applyButton, includedHeader, iconView and titleView are stored. The Flow, the six
     * LinearLayouts and three of the four TextViews are dropped, so they can be reached only
     * through the root view. titleView is the second of the four trailing TextViews, so argument
     * order matters.
     */
    public FocusModeBinding(Object bindingComponent,
                                   View root,
                                   int fieldCount,
                                   Button applyButton,
                                   Flow flowPrevious,
                                   IconRowBinding includedHeader,
                                   AppCompatImageView iconView,
                                   LinearLayout layoutOne,
                                   LinearLayout layoutTwo,
                                   LinearLayout layoutThree,
                                   LinearLayout layoutFour,
                                   LinearLayout layoutFive,
                                   LinearLayout layoutSix,
                                   TextView titleTxt,
                                   TextView titleView,
                                   TextView titleTxtSix,
                                   TextView titleTxtThree) {
        super(bindingComponent, root, fieldCount);
        this.applyButton = applyButton;
        this.includedHeader = includedHeader;
        // Makes this the containing binding of the header row, so the row's rebind requests go
        // through this binding.
        setContainedBinding(this.includedHeader);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @NonNull
    public static FocusModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view joins root. The cast depends on the binding
        // for layout_focus_mode being of this type.
        return (FocusModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_focus_mode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
