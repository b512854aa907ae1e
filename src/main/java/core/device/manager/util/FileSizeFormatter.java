package core.device.manager.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

import app.common.core.helper.AppScanner;
import app.files.model.AppInfo;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * App list loading for the apps tab.
 */
public final class FileSizeFormatter {
    public static final FileSizeFormatter INSTANCE = new FileSizeFormatter();

    /**
     * Runs the suspicious-apps scan off the main thread and hands the apps it finds (user apps only,
     * whatever withSystem says; bit 8 of mask leaves withSystem at its default, false) to onLoaded
     * on the main thread. The load is added to disposables so the caller can cancel it.
     */
    public static void loadApps(FileSizeFormatter formatter, Context context, PackageManager pm,
                                CompositeDisposable disposables, boolean withSystem,
                                Function1<? super List<AppInfo>, Unit> onLoaded, int mask) {
        if (context == null) return;
        final Context appContext = context.getApplicationContext();
        disposables.add(Observable.fromCallable(() -> AppScanner.findSuspiciousApps(appContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoaded::invoke, Throwable::printStackTrace));
    }
}
