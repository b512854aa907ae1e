/*
 * Handles the one-shot Rx load of notifications for PrivateNotificationActivity: the subscription
 * joins the activity's disposables, a successful result becomes a NotificationAdapter on the
 * recycler view, an error is only printed, and an empty completion changes nothing.
 */
package app.async.tasks;

import landatro.device.manager.activity.PrivateNotificationActivity;

import app.ui.adapter.NotificationAdapter;
import app.ui.binding.ToolbarRecyclerBinding;

import java.util.List;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class PrivateNotificationsObserver
        implements MaybeObserver {

    public final PrivateNotificationActivity activity;

    public PrivateNotificationsObserver(PrivateNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.activity.disposables.addDisposable(disposable);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onSuccess(Object any) {
        // Unchecked cast; a value that is not a List throws ClassCastException.
        List items = (List) any;
        ToolbarRecyclerBinding binding = activity.binding;
        // binding must be set before the result arrives, or this throws the uninitialized-property
        // exception.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.recyclerView
                .setAdapter(new NotificationAdapter(items, this.activity));
    }
}
