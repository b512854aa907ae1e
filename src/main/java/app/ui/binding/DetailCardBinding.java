package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for the activity_suspecious_apps layout. The generated subclass PlayProtectBinding
 * maps the views and hands them in; callers reach them through these fields.
 */
public abstract class DetailCardBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrierDanger;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final View divider;

    @NonNull
    public final ToolbarBinding headerInclude;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recMaybeDangeriousApps;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView listHeader;

    @NonNull
    public final LinearLayout txtHelp;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView txtMayBeDanger;

    @NonNull
    public final TextView txtPlayProtect;

    protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierDanger, MaterialCardView cardView, View divider, ToolbarBinding headerInclude, RecyclerView recyclerView, RecyclerView recMaybeDangeriousApps, TextView firstLabel, TextView listHeader, LinearLayout txtHelp, TextView emptyView, TextView txtMayBeDanger, TextView txtPlayProtect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierDanger = barrierDanger;
        this.cardView = cardView;
        this.divider = divider;
        this.headerInclude = headerInclude;
        this.recyclerView = recyclerView;
        this.recMaybeDangeriousApps = recMaybeDangeriousApps;
        this.firstLabel = firstLabel;
        this.listHeader = listHeader;
        this.txtHelp = txtHelp;
        this.emptyView = emptyView;
        this.txtMayBeDanger = txtMayBeDanger;
        this.txtPlayProtect = txtPlayProtect;
    }
}
