package core.device.manager.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import app.files.model.AppInfo;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import landatro.device.manager.room.main.MyDatabase;

/**
 * App list loading for the apps tab.
 */
public final class FileSizeFormatter {
    public static final FileSizeFormatter INSTANCE = new FileSizeFormatter();

    /**
     * Reads the stored apps off the main thread (system apps only when withSystem is set; bit 8 of
     * mask leaves withSystem at its default, false) and hands them to onLoaded on the main thread.
     * The load is added to disposables so the caller can cancel it.
     */
    public static void loadApps(FileSizeFormatter formatter, Context context, PackageManager pm,
                                CompositeDisposable disposables, boolean withSystem,
                                Function1<? super List<AppInfo>, Unit> onLoaded, int mask) {
        if (context == null) return;
        final boolean system = (mask & 8) == 0 && withSystem;
        final Context appContext = context.getApplicationContext();
        disposables.add(Observable.fromCallable(() -> {
                    List<AppInfo> apps = new ArrayList<>();
                    for (AppInfo app : MyDatabase.getInstance(appContext).storageDao().getAllApps()) {
                        if (system || !app.isSystemApp) apps.add(app);
                    }
                    return apps;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoaded::invoke, Throwable::printStackTrace));
    }
}
