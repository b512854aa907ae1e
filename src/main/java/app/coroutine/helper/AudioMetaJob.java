/*
 * Looks up the album and artist columns of a MediaStore audio entry whose stored data path equals
 * the canonical form of a given file path. A null path, or an IOException while resolving it,
 * yields null; otherwise the result of AppUtils.queryMediaStore is returned. create and invoke
 * each rebuild the job from the captured path and context, then run invokeSuspend.
 */
package app.coroutine.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import app.async.tasks.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "landatro.device.manager.extensions.MediaPlayerHelperKt$getAudioMetaDetails$2", f = "MediaPlayerHelper.kt", l = {}, m = "invokeSuspend")
public final class AudioMetaJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final String path;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AudioMetaJob(path, context, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new AudioMetaJob(path, context, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed Result; invoke passes Unit, so this only
        // matters when the job is resumed with an error.
        ResultKt.throwOnFailure(obj);

        try {
            String str = this.path;
            if (str == null) {
                return null;
            }

            // The canonical form removes . and .. parts and resolves links, so a path such as
            // /a/b/../c.mp3 is queried as /a/c.mp3 when no links are involved.
            String path = new File(str).getCanonicalPath();

            ContentResolver contentResolver = this.context.getContentResolver();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(uri, "EXTERNAL_CONTENT_URI");

            Intrinsics.checkNotNullExpressionValue(path, "path");
            return AppUtils.queryMediaStore(contentResolver, uri, new String[]{"album", "artist"}, "_data = ?", new String[]{path}, "", false, null, null, 224);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public AudioMetaJob(String path, Context context, Continuation<? super AudioMetaJob> continuation) {
        super(2, (Continuation) continuation);
        this.path = path;
        this.context = context;
    }
}
