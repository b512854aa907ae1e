/*
 * Builds the vault's root directory under external storage; VaultHelper passes it to a lazy value,
 * so the File is created once and then reused.
 */
package app.util;

import android.os.Environment;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StorageDirProvider extends Lambda implements Function0 {

    public static final StorageDirProvider INSTANCE = new StorageDirProvider();

    public StorageDirProvider() {
        super(0);
    }

    @Override
    public final File invoke() {
        return new File(Environment.getExternalStorageDirectory(), ".a99l0r3/do_not_remove");
    }
}
