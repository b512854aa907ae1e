/*
 * Abstract holder for a controls layout, keeping its image buttons, labels, icon and layout
 * containers in final fields for code that reaches views through the binding. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and assigns the
 * rest; layoutCenter, the EditText argument and layoutStatus are accepted but not kept in any
 * field. There is no inflate or bind helper here, so the binding is obtained through a subclass or
 * the data binding utilities.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class MediaControlsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton groupSelectImg;

    /**
     * backupApkTxt, selectedCountTxt and uninstallCountTxt are consecutive TextView parameters, so
     * their order in a subclass call decides which label each field holds.
     */
    @NonNull
    public final TextView backupApkTxt;

    @NonNull
    public final TextView selectedCountTxt;

    @NonNull
    public final TextView uninstallCountTxt;

    @NonNull
    public final ImageButton moreImgBtn;

    @NonNull
    public final ImageButton refreshImgBtn;

    @NonNull
    public final ImageButton shareImgBtn;

    @NonNull
    public final ImageButton filterImgBtn;

    @NonNull
    public final ImageButton optionsImgBtn;

    @NonNull
    public final RelativeLayout layoutFooter;

    @NonNull
    public final ImageButton buttonEleventh;

    @NonNull
    public final ImageButton buttonEighth;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final ImageButton buttonFifth;

    @NonNull
    public final ImageButton buttonFirst;

    @NonNull
    public final ImageButton buttonFourth;

    @NonNull
    public final ImageButton buttonSixth;

    @NonNull
    public final ImageButton buttonSeventh;

    @NonNull
    public final ImageButton buttonSecond;

    @NonNull
    public final ImageButton buttonThird;

    @NonNull
    public final ImageButton buttonTenth;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout controlsLayout;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ImageButton buttonNinth;

    /**
     * Most parameters are ImageButtons in long runs and values are matched only by position, so a
     * subclass that shifts one argument swaps buttons without any compile error.
     */
    public MediaControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageButton buttonFirst, ImageButton buttonSecond, LinearLayout layoutTop,
                                AppCompatImageView iconImage, TextView titleText, LinearLayout layoutCenter,
                                ImageButton buttonThird, ImageButton buttonFourth, ImageButton buttonFifth, ImageButton buttonSixth,
                                ImageButton buttonSeventh, ImageButton buttonEighth, LinearLayout layoutBottom, EditText text, ImageButton buttonNinth,
                                ImageButton buttonTenth, ImageButton buttonEleventh, RelativeLayout controlsLayout,
                                TextView timeText, RelativeLayout layoutStatus, RelativeLayout layoutFooter, ImageButton groupSelectImg, TextView backupApkTxt, TextView selectedCountTxt, TextView uninstallCountTxt, ImageButton moreImgBtn, ImageButton refreshImgBtn, ImageButton shareImgBtn, ImageButton filterImgBtn, ImageButton optionsImgBtn)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupSelectImg = groupSelectImg;
        this.backupApkTxt = backupApkTxt;
        this.selectedCountTxt = selectedCountTxt;
        this.uninstallCountTxt = uninstallCountTxt;
        this.moreImgBtn = moreImgBtn;
        this.refreshImgBtn = refreshImgBtn;
        this.shareImgBtn = shareImgBtn;
        this.filterImgBtn = filterImgBtn;
        this.optionsImgBtn = optionsImgBtn;
        // Assignments are grouped rather than following parameter order: the block above comes
        // from the last parameters, the buttons and layouts from here down from the first ones.
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.layoutTop = layoutTop;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.buttonFifth = buttonFifth;
        this.buttonSixth = buttonSixth;
        this.buttonSeventh = buttonSeventh;
        this.buttonEighth = buttonEighth;
        this.layoutBottom = layoutBottom;
        // buttonNinth is assigned from the argument right after the EditText, which is not kept.
        this.buttonNinth = buttonNinth;
        this.buttonTenth = buttonTenth;
        this.buttonEleventh = buttonEleventh;
        this.controlsLayout = controlsLayout;
        this.timeText = timeText;
        // layoutFooter takes the last RelativeLayout argument; layoutStatus just before it is
        // dropped, and controlsLayout is the earlier one.
        this.layoutFooter = layoutFooter;
    }
}
