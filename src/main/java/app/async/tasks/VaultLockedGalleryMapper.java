/*
 * RxJava mapping function for the locked vault gallery. It passes the incoming list to the
 * activity's static resolveFilePaths and then emits that same list.
 */
package app.async.tasks;

import landatro.device.manager.activity.VaultLockedGallery;

import java.util.List;

import io.reactivex.functions.Function;

public final class VaultLockedGalleryMapper implements Function {
    public final VaultLockedGallery activity;

    public VaultLockedGalleryMapper(VaultLockedGallery vaultLockedGallery) {
        this.activity = vaultLockedGallery;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        VaultLockedGallery vaultLockedGallery = this.activity;
        // A value that is not a List fails this cast. The same list object goes to
        // resolveFilePaths and is then returned.
        List items = (List) obj;
        VaultLockedGallery.resolveFilePaths(vaultLockedGallery, items);
        return items;
    }
}
