package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the item_whatsapp_cat layout. The generated subclass ImportDataBinding maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class ImportDataBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView txtIMClean;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView occupiedText;

    @NonNull
    public final TextView sizeText;

    protected ImportDataBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleText, TextView txtIMClean, TextView countText, TextView occupiedText, TextView sizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.txtIMClean = txtIMClean;
        this.countText = countText;
        this.occupiedText = occupiedText;
        this.sizeText = sizeText;
    }
}
