package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for the fragment_vault layout. The generated subclass RecyclerInfoBinding maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class TextListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView txtInfo;

    protected TextListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, MaterialTextView txtInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.txtInfo = txtInfo;
    }
}
