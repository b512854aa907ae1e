/*
 * Uploads a local APK file to Google Drive as a starred file inside the folder whose id
 * AppPreferences.getGoogleDriveId supplies. A null context or a null Drive service ends the job
 * without uploading. Exceptions from the upload are printed and swallowed, so the job finishes
 * with Unit in every case. create and invoke rebuild the job from the same four captured values
 * before running it.
 */
package app.coroutine.helper;

import android.content.Context;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;

import app.async.tasks.AppUtils;
import app.util.AppPreferences;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "landatro.device.manager.extensions.GoogleDriveHelperKt$uploadApkFileToGoogleDriveSuspend$2", f = "GoogleDriveHelper.kt", l = {}, m = "invokeSuspend")

public final class UploadApkJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final String apkName;
    public final AppPreferences settings;
    public final File apkFile;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadApkJob(context, apkName, settings, apkFile, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new UploadApkJob(context, apkName, settings, apkFile, (Continuation<? super UploadApkJob>) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.context == null) {
            return Unit.INSTANCE;
        }
        Drive drive = AppUtils.createDriveService(this.context);
        if (drive == null) {
            return Unit.INSTANCE;
        }
        try {
            com.google.api.services.drive.model.File file = new com.google.api.services.drive.model.File();
            // The Drive name gets ".apk" appended, so an apkName of "backup" is stored as
            // "backup.apk".
            file.setName(Intrinsics.stringPlus(this.apkName, ".apk")).setStarred(Boolean.TRUE).setParents(CollectionsKt.listOf(new String[]{this.settings.getGoogleDriveId()}));
            // The APK MIME type tags the upload; the file's bytes are read from apkFile when
            // execute runs.
            FileContent fileContent = new FileContent("application/vnd.android.package-archive", this.apkFile);
            // The new file id is not passed back.
            drive.files().create(file, fileContent).execute();
        } catch (Exception e) {
            // Only the stack trace records a failure; the return value is the same either way.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    public UploadApkJob(Context context, String apkName, AppPreferences settings, File apkFile, Continuation<? super UploadApkJob> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.apkName = apkName;
        this.settings = settings;
        this.apkFile = apkFile;
    }
}
