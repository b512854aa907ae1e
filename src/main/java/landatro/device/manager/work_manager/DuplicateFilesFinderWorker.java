/*
 * Scans external storage for files with identical content, stores every copy it finds in the
 * duplicate-files database and may notify the user. doWork checks read permission and collects
 * candidate files through the recursive scanDirectory into allFiles. It hashes only files whose
 * size matches another file's, and turns each MD5 hex string into a numeric key with
 * parseFirst10Digits. Files sharing a key are copied into results with a type code taken from
 * their extension. The table is then replaced with results, and a notification appears only if the
 * table was empty before this run.
 */
package landatro.device.manager.work_manager;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import androidx.hilt.work.HiltWorker;
import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.duplicate.model.DuplicateFile;
import app.device.util.DeviceUtils;
import app.notification.NotificationHelper;
import app.async.tasks.AppUtils;

import landatro.device.manager.activity.DuplicateFileActivity;
import landatro.device.manager.room.duplicate_files.DuplicateFilesDatabase;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

@HiltWorker
public final class DuplicateFilesFinderWorker extends Worker {
    public final Context context;
    public final DuplicateFilesDatabase database;
    public final NotificationHelper notificationManager;
    public final String tag;
    /**
     * Every file that passes the scan filters, with its path and size.
     */
    public final ArrayList<DuplicateFile> allFiles;
    /**
     * Files whose size matched another file's and that hashed without error, each with its numeric
     * key.
     */
    public final ArrayList<DuplicateFile> duplicateCandidates;
    public final long maxFileSize;
    public final long minFileSize;
    public MessageDigest messageDigest;
    /**
     * Numeric keys, one per entry added to duplicateCandidates and in the same order, used to
     * count how often each key occurs.
     */
    public final ArrayList<Long> hashNumbers;
    public Double totalSize;
    public ArrayList<DuplicateFile> results;

    @AssistedInject
    public DuplicateFilesFinderWorker(@Assisted Context context, @Assisted WorkerParameters workerParams,
                                      DuplicateFilesDatabase duplicateFilesDatabase,
                                      NotificationHelper notificationManager) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
        Intrinsics.checkNotNullParameter(duplicateFilesDatabase, "duplicateFilesDatabase");
        Intrinsics.checkNotNullParameter(notificationManager, "myNotificationManager");
        this.context = context;
        this.database = duplicateFilesDatabase;
        this.notificationManager = notificationManager;
        this.tag = "DuplicateFilesFinder";
        this.allFiles = new ArrayList<>();
        this.duplicateCandidates = new ArrayList<>();
        // 100 MiB, that is 104,857,600 bytes; a file must be strictly smaller than this to be
        // kept.
        this.maxFileSize = 1024L * 1024 * 100;
        // A file must be strictly larger than 31,440 bytes, so smaller files are never compared.
        this.minFileSize = 31440L;
        this.hashNumbers = new ArrayList<>();
        this.results = new ArrayList<>();
    }

    /**
     * Builds a key from the first ten characters of a digit string, or from all of it when it is
     * shorter, and parses the result as a long. Example: "12345678901234" gives 1234567890 and
     * "987" gives 987; ten digits always fit in a long. An empty string makes parseLong throw
     * NumberFormatException, which doWork catches, so that file is skipped.
     */
    public final long parseFirst10Digits(String input) {
        String digits = "";
        if (input.length() >= 10) {
            for (int i = 0; i < 10; i++) {
                digits = Intrinsics.stringPlus(digits, input.charAt(i));
            }
        } else {
            int len = input.length();
            for (int i = 0; i < len; i++) {
                digits = Intrinsics.stringPlus(digits, input.charAt(i));
            }
        }
        return Long.parseLong(digits);
    }

    /**
     * Walks a directory tree depth first and adds regular files that pass the filters to allFiles.
     * listFiles returns null for an unreadable path, which ends that branch without an error.
     */
    public final void scanDirectory(File directory) {
        Intrinsics.checkNotNullParameter(directory, "directory");
        File[] children = directory.listFiles();
        if (children == null || children.length == 0) {
            return;
        }
        int length = children.length;
        int index = 0;
        while (index < length) {
            File child = children[index];
            index++;
            // Directories are entered before any name filter is applied, so files inside hidden
            // folders are still visited unless another rule drops them.
            if (child.isDirectory()) {
                Intrinsics.checkNotNullExpressionValue(child, "child");
                scanDirectory(child);
            } else {

                try {
                    String absolutePath = child.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "child.absolutePath");
                    // Drops paths containing .android_secure, /Android/data/, .nomedia or .dat,
                    // names starting with a dot, and names ending in .temp or .tmp, all
                    // case-sensitive. The .dat test matches substrings, so a file named
                    // report.data.pdf is dropped too.
                    if (!StringsKt.contains(absolutePath, ".android_secure", false)) {
                        String file = child.toString();
                        Intrinsics.checkNotNullExpressionValue(file, "child.toString()");
                        if (!StringsKt.contains(file, "/Android/data/", false)) {
                            String file2 = child.toString();
                            Intrinsics.checkNotNullExpressionValue(file2, "child.toString()");
                            if (!StringsKt.contains(file2, ".nomedia", false)) {
                                String name = child.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "child.name");
                                if (!StringsKt.startsWith(name, ".", false)) {
                                    String file3 = child.toString();
                                    Intrinsics.checkNotNullExpressionValue(file3, "child.toString()");
                                    if (!StringsKt.contains(file3, ".dat", false)) {
                                        String name2 = child.getName();
                                        Intrinsics.checkNotNullExpressionValue(name2, "child.name");
                                        if (!StringsKt.endsWith(name2, ".temp", false)) {
                                            String name3 = child.getName();
                                            Intrinsics.checkNotNullExpressionValue(name3, "child.name");
                                            if (!StringsKt.endsWith(name3, ".tmp", false)
                                                    && child.length() != 0) {
                                                // Lengths are in bytes. For example, a 50,000 byte
                                                // file passes, but a 31,440 byte file does not,
                                                // because the test is strictly greater.
                                                if (child.length() > this.minFileSize) {

                                                    if (child.length() < maxFileSize) {

                                                        DuplicateFile duplicateFile = new DuplicateFile();
                                                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                                                        String file8 = child.toString();
                                                        Intrinsics.checkNotNullExpressionValue(file8, "child.toString()");
                                                        // The stored size comes from DeviceUtils rather than
                                                        // from child.length(), and doWork groups files by
                                                        // this value.
                                                        duplicateFile.fileSize = deviceUtils.getFileSizeFromPath(file8);
                                                        String file9 = child.toString();
                                                        Intrinsics.checkNotNullExpressionValue(file9, "child.toString()");
                                                        duplicateFile.setFilePath(file9);
                                                        this.allFiles.add(duplicateFile);
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure while reading one file's details skips only that file, and the
                    // walk continues.
                    Intrinsics.checkNotNullParameter(e, "e");
                }
            }
        }
    }

    /**
     * Reads the whole file into memory and returns the digest as lowercase hex through BigInteger,
     * which drops leading zero digits. Any exception returns an empty string, which doWork treats
     * as a failed hash and skips.
     */
    public final String computeMd5Hash(File file) throws IOException {
        try {

            byte[] fileData = org.apache.commons.io.FileUtils.readFileToByteArray(file);

            MessageDigest messageDigest = this.messageDigest;
            Intrinsics.checkNotNull(messageDigest);
            messageDigest.update(fileData, 0, (int) file.length());
            MessageDigest messageDigest2 = this.messageDigest;
            Intrinsics.checkNotNull(messageDigest2);
            byte[] digest = messageDigest2.digest(fileData);

            String bigInteger =  new BigInteger(1, digest).toString(16);
            Intrinsics.checkNotNullExpressionValue(bigInteger, "BigInteger(1, messageDig…t(fileData)).toString(16)");
            return bigInteger;
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter(e, "e");
            return "";
        }
    }

    @Override
    public Result doWork() {

        // Without read access to storage the job fails at once and leaves the table untouched.
        if (!AppUtils.hasPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE")) {
            Result failure = Result.failure();
            Intrinsics.checkNotNullExpressionValue(failure, "failure()");
            return failure;
        }

        boolean isDbEmpty = false;
        // Checked before the table is replaced; only a run that starts from an empty table may
        // post the notification.
        if (this.database.getDuplicateFilesDao().getCount().total == 0.0) {
            isDbEmpty = true;
        }


        try {
            // The digest is kept in a field so computeMd5Hash can reuse it for every file in this
            // run. A missing MD5 algorithm becomes an unchecked exception that propagates out of
            // doWork.
            this.messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("cannot initialize MD5 hash function", e);
        }
        File externalStorage = Environment.getExternalStorageDirectory();
        Intrinsics.checkNotNullExpressionValue(externalStorage, "getExternalStorageDirectory()");
        scanDirectory(externalStorage);

        ArrayList<Long> hashList = this.hashNumbers;
        ArrayList<DuplicateFile> duplicates = this.duplicateCandidates;

        // Sizes in the same order as allFiles, used to count how many files share each size.
        ArrayList<Double> fileSizes = new ArrayList<>();
        for (DuplicateFile file : this.allFiles) {

            Double size = file.fileSize;
            Intrinsics.checkNotNull(size);
            fileSizes.add(size);
        }

        Iterator<?> fileIterator = new HashSet(this.allFiles).iterator();

        while (fileIterator.hasNext()) {

            DuplicateFile hashWithFileName = (DuplicateFile) fileIterator.next();
            // Only files whose size occurs at least twice are hashed. Example: sizes 40, 40 and 75
            // hash the two files of size 40 and skip the one of size 75.
            if (Collections.frequency(fileSizes, hashWithFileName.fileSize) > 1) {
                DuplicateFile candidate = new DuplicateFile();
                try {
                    String hash = computeMd5Hash(new File(hashWithFileName.filePath));
                    if (!TextUtils.isEmpty(hash)) {
                        candidate.setOriginalHashKey(hash);
                        // The key keeps only the digits of the hex hash by deleting every run of
                        // non-digits. For example, "3fa09b21" becomes "30921", which
                        // parseFirst10Digits then turns into the key.
                        Pattern nonDigits = Pattern.compile("\\D+");
                        Intrinsics.checkNotNullExpressionValue(nonDigits, "compile(pattern)");
                        Intrinsics.checkNotNullParameter(nonDigits, "nativePattern");
                        Intrinsics.checkNotNullParameter(hash, "input");
                        String replaceAll = nonDigits.matcher(hash).replaceAll("");
                        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
                        long hashKey = parseFirst10Digits(replaceAll);
                        hashList.add(Long.valueOf(hashKey));
                        candidate.setFilePath(hashWithFileName.filePath);
                        candidate.uniqueHashKey = hashKey;
                        duplicates.add(candidate);
                    }
                } catch (OutOfMemoryError e) {
                    // Running out of memory on one large file is logged, and only that file is
                    // skipped.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Context context = this.context;
        // Distinct keys; each key seen at least twice marks a group of files with the same
        // content.
        HashSet dupHash = new HashSet(this.hashNumbers);
        try {
            Iterator<Long> hashIterator = dupHash.iterator();
            while (hashIterator.hasNext()) {
                Long number = hashIterator.next();
                if (Collections.frequency(this.hashNumbers, number) >= 2) {
                    // Every candidate carrying the key is copied into results, so a group of three
                    // files adds three entries.
                    Iterator<DuplicateFile> candidateIterator = this.duplicateCandidates.iterator();
                    while (candidateIterator.hasNext()) {
                        DuplicateFile candidate = candidateIterator.next();
                        long candidateKey = candidate.uniqueHashKey;
                        if (number != null && candidateKey == number.longValue()) {
                            DuplicateFile duplicate = new DuplicateFile();
                            duplicate.setFilePath(candidate.filePath);
                            duplicate.uniqueHashKey = candidate.uniqueHashKey;
                            duplicate.fileSize = DeviceUtils.INSTANCE.getFileSizeFromPath(candidate.filePath);
                            this.totalSize = this.totalSize == null ? null : Double.valueOf(this.totalSize + duplicate.fileSize);
                            File file = new File(candidate.filePath);
                            String name = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "f.name");
                            duplicate.setFileName(name);
                            duplicate.createdOn = file.lastModified();
                            duplicate.setOriginalHashKey(candidate.originalHashKey);
                            duplicate.headerId = candidate.uniqueHashKey;
                            // Type codes are 3 for APK (.apk or .Apk anywhere in the name,
                            // case-sensitive), 2 image, 4 document, 1 video, 0 audio, 6 gif, 5 zip
                            // and 7 anything else. The APK test comes first, so photo.apk.jpg gets
                            // 3.
                            if (StringsKt.contains(duplicate.fileName, ".apk", false) || StringsKt.contains(duplicate.fileName, ".Apk", false)) {
                                duplicate.setPackageName(DeviceUtils.INSTANCE.getApkPackageNameSafe(context, duplicate.filePath));
                                duplicate.fileType = 3;
                            } else if (StringsKt.endsWith(duplicate.fileName, ".jpg", true) || StringsKt.endsWith(duplicate.fileName, ".jpeg", true) || StringsKt.endsWith(duplicate.fileName, ".png", true) || StringsKt.endsWith(duplicate.fileName, ".bmp", true)) {
                                duplicate.fileType = 2;
                            } else if (StringsKt.endsWith(duplicate.fileName, ".pdf", true) || StringsKt.endsWith(duplicate.fileName, ".txt", true) || StringsKt.endsWith(duplicate.fileName, ".doc", true) || StringsKt.endsWith(duplicate.fileName, ".docx", true)) {
                                duplicate.fileType = 4;
                            } else if (StringsKt.endsWith(duplicate.fileName, ".mkv", true) || StringsKt.endsWith(duplicate.fileName, ".mp4", true) || StringsKt.endsWith(duplicate.fileName, ".mov", true) || StringsKt.endsWith(duplicate.fileName, ".3gp", true)) {
                                duplicate.fileType = 1;
                            } else if (StringsKt.endsWith(duplicate.fileName, ".ogg", true) || StringsKt.endsWith(duplicate.fileName, ".mp3", true) || StringsKt.endsWith(duplicate.fileName, ".wav", true)) {
                                duplicate.fileType = 0;
                            } else if (StringsKt.endsWith(duplicate.fileName, ".gif", true)) {
                                duplicate.fileType = 6;
                            } else if (StringsKt.endsWith(duplicate.fileName, ".zip", true)) {
                                duplicate.fileType = 5;
                            } else {
                                duplicate.fileType = 7;
                            }


                            new Gson().toJson(duplicate);

                            this.results.add(duplicate);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception while grouping stops the grouping, but the results built so far are
            // still saved.
            Intrinsics.checkNotNullParameter(e, "e");
        }
        // Deleting first makes the table hold only this run's results; an empty result list leaves
        // it empty.
        this.database.getDuplicateFilesDao().deleteAll();
        this.database.getDuplicateFilesDao().insertAll(this.results);
        // Worked numbers: 4 result rows give a count of 2, 3 rows give 1 and a single row gives 0,
        // which suppresses the notification.
        int dupCount = this.results.size() / 2;
        if (isDbEmpty && dupCount > 0) {
            Intent intent = new Intent(this.context, DuplicateFileActivity.class);

            // The parent stack makes back navigation from DuplicateFileActivity go through its
            // declared parent activities.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this.context);
            stackBuilder.addNextIntentWithParentStack(intent);
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationHelper notificationHelper = this.notificationManager;
            String title = "Duplicate files";
            StringBuilder concatIntString = new StringBuilder();
            concatIntString.append("We found ");
            concatIntString.append(dupCount);
            concatIntString.append(" duplicate files");
            notificationHelper.showNotification(title,
                    concatIntString.toString(), null, pendingIntent, null, 0,
                    null, false, "duplicateFiles", "Alerts", 4);
        }
        Result success = Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success()");
        return success;
    }


}
