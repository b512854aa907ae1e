/*
 * Lists device hardware and software features, each marked present or absent. onCreateView
 * inflates the layout, gives the recycler view a linear layout manager and starts
 * LoadFeaturesTask. The task clears the shared list on the main thread and fills it on a
 * background thread by querying the package manager for each feature. Back on the main thread, it
 * binds a new FeatureAdapter to that list. Each entry's isFolder field carries the feature's
 * availability, not a folder flag.
 */
package app.async.tasks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.model.LabeledEntry;
import app.ui.adapter.FeatureAdapter;

import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.List;


public class FeaturesFragment extends Fragment {


    /**
     * Inflated layout, kept so the recycler view can be found inside it.
     */
    public View rootView;

    public RecyclerView recyclerView;
    public FeatureAdapter adapter;

    /**
     * Shared by every stage of the task: it is cleared in onPreExecute, filled in doInBackground
     * and handed to the adapter in onPostExecute. Because the field is final, the adapter and the
     * task always work on the same list instance.
     */
    public final ArrayList<LabeledEntry> featureList = new ArrayList<>();

    public LinearLayoutManager layoutManager;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     */
    public FeaturesFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(
                R.layout.features_fragment, container, false);


        layoutManager = new LinearLayoutManager(getContext());

        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.featureRv);
        recyclerView.setLayoutManager(layoutManager);


        // The task starts before the view is returned; the recycler view has a layout manager but
        // no adapter until onPostExecute runs.
        new LoadFeaturesTask().execute();

        SensorManager mSensorManager =
                (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);


        List<Sensor> deviceSensors = mSensorManager.getSensorList(Sensor.TYPE_ALL);
        return rootView;
    }


    /**
     * Inner, non-static class, so its stages can reach featureList, loadFeatures and setupAdapter
     * on the enclosing fragment.
     */
    public class LoadFeaturesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Clearing on the main thread before the background step keeps a second run of the
            // task from appending duplicates to entries from an earlier run.
            featureList.clear();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread, so it must not touch any views; it only fills featureList.
            loadFeatures();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread, where the recycler view may be changed.
            setupAdapter();
        }
    }
    /**
     * Builds the entries in a fixed display order. Each block sets the current entry's label and
     * its availability from hasSystemFeature, then calls AppUtils.addAndCreateItem with the list
     * and continues with the entry it returns. The final entry is added directly with
     * featureList.add, because no call follows it.
     */
    private void loadFeatures() {


        final Context context = getContext();
        // A detached fragment has no context, so the method returns at once; onPostExecute still
        // binds an adapter, which then gets an empty list.
        if (context == null) return;


        PackageManager packageManager =
                context.getPackageManager();

        LabeledEntry labeledEntry =
                new LabeledEntry();
        // name is the localized label shown in the list; isFolder holds whether the device reports
        // the feature.
        labeledEntry.name = context.getString(R.string.wifi);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.wifi");

        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.wifi_direct);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.wifi.direct");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.bluetooth);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.bluetooth");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.bluetooth_le);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.bluetooth_le");

        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.gps);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.location.gps");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.camera_flash);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.camera.flash");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.camera_front);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.camera.front");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.microphone);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.microphone");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.nfc);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.nfc");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.usb_host);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.usb.host");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.usb_accessory);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.usb.accessory");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.mutlitouch);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.touchscreen.multitouch");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.audio_low_latency);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.audio.low_latency");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.audio_output);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.audio.output");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.professional_audio);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.audio.pro");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.consumer_ir);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.consumerir");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.gamepad_support);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.gamepad");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.hifi_sensors);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.sensor.hifi_sensors");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.printing);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.software.print");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.cdma);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.telephony.cdma");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.gsm);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.telephony.gsm");

        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.fingerprint);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.hardware.fingerprint");

        // On API 23 and later, the package-feature result for fingerprint is replaced by
        // FingerprintManager's hardware check, and a null manager counts as absent. Below 23, the
        // package-feature flag stands.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) context
                    .getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                labeledEntry.isFolder = true;
            } else {
                labeledEntry.isFolder = false;
            }
        }//fingerprint

        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.app_widgets);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.software.app_widgets");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.sip);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.software.sip");


        labeledEntry = AppUtils.addAndCreateItem(featureList, labeledEntry);

        labeledEntry.name = context.getString(R.string.sip_based_voip);
        labeledEntry.isFolder = packageManager.hasSystemFeature("android.software.sip.voip");


        // The last entry is appended directly, which makes the list one entry longer than the
        // number of addAndCreateItem calls.
        featureList.add(labeledEntry);

    }


    /**
     * Each finished run creates a new adapter over the same list instance and replaces the
     * recycler view's previous adapter.
     */
    private void setupAdapter() {
        adapter = new FeatureAdapter(getContext(), featureList);
        recyclerView.setAdapter(adapter);
    }

}
