/*
 * Holds a settings form with a save button, a checkbox, a container, four edit fields, three
 * spinners and an included toolbar panel. The constructor also receives seven cards, two
 * guidelines and four text views. It keeps only eleven fields, each assigned from the argument
 * with the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SettingsFormBinding2 extends ViewDataBinding {

    @NonNull
    public final Button saveButton;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EditText editLength;
    @NonNull
    public final EditText editUpper;
    @NonNull
    public final EditText editLower;
    @NonNull
    public final EditText editDigits;
    /**
     * spinnerFirst and spinnerThird are typed AppCompatSpinner, while spinnerSecond is the
     * framework Spinner type.
     */
    @NonNull
    public final AppCompatSpinner spinnerFirst;
    @NonNull
    public final Spinner spinnerSecond;
    @NonNull
    public final ToolbarBinding includedPanel;
    @NonNull
    public final AppCompatSpinner spinnerThird;

    /**
     * Views are matched by position: spinnerSecond and includedPanel sit between spinnerFirst and
     * spinnerThird, so the toolbar binding must be the 21st argument.
     */
    public SettingsFormBinding2(Object bindingComponent,
                                   View root,
                                   int fieldCount,
                                   Button saveButton,
                                   MaterialCardView cardOne,
                                   MaterialCardView cardTwo,
                                   MaterialCardView cardThree,
                                   MaterialCardView cardFour,
                                   MaterialCardView cardFive,
                                   MaterialCardView cardSix,
                                   MaterialCardView cardSeven,
                                   CheckBox checkBox,
                                   LinearLayout container,
                                   Guideline guidelineStart,
                                   EditText editLength,
                                   EditText editUpper,
                                   EditText editLower,
                                   EditText editDigits,
                                   AppCompatSpinner spinnerFirst,
                                   Spinner spinnerSecond,
                                   ToolbarBinding includedPanel,
                                   AppCompatSpinner spinnerThird,
                                   Guideline guidelineEnd,
                                   TextView titleTxt,
                                   TextView titleView,
                                   TextView titleTxtSix,
                                   TextView titleTxtThree) {
        super(bindingComponent, root, fieldCount);
        this.saveButton = saveButton;
        this.checkBox = checkBox;
        this.container = container;
        this.editLength = editLength;
        this.editUpper = editUpper;
        this.editLower = editLower;
        this.editDigits = editDigits;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.includedPanel = includedPanel;
        // Sets this as the panel's containing binding, so the panel's rebind requests are routed
        // through this binding.
        setContainedBinding(this.includedPanel);
        this.spinnerThird = spinnerThird;
    }

}
