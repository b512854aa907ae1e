/*
 * Pairs a version number with a list of media, with value equality over both. The list is stored
 * by reference, so the caller's later edits change equals and hashCode results.
 */
package app.model;

import java.util.List;

import app.data.media.entity.Media;
import app.util.time.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VaultBackupWrapper {
    public final int version;
    public final List<Media> data;

    /**
     * Accepts a list of any Media subtype and casts it to List<Media>. The data is only read
     * through the field, and null data fails the Kotlin check.
     */
    public VaultBackupWrapper(int version, List<? extends Media> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.version = version;
        this.data = (List<Media>) data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultBackupWrapper)) {
            return false;
        }
        VaultBackupWrapper vaultBackupWrapper = (VaultBackupWrapper) obj;
        if (this.version != vaultBackupWrapper.version) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, vaultBackupWrapper.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the list's hash with version times 31. For example, version 2 with a list
        // hashing to 10 gives 72, which matches equals because both use the same two fields.
        return this.data.hashCode() + (this.version * 31);
    }

    public String toString() {
        StringBuilder builder = AppUtils.newBuilderFromString("VaultBackupWrapper(version=");
        builder.append(this.version);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
