/*
 * Single-method callback that is handed the MediaActivity for storage access.
 */
package app.filemanager;

import landatro.device.manager.filemanager.activity.MediaActivity;

public interface StorageAccessCallback {
  void onStorageAccess(MediaActivity activity);
}
