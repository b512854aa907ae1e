/*
 * Holds a password form split into a primary side and a secondary side. The primary side has a
 * group, icon, title, subtitle, save button and card panel. The secondary side has a group, a
 * password input, an icon and two labels. Two bindable fields carry a ToolsOptionsModel entry and
 * an action listener typed on that model. The constructor keeps eleven of its views and drops
 * seven: the three layouts, two extra icons and two extra labels.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.files.listeners.OnItemActionListener;
import app.model.ToolsOptionsModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class PasswordFormBinding2 extends ViewDataBinding {

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so each group
     * field can show or hide its side as a unit.
     */
    @NonNull
    public final Group groupPrimary;
    @NonNull
    public final AppCompatImageView iconPrimary;
    @NonNull
    public final TextView titlePrimary;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final MaterialCardView cardPanel;

    @NonNull
    public final Group groupSecondary;
    /**
     * This is the edit text itself; its TextInputLayout wrapper comes in as layoutThree and is not
     * kept.
     */
    @NonNull
    public final TextInputEditText inputPassword;
    @NonNull
    public final AppCompatImageView iconSecondary;
    @NonNull
    public final TextView labelStrength;
    @NonNull
    public final TextView labelHint;

    /**
     * Neither bindable field has a setter here, so assigning them does not schedule a rebind from
     * this class.
     */
    @Bindable
    public ToolsOptionsModel passwordEntry;

    @Bindable
    public OnItemActionListener<ToolsOptionsModel> passwordEntries;

    /**
     * Views are matched by position. iconSecondary is the third image view after the input, and
     * labelStrength and labelHint are the two TextViews placed before the two MaterialTextViews.
     */
    public PasswordFormBinding2(Object bindingComponent,
                                   View root,
                                   int fieldCount,
                                   Group groupPrimary,
                                   ConstraintLayout layoutOne,
                                   AppCompatImageView iconPrimary,
                                   TextView titlePrimary,
                                   TextView subtitle,
                                   MaterialButton saveButton,
                                   MaterialCardView cardPanel,
                                   Group groupSecondary,
                                   ConstraintLayout layoutTwo,
                                   TextInputEditText inputPassword,
                                   AppCompatImageView iconExtraOne,
                                   AppCompatImageView iconExtraTwo,
                                   AppCompatImageView iconSecondary,
                                   TextInputLayout layoutThree,
                                   TextView labelStrength,
                                   TextView labelHint,
                                   MaterialTextView labelExtraOne,
                                   MaterialTextView labelExtraTwo) {
        super(bindingComponent, root, fieldCount);
        this.groupPrimary = groupPrimary;
        this.iconPrimary = iconPrimary;
        this.titlePrimary = titlePrimary;
        this.subtitle = subtitle;
        this.saveButton = saveButton;
        this.cardPanel = cardPanel;
        this.groupSecondary = groupSecondary;
        this.inputPassword = inputPassword;
        this.iconSecondary = iconSecondary;
        this.labelStrength = labelStrength;
        this.labelHint = labelHint;
    }
}
