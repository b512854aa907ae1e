/*
 * Moves media files into an encrypted vault kept on external storage. lockMediaFiles runs on the
 * IO dispatcher and, for each Media, encrypts the file into the first vault folder, makes a JPEG
 * thumbnail and encrypts it too, inserts a vault record into the database, deletes the original
 * and logs an analytics event. Once the whole list is done, it enqueues a drive sync and asks the
 * content resolver to refresh the video collection. Before the first call, a FileCipher must be
 * stored in encryptionHelper, because getEncryptionHelper throws while it is null. The vault root
 * comes from a shared lazy value, and ensureFolders fills it with UUID-named subfolders up to
 * maxFolders.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import landatro.device.manager.room.vault.VaultDatabase;

import app.analytics.AnalyticsLogger;
import app.contacts.WorkScheduler;
import app.crypto.FileCipher;
import app.data.media.entity.Media;
import app.device.util.DeviceUtils;

import kotlin.LazyKt;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

public final class VaultHelper {
    public final Context context;
    public final VaultDatabase vaultDatabase;
    public final WorkScheduler workerManager;
    public final AnalyticsLogger analytics;
    /**
     * The number of subdirectories that ensureFolders fills the vault root up to.
     */
    public final int maxFolders = 100;
    /**
     * Assigned from outside this class; getEncryptionHelper throws
     * UninitializedPropertyAccessException until it is set.
     */
    public FileCipher encryptionHelper;

    public VaultHelper(Context mContext, VaultDatabase vaultDatabase, WorkScheduler myWorkerManager, AnalyticsLogger myAnalytics) {
        this.context = mContext;
        this.vaultDatabase = vaultDatabase;
        this.workerManager = myWorkerManager;
        this.analytics = myAnalytics;
    }

    /**
     * Computed on first access and shared by every instance; vaultPathLazy builds its path from
     * this directory.
     */
    public static final kotlin.Lazy<File> vaultDirLazy = LazyKt.lazy(StorageDirProvider.INSTANCE);
    public static final kotlin.Lazy<String> vaultPathLazy = LazyKt.lazy(VaultPathProvider.INSTANCE);

    /**
     * This holds null, but static methods called through it still work, because Java resolves them
     * by the declared type without dereferencing the reference.
     */
    public static final VaultHelper Companion = null;

    public static final File getVaultDir() {
        return vaultDirLazy.getValue();
    }

    public final FileCipher getEncryptionHelper() {
        FileCipher helper = encryptionHelper;
        if (helper == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("encryptionHelper");
        return helper;
    }

    /**
     * Picks the subdirectory with the smallest path in File's natural order, not the oldest or the
     * most recently modified one; of folders 0a… and f3…, it returns 0a…. It returns "" when the
     * root cannot be listed or has no subdirectories.
     */
    public final String getFirstFolderPath() {
        File[] files = vaultDirLazy.getValue().listFiles();
        if (files != null) {
            Collection<File> folders = new ArrayList<>();
            for (File file : files) {
                if (file.isDirectory()) {
                    folders.add(file);
                }
            }
            File firstModifiedFolder = kotlin.collections.CollectionsKt.minWithOrNull(folders, kotlin.comparisons.ComparisonsKt.naturalOrder());
            String path = firstModifiedFolder == null ? null : firstModifiedFolder.getPath();
            if (path != null) {
                return path;
            }
        }
        return "";
    }

    /**
     * Creates the root if needed, counts only its subdirectories and adds UUID-named folders, each
     * with a .file child, until there are maxFolders. With 97 folders present it adds 3; with 100
     * or more it adds none. Results of mkdirs are not checked.
     */
    public static final void ensureFolders(VaultHelper helper) {
        if (!vaultDirLazy.getValue().exists()) {
            vaultDirLazy.getValue().mkdirs();
        }
        File[] files = vaultDirLazy.getValue().listFiles();
        int numberOfFolders = 0;
        if (files != null) {
            for (File folder : files) {
                if (folder.isDirectory()) {
                    numberOfFolders++;
                }
            }
        }

        for (int i = numberOfFolders; i < helper.maxFolders; i++) {
            String uuid = InputUtils.generateUuid();
            new File(vaultDirLazy.getValue(), kotlin.jvm.internal.Intrinsics.stringPlus(uuid, "/.file")).mkdirs();
        }
    }

    /**
     * Runs LockMediaFilesLambda through withContext and passes on the suspended marker while it is
     * pending; otherwise returns Unit.
     */
    public final Object lockMediaFiles(final ArrayList<Media> mediaList, Continuation<? super kotlin.Unit> $completion) {
        Object result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new LockMediaFilesLambda(mediaList, null), $completion);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "landatro.device.manager.utils.VaultHelperNew$lockMediaFiles$2", f = "VaultHelperNew.kt", l = {}, m = "invokeSuspend")
    final class LockMediaFilesLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        private final ArrayList<Media> mediaList;

        LockMediaFilesLambda(ArrayList<Media> mediaList, Continuation<? super LockMediaFilesLambda> completion) {
            super(2, (Continuation) completion);
            this.mediaList = mediaList;
        }

        @Override
        public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
            // A fresh instance is created for each run, carrying the same media list.
            return (Continuation) (new LockMediaFilesLambda(mediaList, (Continuation) completion));
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((LockMediaFilesLambda) (Continuation) this.create(scope, (Continuation<?>) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            // Rethrows if the coroutine was resumed with a failure. The body has no suspension
            // points, so it runs straight through.
            kotlin.ResultKt.throwOnFailure($result);
            // Ensuring the folders first makes getFirstFolderPath below find a subdirectory rather
            // than returning "".
            ensureFolders(VaultHelper.this);

            for (Media media : mediaList) {
                try {
                    // This millisecond value is the base name of both the encrypted file and its
                    // thumbnail, as in <millis>.mp4.
                    long timestamp = System.currentTimeMillis();
                    String fileDir = VaultHelper.this.getFirstFolderPath() + "/.file";
                    String thumbDir = VaultHelper.this.getFirstFolderPath() + "/.thumb";
                    new File(fileDir).mkdirs();
                    new File(thumbDir).mkdirs();

                    // When localFile is null the name ends in the text "null"; Uri.fromFile then
                    // throws on the null file, and the catch below skips that item.
                    File encFile = new File(fileDir, timestamp + "." + (media.localFile == null ? null : kotlin.io.FilesKt.getExtension(media.localFile)));
                    FileCipher cipher = VaultHelper.this.getEncryptionHelper();
                    Uri sourceUri = Uri.fromFile(media.localFile);
                    Uri destUri = Uri.fromFile(encFile);
                    cipher.encryptFile(sourceUri, destUri);
                    Bitmap thumbnail;
                    // Type 0 is decoded as a bitmap and center-cropped to 512 × 512, type 1 gets a
                    // video frame thumbnail, and type 2 gets embedded album art. Any other type,
                    // or a missing file or path, leaves thumbnail null.
                    switch (media.mediaType) {
                        case 0:
                            thumbnail = ThumbnailUtils.extractThumbnail(
                                    BitmapFactory.decodeFile(media.localFile == null ? null : media.localFile.getPath()),
                                    512,
                                    512);
                            break;
                        case 1:
                            File videoFile = media.localFile;
                            if (videoFile != null) {
                                String videoPath = videoFile.getPath();
                                if (videoPath != null) {
                                    thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, 1);
                                    break;
                                }
                            }
                            thumbnail = null;
                            break;
                        case 2:
                            File audioFile = media.localFile;
                            if (audioFile != null) {
                                thumbnail = DeviceUtils.INSTANCE.getEmbeddedAlbumArtFromFile(VaultHelper.this.context, audioFile);
                            } else {
                                thumbnail = null;
                            }
                            break;
                        default:
                            thumbnail = null;
                    }

                    File thumbFile;
                    if (thumbnail != null) {
                        // The thumbnail keeps the source file's extension even though its content
                        // is an encrypted JPEG.
                        thumbFile = new File(thumbDir, timestamp + "." + (media.localFile == null ? null : kotlin.io.FilesKt.getExtension(media.localFile)));
                    } else {
                        thumbFile = null;
                    }

                    if (thumbnail != null) {
                        // The plain JPEG, at quality 50, exists only until it has been encrypted
                        // into thumbFile; the finally block deletes it even if encryption throws.
                        File tempThumb = new File(thumbDir, timestamp + "_temp.jpg");

                        try {
                            FileOutputStream thumbOs = new FileOutputStream(tempThumb);
                            try {
                                thumbnail.compress(Bitmap.CompressFormat.JPEG, 50, thumbOs);
                            } catch (Throwable t) {
                                kotlin.io.CloseableKt.closeFinally(thumbOs, t);
                                throw t;
                            }
                            kotlin.io.CloseableKt.closeFinally(thumbOs, null);
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }

                        FileCipher thumbCipher = VaultHelper.this.getEncryptionHelper();
                        Uri tempThumbUri = Uri.fromFile(tempThumb);
                        Uri destThumbUri = Uri.fromFile(thumbFile);
                        try {
                            thumbCipher.encryptFile(tempThumbUri, destThumbUri);
                        } finally {
                            tempThumb.delete();
                        }
                    }

                    // album is the source's parent folder name, fromPath keeps the original
                    // location, and fileType is the MIME type for the extension, or null if none
                    // is known.
                    Media vaultMedia = new Media();
                    File parentFile = media.localFile == null ? null : media.localFile.getParentFile();
                    vaultMedia.album = parentFile == null ? null : kotlin.io.FilesKt.getNameWithoutExtension(parentFile);
                    vaultMedia.destPath = encFile.getPath();
                    vaultMedia.fileUniqueId = InputUtils.generateUuid();
                    vaultMedia.fileName = media.localFile != null ? media.localFile.getName() : null;
                    vaultMedia.fileExt = media.localFile != null ? kotlin.io.FilesKt.getExtension(media.localFile) : null;
                    vaultMedia.thumbPath = thumbFile != null ? thumbFile.getPath() : null;
                    vaultMedia.timestamp = (timestamp);
                    vaultMedia.fromPath = media.localFile != null ? media.localFile.getPath() : null;
                    vaultMedia.mediaType = (media.mediaType);
                    vaultMedia.lastModified = (media.localFile == null ? null : Long.valueOf(media.localFile.lastModified()));
                    vaultMedia.fileType = (MimeTypeMap.getSingleton().getMimeTypeFromExtension(vaultMedia.fileExt));
                    VaultHelper.this.vaultDatabase.getVaultDao().insert(vaultMedia);
                    Log.d("insertFileInDb", "getDbFromDrive: ");
                    // The original is deleted only after the database insert returns. Any earlier
                    // exception jumps to the catch, so the source file stays in place.
                    if (media.localFile != null) {
                        media.localFile.delete();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putLong("time", System.currentTimeMillis());
                    analytics.logEvent("vault_file_add", bundle);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }

            // The sync is enqueued once per call, even for an empty list or when every item
            // failed.
            VaultHelper.this.workerManager.enqueueSyncVaultToDrive();
            // ContentResolver.refresh needs API 26, and here only the external video collection is
            // refreshed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContentResolver resolver = VaultHelper.this.context.getContentResolver();
                if (resolver != null) {
                    resolver.refresh(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null);
                }
            }

            return kotlin.Unit.INSTANCE;
        }
    }
}
