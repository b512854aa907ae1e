/*
 * Refills MediaFolderActivity.mediaItems from the direct entries of one directory, as a coroutine
 * body that runs when invoked. invokeSuspend clears the list and picks a branch by $scanType. Each
 * entry whose extension or name suffix fits that branch becomes a MediaEntity with name, path,
 * size and lastModified time. The list is then sorted newest first with
 * FileModifiedDescComparator. The list is changed in place, so code reading mediaItems should do
 * so after the scan returns. An error on a single entry is printed and that entry is skipped;
 * subdirectories are not entered.
 */
package app.filemanager;

import android.content.Context;

import landatro.device.manager.filemanager.activity.MediaFolderActivity;

import app.device.util.DeviceUtils;
import app.files.model.MediaEntity;
import app.async.tasks.AppUtils;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(c = "landatro.device.manager.filemanager.activity.MediaFolderActivity$getCountOfFileDirectoryChild$2", f = "MediaFolderActivity.kt", l = {}, m = "invokeSuspend")
public final class MediaFolderFileScanner extends SuspendLambda implements Function2<Object, Object, Object> {
    // Activity whose mediaItems list the scan clears and refills in place; its getActivityContext
    // is also used by the APK branch.
    public final MediaFolderActivity activity;
    // Selects the branch: 2 and 9 use getImageExtensions, 1 getOtherFileExtensions, 0
    // getVideoExtensions, 4 getAudioExtensions and 5 getDocumentExtensions, while 6 and 3 test
    // name suffixes. Any other value leaves mediaItems empty after the clear.
    public final int $scanType;
    // Only this directory's immediate entries are read. If it is not a directory, or listFiles
    // returns null, the scan adds nothing.
    public final File $scanDirectory;

    /**
     * Constructor for MediaFolderFileScanner.
     *
     * @param activity      The MediaFolderActivity instance.
     * @param scanType      The type of media to scan.
     * @param scanDirectory The directory to scan for media files.
     * @param continuation  The coroutine continuation.
     */
    public MediaFolderFileScanner(MediaFolderActivity activity, int scanType, File scanDirectory, Continuation<? super MediaFolderFileScanner> continuation) {
        // Arity 2 tells SuspendLambda that the lambda takes a scope and a continuation, matching
        // Function2.
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.$scanType = scanType;
        this.$scanDirectory = scanDirectory;
    }

    /**
     * Creates a new instance of this coroutine.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The first argument is ignored. The copy shares activity, type and directory but is bound
        // to the new continuation.
        return (Continuation<Unit>) (Continuation) new MediaFolderFileScanner(this.activity, this.$scanType, this.$scanDirectory, (Continuation) continuation);
    }

    /**
     * Invokes the coroutine.
     */
    @Override
    public Object invoke(Object scope, Object continuation) {
        // Builds its own copy and calls invokeSuspend directly with Unit, ignoring the scope
        // argument. invokeSuspend never suspends, so the whole scan runs to completion on the
        // caller's thread before Unit is returned.
        return new MediaFolderFileScanner(this.activity, this.$scanType, this.$scanDirectory, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Collects the files of the selected type from the folder, newest first.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        // Shared by every branch. It is assigned inside each condition, so a null result from
        // listFiles stops the branch before the loop.
        File[] listFiles;
        // Rethrows if the value handed in is a failure result; invoke passes Unit, which goes
        // through unchanged.
        ResultKt.throwOnFailure(value);
        // Clearing first means a new scan never mixes with the previous folder's items, and an
        // unmatched $scanType yields an empty list.
        this.activity.mediaItems.clear();
        if (this.$scanType == 2) {
            File imageFolder = this.$scanDirectory;
            // listFiles returns null when the path is not a directory or cannot be read, so both
            // checks guard the loop. An empty folder gives a zero-length array and the list stays
            // empty.
            if (imageFolder.isDirectory() && (listFiles = imageFolder.listFiles()) != null) {
                if (!(listFiles.length == 0)) {
                    for (File imagePath : listFiles) {
                        // Each entry is handled in its own try, so a failing entry is printed and
                        // skipped while the rest of the folder is still scanned.
                        try {
                            // HashSet lookups are case-sensitive, which is why the extension is
                            // lowered before contains is called.
                            HashSet<String> imageExtensions = AppUtils.getImageExtensions();
                            // checkNotNullExpressionValue throws NullPointerException naming the
                            // expression if the value is null; the same pattern guards each
                            // platform call below.
                            Intrinsics.checkNotNullExpressionValue(imagePath, "imagePath");
                            // getExtension takes the text after the last dot: IMG_01.JPG gives JPG
                            // and then jpg, and a.tar.gz gives gz. Locale.ROOT keeps the result
                            // the same on every device; under a Turkish locale, lowering GIF would
                            // otherwise produce a dotless i.
                            String lowerCase = FilesKt.getExtension(imagePath).toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                            if (imageExtensions.contains(lowerCase)) {
                                MediaEntity mediaEntity = new MediaEntity();
                                String imagePathStr = imagePath.toString();
                                Intrinsics.checkNotNullExpressionValue(imagePathStr, "imagePath.toString()");
                                // Only the image branches fill firstImagePath. The other branches
                                // leave it unset, and the GIF branch fills firstGifPath instead.
                                mediaEntity.firstImagePath = imagePathStr;
                                String name = imagePath.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "imagePath.name");
                                mediaEntity.fileName = name;
                                String pathStr = imagePath.toString();
                                Intrinsics.checkNotNullExpressionValue(pathStr, "imagePath.toString()");
                                mediaEntity.filePath = pathStr;
                                mediaEntity.fileSize = MediaFolderActivity.getFileSize(imagePath.toString());
                                // lastModified is milliseconds since the epoch, or 0 when the file
                                // is gone or cannot be read, so such entries sort last.
                                mediaEntity.fileCreatedOn = imagePath.lastModified();
                                // Items are appended in listFiles order, which File does not
                                // define; the sort at the end sets the final order.
                                this.activity.mediaItems.add(mediaEntity);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        } else if (this.$scanType == 9) {
            // Type 9 repeats the type 2 branch, so both produce the same image entries.
            File imageFolder = this.$scanDirectory;
            if (imageFolder.isDirectory() && (listFiles = imageFolder.listFiles()) != null) {
                if (!(listFiles.length == 0)) {
                    for (File imagePath : listFiles) {
                        try {
                            HashSet<String> imageExtensions = AppUtils.getImageExtensions();
                            Intrinsics.checkNotNullExpressionValue(imagePath, "imagePath");
                            String lowerCase = FilesKt.getExtension(imagePath).toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                            if (imageExtensions.contains(lowerCase)) {
                                MediaEntity mediaEntity = new MediaEntity();
                                String imagePathStr = imagePath.toString();
                                Intrinsics.checkNotNullExpressionValue(imagePathStr, "imagePath.toString()");
                                mediaEntity.firstImagePath = imagePathStr;
                                String name = imagePath.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "imagePath.name");
                                mediaEntity.fileName = name;
                                String pathStr = imagePath.toString();
                                Intrinsics.checkNotNullExpressionValue(pathStr, "imagePath.toString()");
                                mediaEntity.filePath = pathStr;
                                mediaEntity.fileSize = MediaFolderActivity.getFileSize(imagePath.toString());
                                mediaEntity.fileCreatedOn = imagePath.lastModified();
                                this.activity.mediaItems.add(mediaEntity);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        } else if (this.$scanType == 1) {
            // Type 1 filters with getOtherFileExtensions and sets only name, path, size and time.
            File otherFileFolder = this.$scanDirectory;
            if (otherFileFolder.isDirectory() && (listFiles = otherFileFolder.listFiles()) != null) {
                if (!(listFiles.length == 0)) {
                    for (File imagePath : listFiles) {
                        try {
                            HashSet<String> otherExtensions = AppUtils.getOtherFileExtensions();
                            Intrinsics.checkNotNullExpressionValue(imagePath, "imagePath");
                            String lowerCase = FilesKt.getExtension(imagePath).toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                            if (otherExtensions.contains(lowerCase)) {
                                MediaEntity mediaEntity = new MediaEntity();
                                String name = imagePath.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "imagePath.name");
                                mediaEntity.fileName = name;
                                String pathStr = imagePath.toString();
                                Intrinsics.checkNotNullExpressionValue(pathStr, "imagePath.toString()");
                                mediaEntity.filePath = pathStr;
                                mediaEntity.fileSize = MediaFolderActivity.getFileSize(imagePath.toString());
                                mediaEntity.fileCreatedOn = imagePath.lastModified();
                                this.activity.mediaItems.add(mediaEntity);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        } else if (this.$scanType == 0) {
            // Type 0 filters with getVideoExtensions; entries get name, path, size and time but no
            // preview path.
            File videoFolder = this.$scanDirectory;
            if (videoFolder.isDirectory() && (listFiles = videoFolder.listFiles()) != null) {
                if (!(listFiles.length == 0)) {
                    for (File imagePath : listFiles) {
                        try {
                            HashSet<String> videoExtensions = AppUtils.getVideoExtensions();
                            Intrinsics.checkNotNullExpressionValue(imagePath, "imagePath");
                            String lowerCase = FilesKt.getExtension(imagePath).toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                            if (videoExtensions.contains(lowerCase)) {
                                MediaEntity mediaEntity = new MediaEntity();
                                String name = imagePath.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "imagePath.name");
                                mediaEntity.fileName = name;
                                String pathStr = imagePath.toString();
                                Intrinsics.checkNotNullExpressionValue(pathStr, "imagePath.toString()");
                                mediaEntity.filePath = pathStr;
                                mediaEntity.fileSize = MediaFolderActivity.getFileSize(imagePath.toString());
                                mediaEntity.fileCreatedOn = imagePath.lastModified();
                                mediaEntity.fileSize = MediaFolderActivity.getFileSize(imagePath.toString());
                                this.activity.mediaItems.add(mediaEntity);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        } else if (this.$scanType == 4) {
            // Type 4 filters with getAudioExtensions and fills the same fields as types 0 and 1.
            File audioFolder = this.$scanDirectory;
            if (audioFolder.isDirectory() && (listFiles = audioFolder.listFiles()) != null) {
                if (!(listFiles.length == 0)) {
                    for (File imagePath : listFiles) {
                        try {
                            HashSet<String> audioExtensions = AppUtils.getAudioExtensions();
                            Intrinsics.checkNotNullExpressionValue(imagePath, "imagePath");
                            String lowerCase = FilesKt.getExtension(imagePath).toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                            if (audioExtensions.contains(lowerCase)) {
                                MediaEntity mediaEntity = new MediaEntity();
                                String name = imagePath.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "imagePath.name");
                                mediaEntity.fileName = name;
                                String pathStr = imagePath.toString();
                                Intrinsics.checkNotNullExpressionValue(pathStr, "imagePath.toString()");
                                mediaEntity.filePath = pathStr;
                                mediaEntity.fileSize = MediaFolderActivity.getFileSize(imagePath.toString());
                                mediaEntity.fileCreatedOn = imagePath.lastModified();
                                this.activity.mediaItems.add(mediaEntity);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        } else if (this.$scanType == 6) {
            // Type 6 skips the extension sets. A file is kept only if StringsKt.endsWith accepts .gif,
            // .Gif or .GIF, so other casings such as .gIf are not tried. It fills firstGifPath
            // instead of firstImagePath.
            File gifFolder = this.$scanDirectory;
            if (gifFolder.isDirectory() && (listFiles = gifFolder.listFiles()) != null) {
                if (!(listFiles.length == 0)) {
                    for (File imagePath : listFiles) {
                        try {
                            String name = imagePath.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "imagePath.name");
                            // The three checks are nested negations. A name reaches continue only
                            // if all three fail, and a match on any one falls through to building
                            // the entry, so photo.gif, PHOTO.GIF and a.Gif are kept.
                            if (!StringsKt.endsWith(name, ".gif", false)) {
                                String gifName = imagePath.getName();
                                Intrinsics.checkNotNullExpressionValue(gifName, "imagePath.name");
                                if (!StringsKt.endsWith(gifName, ".Gif", false)) {
                                    String gifName2 = imagePath.getName();
                                    Intrinsics.checkNotNullExpressionValue(gifName2, "imagePath.name");
                                    if (!StringsKt.endsWith(gifName2, ".GIF", false)) {
                                        // continue inside the try moves to the next entry without
                                        // creating anything.
                                        continue;
                                    }
                                }
                            }
                            MediaEntity mediaEntity = new MediaEntity();
                            // The same path string goes to both firstGifPath and filePath.
                            mediaEntity.firstGifPath = imagePath.toString();
                            String fileName = imagePath.getName();
                            Intrinsics.checkNotNullExpressionValue(fileName, "imagePath.name");
                            mediaEntity.fileName = fileName;
                            String pathStr = imagePath.toString();
                            Intrinsics.checkNotNullExpressionValue(pathStr, "imagePath.toString()");
                            mediaEntity.filePath = pathStr;
                            mediaEntity.fileSize = MediaFolderActivity.getFileSize(imagePath.toString());
                            mediaEntity.fileCreatedOn = imagePath.lastModified();
                            this.activity.mediaItems.add(mediaEntity);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        } else if (this.$scanType == 5) {
            // Type 5 filters with getDocumentExtensions and sets name, path, size and time.
            File docFolder = this.$scanDirectory;
            if (docFolder.isDirectory() && (listFiles = docFolder.listFiles()) != null) {
                if (!(listFiles.length == 0)) {
                    for (File imagePath : listFiles) {
                        try {
                            HashSet<String> documentExtensions = AppUtils.getDocumentExtensions();
                            Intrinsics.checkNotNullExpressionValue(imagePath, "imagePath");
                            String lowerCase = FilesKt.getExtension(imagePath).toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                            if (documentExtensions.contains(lowerCase)) {
                                MediaEntity mediaEntity = new MediaEntity();
                                String name = imagePath.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "imagePath.name");
                                mediaEntity.fileName = name;
                                String pathStr = imagePath.toString();
                                Intrinsics.checkNotNullExpressionValue(pathStr, "imagePath.toString()");
                                mediaEntity.filePath = pathStr;
                                mediaEntity.fileSize = MediaFolderActivity.getFileSize(imagePath.toString());
                                mediaEntity.fileCreatedOn = imagePath.lastModified();
                                this.activity.mediaItems.add(mediaEntity);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        } else if (this.$scanType == 3) {
            // Type 3 tests the name suffix like the GIF branch, against .apk, .Apk and .APK only,
            // and also stores a package name.
            File apkFolderFile = this.$scanDirectory;
            if (apkFolderFile.isDirectory() && (listFiles = apkFolderFile.listFiles()) != null) {
                if (!(listFiles.length == 0)) {
                    for (File imagePath : listFiles) {
                        try {
                            String name = imagePath.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "imagePath.name");
                            if (!StringsKt.endsWith(name, ".apk", false)) {
                                String apkName = imagePath.getName();
                                Intrinsics.checkNotNullExpressionValue(apkName, "imagePath.name");
                                if (!StringsKt.endsWith(apkName, ".Apk", false)) {
                                    String apkName2 = imagePath.getName();
                                    Intrinsics.checkNotNullExpressionValue(apkName2, "imagePath.name");
                                    if (!StringsKt.endsWith(apkName2, ".APK", false)) {
                                        continue;
                                    }
                                }
                            }
                            MediaEntity mediaEntity = new MediaEntity();
                            String fileName = imagePath.getName();
                            Intrinsics.checkNotNullExpressionValue(fileName, "imagePath.name");
                            mediaEntity.fileName = fileName;
                            String pathStr = imagePath.toString();
                            Intrinsics.checkNotNullExpressionValue(pathStr, "imagePath.toString()");
                            mediaEntity.filePath = pathStr;
                            DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                            Context context = this.activity.getActivityContext();
                            String apkPathStr = imagePath.toString();
                            Intrinsics.checkNotNullExpressionValue(apkPathStr, "imagePath.toString()");
                            // packageName is whatever DeviceUtils.getApkPackageNameSafe returns
                            // for this path and the activity context. An exception from it, like
                            // any other in this block, skips the entry through the catch below.
                            mediaEntity.packageName = deviceUtils.getApkPackageNameSafe(context, apkPathStr);
                            mediaEntity.fileSize = MediaFolderActivity.getFileSize(imagePath.toString());
                            mediaEntity.fileCreatedOn = imagePath.lastModified();
                            this.activity.mediaItems.add(mediaEntity);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        }
        // The list is read back from the activity because every branch added its entries there.
        List<MediaEntity> mediaList = this.activity.mediaItems;
        // Zero or one item needs no ordering, so the sort is skipped.
        if (mediaList.size() > 1) {
            // Sorts in place, newest first: times 300, 100 and 200 come out as 300, 200, 100. The
            // sort is stable, so entries with equal times keep their listFiles order.
            CollectionsKt.sortWith(mediaList, new FileModifiedDescComparator<>());
        }
        // Returning Unit completes the coroutine; the result lives in mediaItems, not in the
        // return value.
        return Unit.INSTANCE;
    }
}
