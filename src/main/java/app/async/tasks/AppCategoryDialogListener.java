package app.async.tasks;

import android.content.DialogInterface;

import landatro.device.manager.activity.AppCategoryActivity;

import app.util.AppPreferences;
import app.ui.dialog2.DialogButtonCallbacks;

import kotlin.jvm.internal.Intrinsics;

/** Handles dialog confirmation and dismissal for the “category permission” alert. */
public final class AppCategoryDialogListener implements DialogButtonCallbacks {
    public final AppCategoryActivity activity;

    public AppCategoryDialogListener(AppCategoryActivity activity) {
      this.activity = activity;
    }

    /** User accepted granting the category permission. */
    @Override
    public void onPositive(DialogInterface dialogFragment) {
      // Fails on a null dialog before any preference is written.
      Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");

      // Persist “category_permission = true”
      AppPreferences prefs = activity.getPrefs();
      // The flag is stored before dismissing and continuing, so onPermissionGranted already finds
      // it in the preferences.
      prefs.editor.putBoolean("category_permission", true);
      prefs.editor.apply();

      dialogFragment.dismiss();

      // Continue the flow now that permission was granted
      AppCategoryActivity.Companion.refreshUpdates(activity);
    }

    /** User declined or cancelled the permission request. */
    @Override
    public void onNegative(DialogInterface dialogFragment) {
      Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");

      // Nothing is stored on decline, so category_permission keeps whatever value it already had.
      dialogFragment.dismiss();

      // Exit screen (back navigation) when permission was not granted
      activity.onBackPressed();
    }
  }
