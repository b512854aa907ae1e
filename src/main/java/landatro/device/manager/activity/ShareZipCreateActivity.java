/*
 * Builds a zip archive from several items shared into the activity, then offers to share that
 * archive or close the screen. Storage write permission is asked for first through Dexter. On a
 * grant, a PermissionSheet is shown with a ZipShareCallback, which runs createZip on a background
 * scheduler for send-multiple intents. createZip first resolves a display name for each shared uri
 * into uriNames, then streams every item into its own archive entry, emitting a running count.
 * createZip sets zipFile and zipPath and shareZip reads zipFile, so sharing does nothing until a
 * zip run has started.
 */
package landatro.device.manager.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import landatro.device.manager.pro.R;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.async.tasks.BaseActivity;
import app.async.tasks.CursorUtils;
import app.ui.sheet2.PermissionSheet;
import app.device.util.DeviceUtils;
import app.ui.binding.OkCancelDialogBinding;
import app.util.time.AppUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.reactivex.ObservableEmitter;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShareZipCreateActivity extends BaseActivity {
    public OkCancelDialogBinding binding;
    public String zipPath = "";
    public File zipFile;
    /**
     * Maps each shared uri to its display name, filled in a first pass before any bytes are
     * written. Because it is a HashMap, its entry order need not follow the intent's order, and a
     * uri shared twice is kept only once.
     */
    public final HashMap<Uri, String> uriNames = new HashMap<Uri, String>();

    @Override
    public void bindViews() {
    }

    @Override
    public void setupListeners() {
        // Only the granted path moves on; a denial leaves the screen as it is, with no zip built.
        Dexter.withContext(this).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(
                new PermissionListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        // Continuing the token lets the system prompt appear instead of stopping
                        // at the rationale step.
                        if (permissionToken != null) {
                            permissionToken.continuePermissionRequest();
                        }

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        PermissionSheet permissionSheet = new PermissionSheet();
                        // The callback builds the zip once the sheet reports a grant, or finishes
                        // this activity on a denial.
                        permissionSheet.setListener(new ZipShareCallback(ShareZipCreateActivity.this));
                        FragmentActivity activity = ShareZipCreateActivity.this;
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        permissionSheet.showIfNeeded(activity, supportFragmentManager);
                    }
                }
        ).check();
    }

    @Override
    public void setupViewModel() {
        // The negative button shares the zip and the positive one closes the screen.
        this.getBinding().negativeButton.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public final void onClick(View view) {
                                                                    shareZip(ShareZipCreateActivity.this, view);
                                                                }
                                                            }
        );
        this.getBinding().positiveButton.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public final void onClick(View view) {
                                                                    cancelClick(ShareZipCreateActivity.this, view);
                                                                }
                                                            }
        );
    }

    @Override
    public void initDependencies() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_share_create_zip);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l…ctivity_share_create_zip)");
        // The cast requires the layout's binding to be an OkCancelDialogBinding; otherwise a
        // ClassCastException is thrown here.
        OkCancelDialogBinding dialogBinding = (OkCancelDialogBinding) contentBinding;
        Intrinsics.checkNotNullParameter(dialogBinding, "<set-?>");
        this.binding = dialogBinding;
        this.init();
    }

    /**
     * Throws if read before onCreate has stored the binding.
     */
    public final OkCancelDialogBinding getBinding() {
        OkCancelDialogBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return current;
        }
    }

    @Override
    public void loadData() {
    }

    /**
     * Static so the click listener can pass its activity in. It does nothing while zipFile is
     * still null; otherwise it shares the one zip as a single-item list.
     */
    public static final void shareZip(ShareZipCreateActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        File file = activity.zipFile;
        if (file != null) {
            DeviceUtils.INSTANCE.shareFilesAsMultiple(activity, activity, new ArrayList<>(CollectionsKt.listOf(new File[]{file})));
        }

    }

    public static final void cancelClick(ShareZipCreateActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Runs on whatever scheduler the caller chose and reports progress through the emitter. Any
     * exception leaves the method before onComplete and, under Observable.create, reaches the
     * observer as an error.
     */
    public static final void createZip(ShareZipCreateActivity activity, ObservableEmitter emitter) throws IOException {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");
        // With no stream extra the list is null, both passes are skipped, and the archive is
        // written with no entries.
        ArrayList<Uri> streamUris = activity.getIntent().getParcelableArrayListExtra("android.intent.extra.STREAM");
        // The name carries the current time in milliseconds, so a clock value of 42 gives
        // achieve_42.zip under Brightleaf/Achieve in external storage.
        String fileName = AppUtils.newBuilderFromString("achieve_").append(System.currentTimeMillis()).append(".zip").toString();
        File file = new File(Environment.getExternalStorageDirectory(), Intrinsics.stringPlus("Brightleaf/Achieve/", fileName));
        File parentFile = file.getParentFile();
        int count = 0;
        // Missing folders are made first; if mkdirs fails, the FileOutputStream below throws
        // instead.
        if (parentFile != null && !parentFile.exists()) {
            File parentDir = file.getParentFile();
            if (parentDir != null) {
                parentDir.mkdirs();
            }
        }

        // Both fields are set before any bytes are written, so they point at the archive while it
        // is still being filled.
        activity.zipFile = file;
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "file.path");
        activity.zipPath = path;
        if (streamUris != null) {
            for (Uri uri : streamUris) {
                ContentResolver contentResolver = activity.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(uri, "it");
                Cursor cursor = CursorUtils.query(contentResolver, uri, null, null, null, null, false, null, null, 224);
                // A uri the resolver cannot query gets no name, and so no entry in the zip.
                if (cursor == null) {
                    continue;
                }
                Throwable cursorError = null;
                try {
                    // Only the first row is read; its display-name column gives the name later
                    // used for the zip entry.
                    int columnIndex = cursor.getColumnIndex("_display_name");
                    cursor.moveToFirst();
                    activity.uriNames.put(uri, cursor.getString(columnIndex));
                } catch (Throwable e) {
                    cursorError = e;
                    throw e;
                } finally {
                    // Closes the cursor, keeping any failure as the primary exception
                    CloseableKt.closeFinally(cursor, cursorError);
                }
            }
        }

        // Opened only after every name is known; FileOutputStream replaces any file already at
        // this path.
        ZipOutputStream zipStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
        Throwable zipError = null;
        try {
            for (Map.Entry<Uri, String> entry : activity.uriNames.entrySet()) {
                // count is 1 for the first entry, so the observer sees 1, 2, 3 for three items,
                // each sent before that item is copied.
                count++;
                // Reports how many files have been added so far
                emitter.onNext(count);
                InputStream input = activity.getContentResolver().openInputStream(entry.getKey());
                Throwable inputError = null;
                try {
                    BufferedInputStream bufferedInput = new BufferedInputStream(input);
                    Throwable bufferedError = null;
                    try {
                        // putNextEntry also closes the previous entry, so no explicit closeEntry
                        // is needed between items.
                        zipStream.putNextEntry(new ZipEntry(zipEntryName(entry.getValue(), count)));
                        // Copies in 1024-byte chunks; copyTo leaves both streams open, and the
                        // enclosing finally blocks close the input ones.
                        ByteStreamsKt.copyTo(bufferedInput, zipStream, 1024);
                    } catch (Throwable e) {
                        bufferedError = e;
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(bufferedInput, bufferedError);
                    }
                } catch (Throwable e) {
                    inputError = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(input, inputError);
                }
            }
        } catch (Throwable e) {
            zipError = e;
            throw e;
        } finally {
            // Closing the zip stream writes the archive's central directory; before this the file
            // is not a readable zip.
            CloseableKt.closeFinally(zipStream, zipError);
        }

        // Reached only when every item was copied and the archive closed without error.
        emitter.onComplete();
    }

    /**
     * Keeps only the part after the last slash or backslash, so entries never hold folders; a
     * blank, "." or ".." result is replaced by the item's index. For example, "a/b\c.txt" gives
     * "c.txt", and "docs/" with index 3 gives "3". displayName must not be null. Two items with
     * the same final name give the same entry name, which ZipOutputStream rejects with a
     * ZipException.
     */
    private static String zipEntryName(String displayName, int index) {
        int separator = Math.max(displayName.lastIndexOf('/'), displayName.lastIndexOf('\\'));
        String name = displayName.substring(separator + 1);
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            name = String.valueOf(index);
        }
        return name;
    }
}
