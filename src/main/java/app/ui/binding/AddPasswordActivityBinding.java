/*
 * Holds typed references to the views of the add-password screen, so screen code can reach its
 * buttons, inputs, icons, lists and included toolbar without looking views up by id. The static
 * inflate method builds the layout through the data binding runtime with no parent and returns it
 * as this type. Because the class is abstract, the object returned is a concrete subclass, and
 * that subclass's constructor passes the views into the fields declared here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract, so it is only ever instantiated through a subclass; every field is final and assigned
 * once in the constructor.
 */
public abstract class AddPasswordActivityBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final AppCompatAutoCompleteTextView accountInput;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final MaterialButton clearButton;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final AppCompatImageView hideIcon;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final MaterialButton doneButton;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final AppCompatAutoCompleteTextView suggestionInput;
    @NonNull
    public final NewToolbarBinding toolbarInclude;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final AppCompatImageView showIcon;
    @NonNull
    public final TextView titleText;

    /**
     * Views are matched by position, and several parameters share a type (TextView,
     * MaterialButton, AppCompatAutoCompleteTextView). A caller must keep exactly this order, or a
     * field will silently refer to another view of the same type.
     */
    public AddPasswordActivityBinding(Object obj, View view, int i, View view2, TextView textView, MaterialButton materialButton, TextView textView2, MaterialButton materialButton2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, MaterialButton materialButton3, MaterialButton materialButton4, EditText editText, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, Flow flow, androidx.constraintlayout.widget.Guideline guideline, androidx.constraintlayout.widget.Guideline guideline2, NewToolbarBinding newToolbarBinding, RoundedImageView roundedImageView, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, FrameLayout frameLayout, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView2) {
        // The third argument is the number of observable local fields this binding registers with
        // the runtime.
        super(obj, view, i);
        this.titleText = textView;
        this.confirmButton = materialButton;
        this.hintText = textView2;
        this.cancelButton = materialButton2;
        this.showIcon = appCompatImageView;
        this.hideIcon = appCompatImageView2;
        this.clearButton = materialButton3;
        this.doneButton = materialButton4;
        this.passwordInput = editText;
        this.accountInput = appCompatAutoCompleteTextView;
        this.toolbarInclude = newToolbarBinding;
        // Marks the toolbar binding as contained in this one, so the data binding runtime manages
        // it together with this binding.
        setContainedBinding(newToolbarBinding);
        this.avatarImage = roundedImageView;
        this.listView = recyclerView;
        this.secondaryList = recyclerView2;
        this.suggestionInput = appCompatAutoCompleteTextView2;
    }

    @NonNull
    public static AddPasswordActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent and false for attach mean the root view is not added to any view group, so
        // the caller must set it as content or add it itself. The cast holds because the runtime
        // maps this layout id to a subclass of this type.
        return (AddPasswordActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_add_password, null, false, DataBindingUtil.getDefaultComponent());
    }
}
