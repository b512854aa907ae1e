/*
 * RxJava observer that reports zip-creation progress on the activity's screen. On subscribe it
 * hands the Disposable to the activity. Each emitted number updates the counter text. Error and
 * completion both hide the loading bar. Completion also shows the zip path in a toast and in the
 * message text, sets the counter to the compressed label and reveals both buttons.
 */
package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.ShareZipCreateActivity;
import landatro.device.manager.pro.R;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public final class ShareZipObserver implements Observer {
    public final ShareZipCreateActivity activity;

    public ShareZipObserver(ShareZipCreateActivity shareZipCreateActivity) {
        this.activity = shareZipCreateActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        this.activity.addDisposable(d);
    }

    @Override
    public void onNext(Object t) {
        // Each item must be a Number, or the cast throws. Its int value fills the first
        // placeholder of the format string and the size of uriNames fills the second; for example,
        // 3 with 10 names formats as 3 and 10.
        int percent = ((Number) t).intValue();
        this.activity.getBinding().counterText.setText(this.activity.getString(R.string.zipping_value,
                Integer.valueOf(percent),
                Integer.valueOf(this.activity.uriNames.size())));
    }
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // On error, only the loading bar is hidden; the buttons stay hidden and the message text
        // keeps its earlier content.
        this.activity.getBinding().loadingBar.setVisibility(View.GONE);
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        this.activity.getBinding().loadingBar.setVisibility(View.GONE);
        ShareZipCreateActivity shareZipCreateActivity = this.activity;
        // zipPath is read at completion, so it must already be set on the activity by then.
        shareZipCreateActivity.showToast(Intrinsics.stringPlus("Successfully zipped at ", shareZipCreateActivity.zipPath));
        this.activity.getBinding().messageText.setText(this.activity.zipPath);

        this.activity.getBinding().counterText.setText(this.activity.getString(R.string.compressed));

        // Both buttons stay hidden until completion and become visible only here.
        View btnShare = this.activity.getBinding().negativeButton;
        Intrinsics.checkNotNullExpressionValue(btnShare, "binding.negativeButton");
        btnShare.setVisibility(View.VISIBLE);
        View btnClose = this.activity.getBinding().positiveButton;
        Intrinsics.checkNotNullExpressionValue(btnClose, "binding.positiveButton");
        btnClose.setVisibility(View.VISIBLE);
    }
}
