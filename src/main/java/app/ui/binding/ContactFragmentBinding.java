package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/**
 * Base binding for the all_contact_fragment layout. The generated subclass ContactsBindingImpl maps
 * the views and hands them in; callers reach them through these fields.
 */
public abstract class ContactFragmentBinding extends ViewDataBinding {

    @NonNull
    public final IndexFastScrollRecyclerView contactList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ProgressBar progress;

    protected ContactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexFastScrollRecyclerView contactList, TextView emptyText, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactList = contactList;
        this.emptyText = emptyText;
        this.progress = progress;
    }

    @NonNull
    public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates all_contact_fragment; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContactFragmentBinding>inflateInternal(inflater, R.layout.all_contact_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ContactFragmentBinding>inflateInternal(inflater, R.layout.all_contact_fragment, null, false, component);
    }

    public static ContactFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContactFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContactFragmentBinding) ViewDataBinding.bind(component, view, R.layout.all_contact_fragment);
    }
}
