/*
 * Receives the PermissionSheet result for ShareZipCreateActivity. A grant shows the loading bar
 * and, only for ACTION_SEND_MULTIPLE intents, runs createZip on the io scheduler, with results
 * delivered to ShareZipObserver on the main thread. A denial finishes the activity.
 */
package landatro.device.manager.activity;

import android.content.Intent;
import android.view.View;

import app.async.tasks.ShareZipObserver;
import app.ui.sheet2.PermissionSheet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ZipShareCallback implements PermissionSheet.PermissionResultListener {
    public final ShareZipCreateActivity hostActivity;

    public ZipShareCallback(ShareZipCreateActivity activity) {
        this.hostActivity = activity;
    }

    @Override
    public void onPermissionGranted() {
        View loadingBar = hostActivity.getBinding().loadingBar;
        Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.pg");
        // The bar is hidden and then shown again, so it ends visible; for other intent actions it
        // stays visible and no work is started.
        loadingBar.setVisibility(View.GONE);
        ShareZipCreateActivity activity = hostActivity;
        View progressBar = activity.getBinding().loadingBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pg");
        progressBar.setVisibility(View.VISIBLE);
        if (Intrinsics.areEqual(activity.getIntent().getAction(), Intent.ACTION_SEND_MULTIPLE)) {
            Observable.create(emitter -> ShareZipCreateActivity.createZip(activity, emitter))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShareZipObserver(activity));
        }

    }

    @Override
    public void onPermissionDenied() {
        this.hostActivity.finish();
    }
}
