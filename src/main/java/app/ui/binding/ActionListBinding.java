/*
 * Plain view-binding holder, with no data-binding observation, for a list screen. It stores the
 * root ConstraintLayout, an action button, a content container, a title, a progress bar and a
 * RecyclerView as final fields. It has no inflate method, so whatever creates it must pass in
 * views that are already inflated. getRoot hands back the constraint layout given as the first
 * argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionListBinding implements ViewBinding {

    /** Root {@link ConstraintLayout}. */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recycler;

    // -------------------------------------------------------------------------
    // Constructor
    // -------------------------------------------------------------------------

    public ActionListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton actionButton,
            @NonNull AppCompatImageView  imageView,
            @NonNull RelativeLayout contentLayout,
            @NonNull NewToolbarBinding toolbarBinding,
            @NonNull TextView titleText,
            @NonNull ProgressBar progressBar,
            @NonNull TextView headerText,
            @NonNull RecyclerView recycler) {

        // Each assignment copies a constructor argument into its final field. @NonNull on the
        // parameters puts null outside the contract, but nothing here checks for it.
        this.rootLayout   = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.titleText    = titleText;
        this.progressBar  = progressBar;
        this.recycler     = recycler;
    }

    // -------------------------------------------------------------------------
    // ViewBinding
    // -------------------------------------------------------------------------

    @Override
    @NonNull
    public View getRoot() {
        // This is the view that ViewBinding users attach to the screen; here it is the
        // ConstraintLayout passed first to the constructor.
        return rootLayout;
    }
}
