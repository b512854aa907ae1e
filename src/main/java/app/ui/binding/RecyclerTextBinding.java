/*
 * Abstract binding base exposing a title, a subtitle and a RecyclerView item list. Its constructor
 * forwards the binding component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView itemList;


    public RecyclerTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView back, RecyclerView itemList
            , TextView txtTitle, TextView subtitle, TextView extra) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
        // titleText and subtitleText come from the txtTitle and subtitle arguments.
        this.titleText = txtTitle;
        this.subtitleText = subtitle;
    }

}
