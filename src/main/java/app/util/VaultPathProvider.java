/*
 * Supplies the vault path string for VaultHelper.vaultPathLazy, made by appending a fixed child
 * name to the vault root directory.
 */
package app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VaultPathProvider extends Lambda implements Function0 {

    public static final VaultPathProvider INSTANCE = new VaultPathProvider();

    public VaultPathProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return VaultHelper.Companion.getVaultDir() + "/qwetifdvjaurnrewo";
    }
}
