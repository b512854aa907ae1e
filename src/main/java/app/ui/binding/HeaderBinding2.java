package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the header of a group of duplicate contacts: the group number, its title and
 * the "merge now" action. The adapter looks the views up and hands them in.
 */
public final class HeaderBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerIdTxt;

    @NonNull
    public final TextView headerTxt;

    @NonNull
    public final TextView mergeNowTxt;

    public HeaderBinding2(@NonNull LinearLayout rootView, @NonNull TextView headerIdTxt,
            @NonNull TextView headerTxt, @NonNull TextView mergeNowTxt) {
        this.rootView = rootView;
        this.headerIdTxt = headerIdTxt;
        this.headerTxt = headerTxt;
        this.mergeNowTxt = mergeNowTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
