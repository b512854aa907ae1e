package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binding for the header layout as the mapper builds it. It holds the same views as
 * MediaControlsBinding, the type the screens that include the header cast it to.
 */
public abstract class ListHeaderBaseBinding extends MediaControlsBinding {

    protected ListHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonFirst, ImageButton buttonSecond, LinearLayout layoutTop, AppCompatImageView iconImage, TextView titleText, LinearLayout layoutCenter, ImageButton buttonThird, ImageButton buttonFourth, ImageButton buttonFifth, ImageButton buttonSixth, ImageButton buttonSeventh, ImageButton buttonEighth, LinearLayout layoutBottom, EditText text, ImageButton buttonNinth, ImageButton buttonTenth, ImageButton buttonEleventh, RelativeLayout controlsLayout, TextView timeText, RelativeLayout layoutStatus, RelativeLayout layoutFooter, ImageButton groupSelectImg, TextView backupApkTxt, TextView selectedCountTxt, TextView uninstallCountTxt, ImageButton moreImgBtn, ImageButton refreshImgBtn, ImageButton shareImgBtn, ImageButton filterImgBtn, ImageButton optionsImgBtn) {
        super(_bindingComponent, _root, _localFieldCount, buttonFirst, buttonSecond, layoutTop, iconImage, titleText, layoutCenter, buttonThird, buttonFourth, buttonFifth, buttonSixth, buttonSeventh, buttonEighth, layoutBottom, text, buttonNinth, buttonTenth, buttonEleventh, controlsLayout, timeText, layoutStatus, layoutFooter, groupSelectImg, backupApkTxt, selectedCountTxt, uninstallCountTxt, moreImgBtn, refreshImgBtn, shareImgBtn, filterImgBtn, optionsImgBtn);
    }
}
