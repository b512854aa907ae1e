/*
 * A coroutine body that groups MediaStore file rows into one CounterItem per parent folder.
 * invokeSuspend queries with the media-type clause for mediaType and passes parentId and limit on
 * to AppUtils.queryMediaStore. Each row whose file exists is folded into a map keyed by the row's
 * parent column. It returns the folder items paired with the number of rows read, and invoke and
 * create copy the four fields into a fresh loader.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.ArrayMap;

import app.async.tasks.AppUtils;

import app.model.CounterItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "landatro.device.manager.utils.FileHelperKt$getFoldersAndFiles$2", f = "FileHelper.kt", l = {}, m = "invokeSuspend")
public final class FoldersAndFilesLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Pair<? extends ArrayList<CounterItem>, ? extends Integer>>, Object> {

    public final int mediaType;
    public final Integer parentId;
    public final Context context;
    public final int limit;

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Pair<? extends ArrayList<CounterItem>, ? extends Integer>> continuation) {
        return new FoldersAndFilesLoader(mediaType, parentId, context, this.limit, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure result.
        ResultKt.throwOnFailure(result);
        Uri uri = MediaStore.Files.getContentUri("external");
        ContentResolver contentResolver = context.getContentResolver();
        int i = 0;
        String[] projection = {"_data", "mime_type", "parent", "date_modified"};
        String mediaTypeSelection = AppUtils.getMediaTypeSelection(mediaType);
        // Folders keyed by their MediaStore parent id
        ArrayMap<String, CounterItem> tempFiles = new ArrayMap<>();
        // A null parentId counts as 0, and "parent" is passed in that argument slot only when
        // parentId is positive.
        Cursor queryMediaStore = AppUtils.queryMediaStore(contentResolver, uri, projection, mediaTypeSelection, null, (parentId == null ? 0 : parentId.intValue()) > 0 ? "parent" : null, true, parentId, new Integer(limit));
        if (queryMediaStore != null) {
            try {
                Cursor cursor = queryMediaStore;
                StringBuilder sb = new StringBuilder();
                sb.append(parentId);
                sb.append(" ==  ");
                sb.append(limit);
                while (cursor.moveToNext()) {
                    // Every row counts, even one whose file is missing, so the count can exceed
                    // the number of items.
                    i++;
                    // ArrayMap accepts a null key, so rows with no parent value share a single
                    // item.
                    String parent = cursor.getString(cursor.getColumnIndex("parent"));
                    String dataPath = cursor.getString(cursor.getColumnIndex("_data"));
                    File file = new File(dataPath);
                    String parentMessage = "Parent => " + parent;
                    if (file.exists()) {
                        File parentFile = file.getParentFile();
                        String name = parentFile == null ? null : parentFile.getName();
                        // getParentFile is null for a path with no parent, and such rows are
                        // dropped.
                        if (name != null) {
                            if (tempFiles.containsKey(parent)) {
                                CounterItem counterItem = tempFiles.get(parent);
                                if (counterItem != null) {
                                    // Each later file in a folder overwrites description, so it
                                    // ends as the path of the last file the cursor returned for
                                    // that folder.
                                    counterItem.description = file.getPath();
                                    counterItem.increment();
                                }
                            } else {
                                // Example: rows /a/x.jpg and /a/y.jpg with parent 7 give one item
                                // with subtitle a, url 7, title /a and description /a/y.jpg, with
                                // increment called twice.
                                CounterItem newItem = new CounterItem();
                                newItem.subtitle = name;
                                newItem.url = parent;
                                File parentFolder = file.getParentFile();
                                newItem.title = parentFolder == null ? null : parentFolder.getPath();
                                newItem.description = file.getPath();
                                newItem.increment();
                                tempFiles.put(parent, newItem);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // On a throwable the cursor is closed with the error attached, then the error
                // propagates; otherwise it is closed after the loop.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(queryMediaStore, e);
                }
            }
            CloseableKt.closeFinally(queryMediaStore, null);
        }
        // Items come out in the map's own order rather than cursor order and are copied into a new
        // ArrayList.
        Collection<CounterItem> values = tempFiles.values();
        List<CounterItem> items = new ArrayList<>(values);
        return new Pair(new ArrayList(items), new Integer(i));
    }

    public FoldersAndFilesLoader(int mediaType, Integer parentId, Context context, int limit, Continuation<? super FoldersAndFilesLoader> continuation) {
        super(2, (Continuation) continuation);
        this.mediaType = mediaType;
        this.parentId = parentId;
        this.context = context;
        this.limit = limit;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FoldersAndFilesLoader(this.mediaType, this.parentId, this.context, this.limit, (Continuation) continuation);
    }
}
