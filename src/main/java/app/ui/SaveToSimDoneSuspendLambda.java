/*
 * Coroutine body that finishes a save-to-SIM on the fragment. It shows a success toast, leaves
 * select mode and restores the list UI, marks the saved contacts with the SIM type, and gives the
 * fragment a new list with those contacts added at the end. Each fragment view is read from a
 * field and touched only when that field is non-null, so a missing view is skipped instead of
 * throwing.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.model.ContactWithRelations;
import app.ui.binding.ContactFragmentBinding;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "landatro.device.manager.fragment.AllContactsFragment$saveToSimTask$3", f = "AllContactsFragment.kt", l = {}, m = "invokeSuspend")
/* compiled from: AllContactsFragment.kt */
public final class SaveToSimDoneSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactsFragment fragment;
    public final ArrayList<ContactWithRelations> contacts;


    public SaveToSimDoneSuspendLambda(ContactsFragment contactsFragment, ArrayList<ContactWithRelations> arrayList, Continuation<? super SaveToSimDoneSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = contactsFragment;
        this.contacts = arrayList;
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a new instance with the same fragment and list, so every run starts
        // from a fresh state. invoke then runs it with Unit.
        return (Continuation<Unit>) (Continuation) new SaveToSimDoneSuspendLambda(this.fragment, this.contacts, (Continuation) continuation);
    }


    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((SaveToSimDoneSuspendLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        DeviceUtils.INSTANCE.showToast(this.fragment.getContext(), this.fragment.getString(R.string.added_sim_successfully));
        RecyclerView.Adapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        RelativeLayout bottomBar = this.fragment.rltBottomBar;
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }
        // Select mode is cleared even when every view field is null.
        this.fragment.isSelectMode = false;
        ContactFragmentBinding contactFragmentBinding = this.fragment.binding;
        if (contactFragmentBinding != null) {
            IndexFastScrollRecyclerView recyclerView = contactFragmentBinding.contactList;
            if (recyclerView != null) {
                recyclerView.setIndexBarVisibility(true);
            }
        }
        CheckBox selectAll = this.fragment.chkSelectAll;
        if (selectAll != null) {
            selectAll.setVisibility(View.GONE);
        }
        TextView title = this.fragment.txtTitle;
        if (title != null) {
            title.setText(this.fragment.getString(R.string.select));
        }
        // The type is set before merging, so the list given to setContacts already holds these as
        // SIM entries.
        for (ContactWithRelations contact : this.contacts) {
            contact.setContactType(StoragePaths.simContactKey);
        }
        // Copying into a new list leaves the fragment's current list as it is. Example: 10
        // existing contacts plus 2 saved ones give a 12-item list with the saved two last.
        ArrayList merge = new ArrayList(this.fragment.contacts);
        merge.addAll(this.contacts);
        this.fragment.setContacts(merge);
        return Unit.INSTANCE;
    }
}
