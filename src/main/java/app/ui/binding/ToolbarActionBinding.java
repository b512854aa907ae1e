/*
 * Holds the toolbar's back button and title text as typed fields, filled by a concrete binding
 * subclass through the constructor. The class has no inflate method, so instances come only from
 * such a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarActionBinding extends ViewDataBinding {

    
    @NonNull
    public final ImageButton buttonBack;
    
    @NonNull
    public final TextView titleText;


    /**
     * Arguments are positional; titleText is the fourth one, after the checkbox and the logo
     * image.
     */
    public ToolbarActionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton buttonBack
            , CheckBox cbFaceDown
            , AppCompatImageView imageLogo
            , TextView titleText
            , ImageButton btnNotifications
            ,  RelativeLayout layoutBLE
            ,  RelativeLayout layoutPrinter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.titleText = titleText;
    }

}
