/*
 * A view binding for a ConstraintLayout that holds a floating action button and a RecyclerView.
 * The caller passes in views it has already found, and getRoot returns the container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView recyclerView;

    public FabRecyclerBinding(@NonNull ConstraintLayout rootView,
                               @NonNull FloatingActionButton fab,
                               @NonNull Guideline guidelineBottom,
                               @NonNull RecyclerView recyclerView,
                               @NonNull Guideline guidelineTop) {
        this.rootView = rootView;
        this.fab = fab;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given to the constructor, so a caller can pass it to
        // setContentView or return it from onCreateView.
        return rootView;
    }

}
