/*
 * A coroutine body that lists the files under one MediaStore parent. invokeSuspend builds a
 * selection from parentPath and the media-type clause for kind, then walks the cursor. Each
 * existing file whose name does not start with a dot is wrapped in a Media. It returns that list
 * paired with the number of cursor rows read, and invoke and create each build a fresh loader with
 * the same fields.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.async.tasks.AppUtils;
import app.data.media.entity.Media;

import java.io.File;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "landatro.device.manager.utils.FileHelperKt$getFoldersFiles$2", f = "FileHelper.kt", l = {}, m = "invokeSuspend")
public final class FilesLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Pair<? extends ArrayList<Media>, ? extends Integer>>, Object> {

    public final int kind;
    public final String parentPath;
    public final Context context;
    // Copied into each Media's mediaType field; null becomes -1.
    public final Integer limit;

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Pair<? extends ArrayList<Media>, ? extends Integer>> continuation) {
        // Runs the body at once on a new copy with Unit as the resumed value, since the body has
        // no suspension points.
        return new FilesLoader(kind, parentPath, context, this.limit, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        ArrayList arrayList = new ArrayList();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {"_data", "mime_type", "parent"};
        String mediaTypeSelection = AppUtils.getMediaTypeSelection(kind);
        // Example: parentPath 42 and clause C give "(parent = 42) and (C)"; when the clause is
        // blank the selection is empty and parentPath is not used.
        String selection = !InputUtils.isBlankText(mediaTypeSelection) ? app.util.time.AppUtils.newBuilderFromString("(parent = ").append((Object) parentPath).append(") and (").append(mediaTypeSelection).append(')').toString() : "";
        ContentResolver contentResolver = context.getContentResolver();
        int i = 0;
        Cursor queryMediaStore = AppUtils.queryMediaStore(contentResolver, uri, projection, selection, null, "date_modified", false, new Integer(100), new Integer(0));
        if (queryMediaStore != null) {
            Integer mediaType = this.limit;
            try {
                Cursor cursor = queryMediaStore;
                while (cursor.moveToNext()) {
                    // Counts every row, including missing and hidden files, so the returned count
                    // can exceed the list size.
                    i++;
                    File file = new File(cursor.getString(cursor.getColumnIndex("_data")));
                    if (file.exists()) {
                        String name = file.getName();
                        // Hidden files are skipped
                        if (!StringsKt.startsWith(name, ".", true)) {
                            Media media = new Media();
                            media.localFile = file;
                            media.mediaType = mediaType == null ? -1 : mediaType.intValue();
                            arrayList.add(media);
                        }
                    }
                }
            } catch (Throwable e) {
                // The cursor is closed with the error attached before the error propagates; the
                // normal path closes it after the loop.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(queryMediaStore, e);
                }
            }
            CloseableKt.closeFinally(queryMediaStore, null);
        }
        return new Pair(arrayList, new Integer(i));
    }

    public FilesLoader(int kind, String parentPath, Context context, Integer limit, Continuation<? super FilesLoader> continuation) {
        // The 2 is the lambda's arity: the scope plus the continuation.
        super(2, (Continuation) continuation);
        this.kind = kind;
        this.parentPath = parentPath;
        this.context = context;
        this.limit = limit;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FilesLoader(this.kind, this.parentPath, this.context, this.limit, (Continuation) continuation);
    }
}
