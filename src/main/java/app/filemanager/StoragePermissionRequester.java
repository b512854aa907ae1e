/*
 * onGranted asks Dexter for write and read external storage in one request, answers any rationale
 * prompt by simply continuing that request, and lets the final report choose between loading media
 * and showing a toast. Nothing happens on permanent denial or the negative action. A grant only
 * takes effect through the activity's own methods, using its static mediaType.
 */
package app.filemanager;

import android.Manifest;
import android.widget.Toast;

import androidx.annotation.Nullable;

import landatro.device.manager.filemanager.activity.MediaActivity;

import app.ui.sheet2.PermissionBottomSheet;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Implementation of {@link PermissionBottomSheet.Listener} that requests the storage
 * permissions for a {@link MediaActivity} through Dexter and, once they are
 * granted, sets up and loads the activity's media list.
 */
public final class StoragePermissionRequester implements PermissionBottomSheet.Listener {

  public final MediaActivity activity;

  public StoragePermissionRequester(MediaActivity activity) {
    this.activity =  activity;
  }

  @Override
  public void onGranted() {
    Dexter.withContext(activity)
      .withPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)
      .withListener(new MultiplePermissionsListener() {
          @Override
          public void onPermissionRationaleShouldBeShown(
            @Nullable List<PermissionRequest> list,
            @Nullable PermissionToken permissionToken
          ) {
            // Continuing with no custom rationale screen moves straight on to the permission
            // prompt.
            if (permissionToken != null) {
              permissionToken.continuePermissionRequest();
            }
          }

          @Override
          public void onPermissionsChecked(
            @Nullable MultiplePermissionsReport multiplePermissionsReport
          ) {
            // A null report counts as not granted, and one denied permission of the two is enough
            // to reach the toast.
            boolean isAllGranted = (
              multiplePermissionsReport != null &&
              multiplePermissionsReport.areAllPermissionsGranted()
            );

            if (isAllGranted) {
              // The recycler is built from the static mediaType and the current selection flag
              // before the media task for that same type is started.
              activity.setupRecycler(MediaActivity.mediaType, activity.getHasSelection());
              activity.startMediaTask(MediaActivity.mediaType);
            } else {
              Toast.makeText(activity, "Please allow permission", Toast.LENGTH_SHORT).show();
            }
          }
        }
      ).check();
  }

  @Override
  public void onPermanentlyDenied() {
    // Nothing to do
  }

  @Override
  public void onNegativeAction() {
    // Ignore it
  }
}
