/*
 * Abstract data-binding base for a home screen layout. A subclass passes in the root, the local
 * field count and the layout's views, and the root and field count go to ViewDataBinding. The
 * button, header binding, progress bar, recycler view, content container and three text views are
 * kept as public final fields. The header is an included binding and is registered as a child
 * right after it is stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.custom_views.CustomRecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class HomeScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ToolbarBinding headerBinding;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView messageText;

    public HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, View cpuLayout,
            Button actionButton, MaterialCardView cpuCard, ConstraintLayout rootLayout,
            ToolbarBinding headerBinding, ProgressBar progressBar, CustomRecyclerView recyclerView,
            RelativeLayout contentLayout, TextView titleText, TextView subtitleText, TextView helpText,
            TextView statusText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        // Marking the included header as contained makes this binding its parent, so rebind
        // requests from the header go through this binding. The call reads the field, so it has to
        // follow the assignment above.
        setContainedBinding(this.headerBinding);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }
}
