/*
 * Plain view-binding holder for a list screen, built directly by a caller with views already
 * found. It keeps the root, a header layout and its title text, the content RecyclerView and a
 * loading container, and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView ServoRecycleView;

    @NonNull
    public final RelativeLayout loadingContainer;

    public ListLayoutBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull TextView titleText,
            @NonNull ProgressBar loadingProgress,
            @NonNull RelativeLayout infoContainer,
            @NonNull RecyclerView contentList,
            @NonNull RelativeLayout loadingContainer
    ) {
        this.rootView = rootLayout;
        this.titleLayout = headerLayout;
        this.titleText = titleText;
        // The content list is stored under the name ServoRecycleView, so callers reach it through
        // that field.
        this.ServoRecycleView = contentList;
        this.loadingContainer = loadingContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the rootLayout given to the constructor, which ViewBinding needs as a non-null
        // root.
        return rootView;
    }
}
