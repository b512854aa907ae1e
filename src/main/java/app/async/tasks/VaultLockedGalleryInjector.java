/*
 * Declares the inject method VaultLockedGalleryHost calls with itself cast to VaultLockedGallery.
 */
package app.async.tasks;

import landatro.device.manager.activity.VaultLockedGallery;

public interface VaultLockedGalleryInjector {
    void inject(VaultLockedGallery activity);
}
