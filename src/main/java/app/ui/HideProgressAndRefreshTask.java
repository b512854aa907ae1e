/*
 * Coroutine step that ends a contacts load. It hides the progress bar and bottom bar, shows the
 * index bar, redraws the adapter, reloads contacts from preferences into the path list and leaves
 * selection mode. ShowContactsProgressTask makes the same progress bar visible. Each view is
 * reached through null-checked fields, so views that no longer exist are skipped rather than
 * failing.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.device.util.DeviceUtils;
import app.ui.adapter.SectionedContactAdapter;
import app.ui.binding.ContactFragmentBinding;
import app.util.AppPreferences;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "landatro.device.manager.fragment.AllContactsFragment$updateDataListTask$3", f = "AllContactsFragment.kt", l = {}, m = "invokeSuspend")
public final class HideProgressAndRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // List filled by loadContactsFromPrefs; it is shared with the caller, not copied.
    public final ArrayList<String> paths;
    public final ContactsFragment fragment;
    public HideProgressAndRefreshTask(ContactsFragment contactsFragment, ArrayList<String> arrayList, Continuation<? super HideProgressAndRefreshTask> continuation) {
        super(2, (Continuation) continuation);
        fragment = contactsFragment;
        paths = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create and invoke both build a fresh instance over the same fragment and paths, so each
        // run starts from a new state machine.
        return (Continuation<Unit>) (Continuation) new HideProgressAndRefreshTask(fragment, paths, (Continuation<? super HideProgressAndRefreshTask>) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new HideProgressAndRefreshTask(fragment, paths, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProgressBar progressBar;
        // Stays null when the fragment has no adapter, so the step then returns null instead of
        // Unit.
        Unit result = null;
        // Rethrows if the value it was resumed with carries a failure.
        ResultKt.throwOnFailure(obj);
        ContactFragmentBinding binding = fragment.binding;
        if (binding == null) {
            progressBar = null;
        } else {
            progressBar = binding.progress;
        }
        if (progressBar != null) {
            // GONE, so the bar also stops taking layout space.
            progressBar.setVisibility(View.GONE);
        }
        ContactFragmentBinding binding2 = fragment.binding;
        IndexFastScrollRecyclerView recyclerView = binding2 == null ? null : binding2.contactList;
        if (recyclerView != null) {
            recyclerView.setIndexBarVisibility(true);
        }
        RelativeLayout relativeLayout = fragment.rltBottomBar;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            // This first redraw happens before the contacts are reloaded; the adapter is redrawn
            // again at the end.
            adapter.notifyDataSetChanged();
        }
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        AppPreferences prefs = this.fragment.prefs;
        // prefs is a late-initialised property: reading it unset throws
        // UninitializedPropertyAccessException, so the throw null never runs.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        deviceUtils.loadContactsFromPrefs(prefs, paths);
        ContactsFragment fragment = this.fragment;
        // The fragment flag and the adapter's selectable mode are both reset before the final
        // redraw, so the list redraws without selection controls.
        fragment.hasSelection = false;
        SectionedContactAdapter contactAdapter = fragment.adapter;
        if (contactAdapter != null) {
            contactAdapter.selectable = false;
            contactAdapter.notifyDataSetChanged();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
