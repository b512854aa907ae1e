/*
 * Abstract binding base for a list row with a check box, an image, a nested RecyclerView, a title
 * and a subtitle. It keeps those five views from its constructor so subclasses and callers can use
 * them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding2 extends ViewDataBinding{
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Subclasses must pass the views in this order; titleText and subtitleText are both TextViews,
     * so swapping them still compiles and only shows up on screen.
     */
    public ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBox, androidx.appcompat.widget.AppCompatImageView imageView, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View textContainer, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
