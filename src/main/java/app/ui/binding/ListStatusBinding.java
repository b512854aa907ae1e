/*
 * View binding that exposes a title, a progress bar and a RecyclerView as public final fields
 * under a ConstraintLayout root. getRoot returns the ConstraintLayout given to the constructor, as
 * the ViewBinding contract requires.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListStatusBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * All arguments are NonNull; the constructor stores the references without checking them.
     */
    public ListStatusBinding(@NonNull ConstraintLayout rootLayout, @NonNull NewToolbarBinding toolbar,
            @NonNull TextView titleText, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
