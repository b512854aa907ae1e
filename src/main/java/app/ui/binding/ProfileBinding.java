/*
 * Holds the views of a profile layout: a title, header and body layouts, an included toolbar
 * panel, five image views and three labels. The constructor receives eight image views and six
 * trailing text views and keeps a subset of them by position. The field names follow their order
 * in the class, not the names of the arguments they receive.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ToolbarBinding includedPanel;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;

    /**
     * iconOne to iconFive get the arguments iconTwo, iconFive1, iconFour, iconSeven and iconTwo2.
     * labelOne to labelThree get titleView1, headingViewOne and titleTxtThree. The arguments
     * iconSix, iconFive, iconTwo1, titleTxt, titleTxtSix and titleTxtTwo are not kept.
     */
    public ProfileBinding(Object bindingComponent,
                             View root,
                             int fieldCount,
                             TextView titleView,
                             ConstraintLayout headerLayout,
                             ConstraintLayout bodyLayout,
                             ToolbarBinding includedPanel,
                             AppCompatImageView iconSix,
                             AppCompatImageView iconTwo,
                             AppCompatImageView iconFive,
                             AppCompatImageView iconFive1,
                             AppCompatImageView iconFour,
                             AppCompatImageView iconTwo1,
                             AppCompatImageView iconSeven,
                             AppCompatImageView iconTwo2,
                             TextView titleTxt,
                             TextView titleView1,
                             TextView headingViewOne,
                             TextView titleTxtSix,
                             TextView titleTxtTwo,
                             TextView titleTxtThree) {
        super(bindingComponent, root, fieldCount);
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.includedPanel = includedPanel;
        // Sets this as the panel's containing binding, so the panel's rebind requests are routed
        // here.
        setContainedBinding(this.includedPanel);
        this.iconOne = iconTwo;
        this.iconTwo = iconFive1;
        this.iconThree = iconFour;
        this.iconFour = iconSeven;
        this.iconFive = iconTwo2;
        this.labelOne = titleView1;
        this.labelTwo = headingViewOne;
        this.labelThree = titleTxtThree;
    }


}
