/*
 * Abstract data-binding base for a screen with two cards, a list, two progress bars and summary
 * text views. The constructor keeps those as final fields and registers the included searchBar
 * binding as a child. No inflate factory is declared, so a subclass constructor must supply every
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class ProgressListBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView topCard;

    @NonNull
    public final MaterialCardView bottomCard;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar loadingBar;

    /**
     * A binding object of type ToolbarBinding for an included layout; its own views are reached
     * through it.
     */
    @NonNull
    public final ToolbarBinding searchBar;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ProgressBar refreshBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView pathText;

    /**
     * The sdk argument is ViewDataBinding's local field count; fields are assigned only after
     * super returns, so none is set while the base initialises.
     */
    public ProgressListBinding(Object l, View root0, int sdk, Guideline guideline1, Guideline guideline2, MaterialCardView topCard, MaterialCardView bottomCard, ConstraintLayout container, Guideline guideline3, Guideline guideline4, Guideline guideline5, TextView titleText, ProgressBar loadingBar, ToolbarBinding searchBar, TextView emptyText, ProgressBar refreshBar, RecyclerView recyclerView, View lineView, Guideline guideline6, Guideline guideline7, Guideline guideline8, Guideline guideline9, Guideline guideline10, TextView textView1, TextView textView2, TextView textView3, TextView countText, TextView sizeText, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView dateText, TextView pathText) {
        super(l, root0, sdk);
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.container = container;
        this.titleText = titleText;
        this.loadingBar = loadingBar;
        this.searchBar = searchBar;
        // As a contained binding, searchBar hands its rebind requests to this binding instead of
        // scheduling them separately.
        setContainedBinding(this.searchBar);
        this.emptyText = emptyText;
        this.refreshBar = refreshBar;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.pathText = pathText;
    }
}
