package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.files.listeners.OnSingleValueListener;
import app.files.model.AppInfo;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for the item_review_apps layout. The generated subclass ImageCardItemBinding maps
 * the views and hands them in; callers reach them through these fields.
 */
public abstract class ItemCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardImage;

    @NonNull
    public final TextView title;

    /**
     * The app the card shows.
     */
    @Nullable
    protected AppInfo item;

    /**
     * Told when the card is clicked.
     */
    @Nullable
    protected OnSingleValueListener<AppInfo> itemHandler;

    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardImage, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.title = title;
    }
}
