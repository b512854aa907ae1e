package app.monitor.data;

import android.content.Context;
import android.os.Environment;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Static helpers of the Java files: the context supplier of the bottom sheets, coroutine launch
 * and jobs with Kotlin's default-argument masks, the removable storage root and zip extraction.
 */
public final class CoroutineUtils {

    /** Last context supplier handed over by a bottom sheet; read on demand. */
    public static Function0<Context> contextSupplier;

    private CoroutineUtils() {
    }

    // ---- bottom sheets ----

    public static void setContextSupplier(Function0<Context> supplier) {
        contextSupplier = supplier;
    }

    // ---- coroutines ----

    /**
     * launch with Kotlin's default-argument mask: bit 0 = default context, bit 1 = default start.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object unused) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** A new job (child of parent unless bit 0 of mask asks for none). */
    public static CompletableJob createJob(Job parent, int mask, Object unused) {
        if ((mask & 1) != 0) {
            parent = null;
        }
        return JobKt.Job(parent);
    }

    /** Cancels the job; bit 0 of mask means no cause. */
    public static void cancelJob(Job job, java.util.concurrent.CancellationException cause, int mask, Object unused) {
        if ((mask & 1) != 0) {
            cause = null;
        }
        job.cancel(cause);
    }

    // ---- storage ----

    /**
     * Root of the removable (SD card) storage: the second external files dir with its
     * Android/data part cut off; the primary external storage when there is none.
     */
    public static String getExternalStoragePath(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 1; i < dirs.length; i++) {
            File dir = dirs[i];
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int cut = path.indexOf("/Android/data");
            return cut > 0 ? path.substring(0, cut) : path;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Extracts every entry of the zip at source into destination; password for encrypted ones. */
    public static void extractArchive(String source, String destination, String password) throws ZipException {
        ZipFile zipFile = new ZipFile(source);
        if (zipFile.isEncrypted() && password != null) {
            zipFile.setPassword(password);
        }
        zipFile.extractAll(destination);
    }
}
