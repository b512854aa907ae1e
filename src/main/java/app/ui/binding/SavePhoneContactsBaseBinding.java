package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/**
 * Binding for unused_contact_activity as the mapper builds it. It holds the same views as
 * ContactActivityBinding, whose inflate() the screen calls, so the built binding serves as either.
 */
public abstract class SavePhoneContactsBaseBinding extends ContactActivityBinding {

    /**
     * The same view as includedBinding, under the name the generated subclass uses.
     */
    @NonNull
    public final ContactHeaderBinding contactHeader;

    protected SavePhoneContactsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout contactLayout, ContactHeaderBinding includedBinding, ProgressBar progressBar, LinearLayout listLayout, RecyclerView recyclerView, IndexFastScrollRecyclerView fastScrollView) {
        super(_bindingComponent, _root, _localFieldCount, contactLayout, includedBinding, progressBar, listLayout, recyclerView, fastScrollView);
        this.contactHeader = includedBinding;
    }
}
