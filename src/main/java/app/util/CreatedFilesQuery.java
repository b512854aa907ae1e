/*
 * Runs one paged query over MediaStore's external files table as a coroutine body, returning how
 * many rows matched and which of their paths still exist on disk. The captured time bounds, media
 * type, page and page size become a SQL selection, a limit and an offset, and the cursor is walked
 * once and then closed. create() copies the captured values into a fresh instance and invoke()
 * runs it at once, so each call works on its own copy.
 */
package app.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import app.async.tasks.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "landatro.device.manager.utils.FileHelperKt$getCreatedFilesIn$2", f = "FileHelper.kt", l = {}, m = "invokeSuspend")
public final class CreatedFilesQuery extends SuspendLambda implements Function2<Object, Object, Object> {
	public final long $endTime;
	public final Integer $mediaType;
	public final Integer $page;
	public final int $pageSize;
	public final ContentResolver $resolver;
	public final long $startTime;

	public CreatedFilesQuery(long startTime, long endTime, Integer mediaType, Integer page, int pageSize, ContentResolver resolver, Continuation<? super CreatedFilesQuery> continuation) {
		super(2, (Continuation) continuation);
		this.$startTime = startTime;
		this.$endTime = endTime;
		this.$mediaType = mediaType;
		this.$page = page;
		this.$pageSize = pageSize;
		this.$resolver = resolver;
	}

	@Override
	public Object invoke(Object scope, Object continuation) {
		return ((CreatedFilesQuery) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		// Rethrows if the coroutine was resumed with a failure, before any query work starts.
		ResultKt.throwOnFailure($result);
		ArrayList arrayList = new ArrayList();
		Uri contentUri = MediaStore.Files.getContentUri("external");
		Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(\"external\")");
		String[] projection = {"_data", "mime_type", "date_modified"};
		String start = "";
		String dateSelection = null;
		// Times arrive in milliseconds and -1 means unbounded. date_modified is in seconds, so
		// 1700000000000 ms becomes 1700000000. When both are -1, there is no date filter.
		if (this.$startTime == -1) {
			long seconds = TimeUnit.MILLISECONDS.toSeconds(this.$endTime);
			String format = "date_modified <= " + seconds;
			dateSelection = this.$endTime == -1 ? null : format;
		} else {
			long end = this.$endTime;
			if (end == -1) {
				long seconds = TimeUnit.MILLISECONDS.toSeconds(this.$startTime);
				dateSelection = "date_modified >= " + seconds;
			} else if (this.$startTime > 0 && end > 0) {
				dateSelection = " date_modified BETWEEN " + TimeUnit.MILLISECONDS.toSeconds(this.$startTime) + " AND " + TimeUnit.MILLISECONDS.toSeconds(this.$endTime);
			}
		}
		// Joins the date clause, when there is one, to the media type clause with "and" inside
		// parentheses, which the ')' appended below closes.
		StringBuilder startsWith = app.util.time.AppUtils.newBuilderStringChar(InputUtils.isBlankText(dateSelection) ? start : "(" + dateSelection + ") and ", '(');
		Integer num = this.$mediaType;
		// A null media type throws here; only the page may be null.
		Intrinsics.checkNotNull(num);
		String printStrings = startsWith.append(AppUtils.mediaTypeSelection(num.intValue())).append(')').toString();
		Integer offset;
		if (this.$page == null) {
			offset = null;
		} else {
			// Page 3 with pageSize 20 gives offset (3 - 1) * 20 = 40, which skips the first two
			// pages.
			int intValue = (this.$page - 1) * this.$pageSize;
			offset = Integer.valueOf(intValue);
		}
		ContentResolver contentResolver = this.$resolver;
		int pageSize = this.$pageSize;
		// Rows come back ordered by date_modified, at most pageSize of them, starting at the
		// offset.
		Cursor cursor = AppUtils.query(contentResolver, contentUri, projection, printStrings, null, "date_modified", false, Integer.valueOf(pageSize), offset);
		int count = 0;
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					// Counts every row read, including rows whose file is gone, so count can be
					// larger than the size of the list returned.
					count++;
					File file = new File(cursor.getString(cursor.getColumnIndex(projection[0])));
					Log.d("FilePath ", file.getPath());
					if (file.exists()) {
						arrayList.add(file);
					}
				}
			} catch (Throwable th) {
				// Closes the cursor with the thrown error so that a failure in close() does not
				// hide it, then rethrows.
				CloseableKt.closeFinally(cursor, th);
				throw th;
			}
			CloseableKt.closeFinally(cursor, null);
		}
		return new Pair<>(Integer.valueOf(count), arrayList);
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new CreatedFilesQuery(this.$startTime, this.$endTime, this.$mediaType, this.$page, this.$pageSize, this.$resolver, (Continuation) continuation);
	}
}
