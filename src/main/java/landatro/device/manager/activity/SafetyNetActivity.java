/*
 * Starts three SafetyNet calls from loadData and writes each result only to the log: whether
 * Verify Apps is on, a request to enable it, and the list of potentially harmful installed apps.
 * onCreate sets the layout and calls init; no result reaches the screen. The calls start one after
 * another without waiting for each other, so their callbacks can arrive in any order.
 */
package landatro.device.manager.activity;

import android.os.Bundle;
import android.util.Log;

import landatro.device.manager.pro.R;

import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;

import app.async.tasks.BaseActivity;

import java.util.List;

public final class SafetyNetActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_net);
        init();
    }

    @Override
    public void initDependencies() {

    }

    @Override
    public void bindViews() {

    }

    @Override
    public void loadData() {
        // On success this reads the current setting; a failed task logs a fixed error message
        // without its exception.
        SafetyNet.getClient(this).isVerifyAppsEnabled().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                SafetyNetApi.VerifyAppsUserResponse result = task.getResult();
                if (result.isVerifyAppsEnabled()) {
                    Log.d("MY_APP_TAG", "The Verify Apps feature is enabled.");
                } else {
                    Log.d("MY_APP_TAG", "The Verify Apps feature is disabled.");
                }
            } else {
                Log.e("MY_APP_TAG", "A general error occurred.");
            }
        });

        // Enable the Verify Apps feature for the user.
        SafetyNet.getClient(this).enableVerifyApps().addOnCompleteListener(task -> {
            // enableVerifyApps may ask the user for consent; the response reports whether the
            // feature ended up enabled.
            if (task.isSuccessful()) {
                SafetyNetApi.VerifyAppsUserResponse result = task.getResult();
                if (result.isVerifyAppsEnabled()) {
                    Log.d("MY_APP_TAG", "The user gave consent to enable the Verify Apps feature.");
                } else {
                    Log.d("MY_APP_TAG", "The user didn't give consent to enable the Verify Apps feature.");
                }
            } else {
                Log.e("MY_APP_TAG", "A general error occurred.");
            }
        });

        // List the potentially harmful apps installed on the device.
        SafetyNet.getClient(this).listHarmfulApps().addOnCompleteListener(task -> {
            Log.d("MY_APP_TAG", "Received listHarmfulApps() result");
            if (task.isSuccessful()) {
                // Check if there are potentially harmful apps on the device.
                SafetyNetApi.HarmfulAppsResponse result = task.getResult();
                long scanTimeMs = result.getLastScanTimeMs();
                List<HarmfulAppsData> harmfulApps = result.getHarmfulAppsList();
                // A null list and an empty list both count as no harmful apps found.
                boolean hasPotentiallyHarmfulApps = harmfulApps != null && !harmfulApps.isEmpty();
                if (hasPotentiallyHarmfulApps) {
                    Log.e("MY_APP_TAG", "Potentially harmful apps are installed!");
                    // Each entry logs its package name, the APK's SHA-256 and its category, all at
                    // error level.
                    for (HarmfulAppsData harmfulApp : harmfulApps) {
                        Log.e("MY_APP_TAG", "Information about a harmful app:");
                        Log.e("MY_APP_TAG", "  APK: " + harmfulApp.apkPackageName);
                        Log.e("MY_APP_TAG", "  SHA-256: " + harmfulApp.apkSha256);
                        Log.e("MY_APP_TAG", "  Category: " + harmfulApp.apkCategory);
                    }
                } else {
                    Log.d("MY_APP_TAG", "There are no known potentially harmful apps installed.");
                }
            } else {
                // On failure the message points to checking whether the user has given consent.
                Log.d("MY_APP_TAG", "An error occurred. Call isVerifyAppsEnabled() to ensure that the user has consented.");
            }
        });
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void setupViewModel() {

    }
}
