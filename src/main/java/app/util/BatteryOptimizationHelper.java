/*
 * Picks which battery-optimization settings Intent, if any, to offer for this app. It returns null
 * below API 23 or when the REQUEST_IGNORE_BATTERY_OPTIMIZATIONS permission is denied. Otherwise it
 * asks PowerManager whether the package is exempt and maps that state to an Intent or to null.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryOptimizationHelper {
  public static final BatteryOptimizationHelper INSTANCE = new BatteryOptimizationHelper();

  public enum BatteryOptimizationState {
    WHITE_LISTED,
    NOT_WHITE_LISTED,
    ERROR_GETTING_STATE,
    IRRELEVANT_OLD_ANDROID_API
  }

  public static Intent getBatteryOptimizationIntent(BatteryOptimizationHelper helper, Context context, boolean permissionNeeded, int defaultsMask) {
    // Bit 2 of the mask means the flag was left at its default value
    if ((defaultsMask & 2) != 0) {
      // Example: mask 3 has the value-2 bit set, so even a true flag becomes false; with mask 1
      // the caller's value is kept.
      permissionNeeded = false;
    }
    Intrinsics.checkNotNullParameter(context, "context");
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return null;
    }
    // A denied permission returns null before the power state is read, whatever permissionNeeded
    // says.
    if (ContextCompat.checkSelfPermission(context, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS") == PackageManager.PERMISSION_DENIED) {
      return null;
    }

    BatteryOptimizationState batteryOptimizationState;
    Intrinsics.checkNotNullParameter(context, "context");
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      batteryOptimizationState = BatteryOptimizationState.IRRELEVANT_OLD_ANDROID_API;
    } else {
      Object systemService = context.getSystemService(Context.POWER_SERVICE);
      // A missing PowerManager gives ERROR_GETTING_STATE, which falls through to the final null.
      if (systemService == null) {
        batteryOptimizationState = BatteryOptimizationState.ERROR_GETTING_STATE;
      } else {
        batteryOptimizationState = ((PowerManager) systemService).isIgnoringBatteryOptimizations(context.getPackageName()) ? BatteryOptimizationState.WHITE_LISTED : BatteryOptimizationState.NOT_WHITE_LISTED;
      }
    }

    // Branches on ordinal, so declaration order matters: 0 is WHITE_LISTED and 1 is
    // NOT_WHITE_LISTED, and reordering the constants would swap the results.
    int ordinal = batteryOptimizationState.ordinal();
    if (ordinal == 0) {
      // Already exempt: offer the general settings list only when the caller asked for it.
      if (!permissionNeeded) {
        return null;
      }
      return new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
    }
    if (ordinal != 1) {
      return null;
    }
    // Not exempt: build the direct request Intent aimed at this package through a package: URI.
    return new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS").setData(Uri.parse(Intrinsics.stringPlus("package:", context.getPackageName())));
  }
}
