/*
 * Plain view-binding holder for a results list screen rooted in a LinearLayout. It holds a header
 * title and subtitle, a content area, a progress bar, a footer, two RecyclerViews, a sort Spinner,
 * and message, count and empty texts. It has no inflate or bind method, so its creator passes
 * every view in. getRoot returns the LinearLayout given first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ResultsListBinding implements ViewBinding {

    /** Root view. */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * listRecycler and secondaryRecycler are independent RecyclerViews, and each needs its own
     * adapter to show items.
     */
    @NonNull
    public final RecyclerView listRecycler;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView secondaryRecycler;

    @NonNull
    public final Spinner sortSpinner;

    @NonNull
    public final TextView emptyText;

    // -------------------------------------------------------------------------
    // Constructor
    // -------------------------------------------------------------------------

    public ResultsListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView headerTitle,
            @NonNull TextView subtitle,
            @NonNull RelativeLayout header,
            @NonNull LinearLayout contentLayout,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout footerLayout,
            @NonNull RecyclerView listRecycler,
            @NonNull TextView messageText,
            @NonNull TextView countText,
            @NonNull RelativeLayout loadingLayout,
            @NonNull RecyclerView secondaryRecycler,
            @NonNull Spinner sortSpinner,
            @NonNull RelativeLayout emptyLayout,
            @NonNull TextView emptyText) {

        // Each final field takes the parameter of the same name. @NonNull puts null views outside
        // the contract, but nothing here checks for them.
        this.rootLayout        = rootLayout;
        this.headerTitle       = headerTitle;
        this.subtitle          = subtitle;
        this.contentLayout     = contentLayout;
        this.progressBar       = progressBar;
        this.footerLayout      = footerLayout;
        this.listRecycler      = listRecycler;
        this.messageText       = messageText;
        this.countText         = countText;
        this.secondaryRecycler = secondaryRecycler;
        this.sortSpinner       = sortSpinner;
        this.emptyText         = emptyText;
    }

    // -------------------------------------------------------------------------
    // ViewBinding implementation
    // -------------------------------------------------------------------------

    /**
     * Returns the root view ({@link LinearLayout}) of this binding.
     */
    @Override
    @NonNull
    public View getRoot() {
        // The same object as rootLayout, so a caller may use either.
        return rootLayout;
    }
}
