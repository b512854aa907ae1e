/*
 * Abstract data-binding holder for a contact list screen. Subclasses built by the data-binding
 * runtime pass in the laid-out views, and this type keeps typed handles to the included header
 * binding and the RecyclerView. The static inflate method builds one from a LayoutInflater.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public abstract class ContactActivityBinding extends ViewDataBinding {

    @NonNull
    public final ContactHeaderBinding includedBinding;
    @NonNull
    public final RecyclerView recyclerView;

    public ContactActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout contactLayout, ContactHeaderBinding includedBinding,
                                     ProgressBar progressBar, LinearLayout listLayout, RecyclerView recyclerView,
                                     IndexFastScrollRecyclerView fastScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        // Ties the header binding to this one as its container, so the header's rebind requests
        // are handled through this parent.
        setContainedBinding(includedBinding);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent view and no attach; the cast assumes the layout resolves to a subclass of this
        // type.
        return (ContactActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.unused_contact_activity, null, false,
                DataBindingUtil.getDefaultComponent());
    }

}
