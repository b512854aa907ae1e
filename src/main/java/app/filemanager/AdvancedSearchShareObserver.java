package app.filemanager;

import android.content.Context;
import android.content.Intent;

import landatro.device.manager.filemanager.activity.AdvancedSearchedDataActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class AdvancedSearchShareObserver implements Observer {
    public final AdvancedSearchedDataActivity activity;

    public AdvancedSearchShareObserver(AdvancedSearchedDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        activity.addDisposable(disposable);
    }

    @Override
    public void onNext(Object value) {
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "advanceSearchDataModels");
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(list, "files");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND_MULTIPLE");
        intent.putExtra("android.intent.extra.SUBJECT", "Here are some files.");
        intent.setType("*/*");
        // putParcelableArrayListExtra needs an ArrayList, so the list is copied into one. Its
        // elements must be Parcelable, such as Uri objects, for the receiving app to read them as
        // streams.
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList(list));
        // createChooser shows a picker titled Share each time, instead of sending straight to a
        // default handler.
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
    }

    @Override
    public void onComplete() {
    }
}
