/*
 * Shows the fixed properties of one sensor picked from a shared list, and while the screen is
 * resumed, its live readings. onCreate reads a position from the intent and looks up that item in
 * SensorListFragment.instance.sensorItems. From that item it fills a list of label/value rows and
 * records the sensor type. onResume registers this activity as a listener for the default sensor
 * of that type, and onPause unregisters it. onSensorChanged turns each event into text according
 * to the sensor type. Accelerometer output is throttled using the last shown values and timestamp,
 * which are kept in fields.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DeviceFeaturesAdapter;
import app.analytics.AnalyticsLogger;
import app.async.tasks.SensorDetailsHost;
import app.device.util.StoragePaths;
import app.ui.SensorListFragment;
import app.model.LabeledEntry;

import landatro.device.manager.pro.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class SensorDetailsActivity extends SensorDetailsHost implements View.OnClickListener, SensorEventListener {
    /**
     * Holds the rows in display order: name, type, vendor, version, resolution, power, maximum
     * range. The adapter is handed this same list.
     */
    public final ArrayList<LabeledEntry> detailItems = new ArrayList<>();
    /**
     * Set to this activity in onCreate. onResume and onSensorChanged use it for the system service
     * and strings.
     */
    public Context context;
    public DeviceFeaturesAdapter detailAdapter;
    public RecyclerView detailsRecyclerView;
    public LinearLayoutManager layoutManager;
    public TextView detailsTextView;
    public TextView titleTextView;
    public CardView topCardView;
    /**
     * Copied from the selected item's height field in onCreate. onResume passes it to
     * getDefaultSensor.
     */
    public int sensorType;
    public SensorManager sensorManager;
    public Sensor sensor = null;

    /**
     * The accelerometer values last shown. They change only when an event passes the 100 ms
     * throttle.
     */
    public float lastX, lastY, lastZ;
    /**
     * Because this starts at 0, the first accelerometer event always passes the throttle, since
     * the current epoch time is far above 100.
     */
    public long lastUpdateMillis = 0L;

    @Inject
    public AnalyticsLogger toolbarHelper;

    /**
     * Boxed so the null check below can tell whether the intent supplied a position.
     */
    public Integer sensorId;
    public ImageButton backButton;

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener.
        if (v.getId() == R.id.backImgBtn) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sensor_details_fragment);
        // Relies on injection having completed in super.onCreate.
        toolbarHelper.logScreenView(this, "Sensor Detail");

        context = this;
        layoutManager = new LinearLayoutManager(this);
        detailsRecyclerView = (RecyclerView) findViewById(R.id.sensorDetailsRv);
        detailsRecyclerView.setLayoutManager(layoutManager);
        titleTextView = (TextView) findViewById(R.id.titleTxt);
        detailsTextView = (TextView) findViewById(R.id.detailsTxt);
        ImageView sensorImageView = (ImageView) findViewById(R.id.sensorImg);
        topCardView = (CardView) findViewById(R.id.topCV);
        backButton = (ImageButton) findViewById(R.id.backImgBtn);
        backButton.setOnClickListener(this);

        if (getIntent() != null) {
            // getIntExtra falls back to 0, so a missing extra selects the first item. Whenever an
            // intent exists, sensorId ends up non-null.
            sensorId = getIntent().getIntExtra(StoragePaths.positionKey, 0);
        }

        if (sensorId != null) {
            // Every row below calls sensorItems.get(sensorId) again. The index must lie inside the
            // shared list, or get throws IndexOutOfBoundsException.
            sensorType = SensorListFragment.instance.sensorItems.get(sensorId).height;
            titleTextView.setText(SensorListFragment.instance.sensorItems.get(sensorId).title);

            // Each row pairs a localized label (name) with the item's value (path). Numeric fields
            // are converted with String.valueOf.
            LabeledEntry nameRow = new LabeledEntry();
            nameRow.name = context.getResources().getString(R.string.sensor_name);
            nameRow.path = SensorListFragment.instance.sensorItems.get(sensorId).title;

            detailItems.add(nameRow);
            LabeledEntry typeRow = new LabeledEntry();
            typeRow.name = context.getResources().getString(R.string.int_type);
            typeRow.path = String.valueOf(SensorListFragment.instance.sensorItems.get(sensorId).height);

            detailItems.add(typeRow);
            LabeledEntry vendorRow = new LabeledEntry();
            vendorRow.name = context.getResources().getString(R.string.vendor);
            vendorRow.path = SensorListFragment.instance.sensorItems.get(sensorId).subtitle;

            detailItems.add(vendorRow);
            LabeledEntry versionRow = new LabeledEntry();
            versionRow.name = context.getResources().getString(R.string.version);
            versionRow.path = String.valueOf(SensorListFragment.instance.sensorItems.get(sensorId).width);

            detailItems.add(versionRow);
            LabeledEntry resolutionRow = new LabeledEntry();
            resolutionRow.name = context.getResources().getString(R.string.resolution);
            resolutionRow.path = String.valueOf(SensorListFragment.instance.sensorItems.get(sensorId).padding);

            detailItems.add(resolutionRow);
            LabeledEntry powerRow = new LabeledEntry();
            powerRow.name = context.getResources().getString(R.string.power);
            powerRow.path = String.valueOf(SensorListFragment.instance.sensorItems.get(sensorId).alpha);

            detailItems.add(powerRow);
            LabeledEntry rangeRow = new LabeledEntry();
            rangeRow.name = context.getResources().getString(R.string.maximum_range);
            rangeRow.path = String.valueOf(SensorListFragment.instance.sensorItems.get(sensorId).scale);

            detailItems.add(rangeRow);
        }
        // The adapter is built even when no position was read. In that case the list stays empty.
        detailAdapter = new DeviceFeaturesAdapter(context, detailItems);
        detailsRecyclerView.setAdapter(detailAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. sensorManager is only assigned there, and a
        // resumed activity has always passed onResume before pausing.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no sensor of this type.
        this.sensor = sensorManager.getDefaultSensor(sensorType);
        // registerListener returns false when it cannot register, for example with a null sensor,
        // and then the reading card is hidden. SENSOR_DELAY_NORMAL is the slowest standard rate.
        if (sensorManager.registerListener(
                this,
                this.sensor,
                SensorManager.SENSOR_DELAY_NORMAL)) {
            topCardView.setVisibility(View.VISIBLE);
        } else {
            // Failure! Sensor not supported on the device
            topCardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The branch is chosen by the type of the sensor that raised the event, not by the stored
        // sensorType.
        Sensor eventSensor = event.sensor;
        if (eventSensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            long currentTime = System.currentTimeMillis();

            // Accelerometer events update the display at most once per 100 ms. For example, with
            // the last update at 1000 ms, an event at 1050 (difference 50) is skipped and one at
            // 1120 (difference 120) is shown. Skipped events leave lastX, lastY and lastZ
            // unchanged.
            if ((currentTime - lastUpdateMillis) > 100) {
                lastUpdateMillis = currentTime;

                // Computed before the fields are overwritten. It is the absolute change in the sum
                // of the three axes: a previous sum of 9.8 and a new sum of 10.3 give 0.5.
                float deltaX = Math.abs(x + y + z - lastX - lastY - lastZ);

                lastX = x;
                lastY = y;
                lastZ = z;

                // String.format without a Locale uses the default locale, so the decimal separator
                // can be a comma. Each axis shows two decimals followed by the localized unit
                // string.
                detailsTextView.setText(new StringBuilder()
                        .append("X : ")
                        .append(String.format("%.2f", lastX))
                        .append(" ")
                        .append(context.getString(R.string.ms2))
                        .append("\nY : ")
                        .append(String.format("%.2f", lastY))
                        .append(" ")
                        .append(context.getString(R.string.ms2))
                        .append("\nZ : ")
                        .append(String.format("%.2f", lastZ))
                        .append(" ")
                        .append(context.getString(R.string.ms2))
                        .toString());
            }
        } else if (eventSensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // Unlike the accelerometer, this branch and all those below update on every event with
            // no throttling.
            detailsTextView.setText(new StringBuilder()
                    .append("X : ")
                    .append(String.format("%.2f", event.values[0]))
                    .append(" ")
                    .append(context.getString(R.string.mewt))
                    .append("\nY : ")
                    .append(String.format("%.2f", event.values[1]))
                    .append(" ")
                    .append(context.getString(R.string.mewt))
                    .append("\nZ : ")
                    .append(String.format("%.2f", event.values[2]))
                    .append(" ")
                    .append(context.getString(R.string.mewt))
                    .toString());

        } else if (eventSensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // The label line comes first, then each axis indented, in rad/s units from
            // R.string.rads.
            detailsTextView.setText(new StringBuilder()
                    .append(context.getResources().getString(R.string.angular_speed))
                    .append("\n  X : ")
                    .append(String.format("%.2f", event.values[0]))
                    .append(" ")
                    .append(context.getString(R.string.rads))
                    .append("\n  Y : ")
                    .append(String.format("%.2f", event.values[1]))
                    .append(" ")
                    .append(context.getString(R.string.rads))
                    .append("\n  Z : ")
                    .append(String.format("%.2f", event.values[2]))
                    .append(" ")
                    .append(context.getString(R.string.rads))
                    .toString());

        } else if (eventSensor.getType() == Sensor.TYPE_PRESSURE) {
            // Pressure uses a single value shown with four decimals, for example 1013.2500.
            detailsTextView.setText(new StringBuilder()
                    .append(context.getResources().getString(R.string.pressure))
                    .append("\n")
                    .append(String.format("%.4f", event.values[0]))
                    .append(" ")
                    .append(context.getString(R.string.hpa))
                    .toString());
        } else if (eventSensor.getType() == Sensor.TYPE_PROXIMITY) {
            // Proximity and light each read only values[0], placed directly after the label
            // string.
            detailsTextView.setText(new StringBuilder()
                    .append(context.getResources().getString(R.string.proximity))
                    .append(String.format("%.2f", event.values[0]))
                    .append(" ")
                    .append(context.getString(R.string.cm))
                    .toString());

        } else if (eventSensor.getType() == Sensor.TYPE_LIGHT) {
            detailsTextView.setText(new StringBuilder()
                    .append(context.getResources().getString(R.string.illuminance))
                    .append(String.format("%.2f", event.values[0]))
                    .append(" ")
                    .append(context.getString(R.string.lx))
                    .toString());

        } else if (eventSensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            // The rotation vector branches print the first three components, with no unit.
            detailsTextView.setText(new StringBuilder()
                    .append("X : ")
                    .append(String.format("%.2f", event.values[0]))
                    .append("\nY : ")
                    .append(String.format("%.2f", event.values[1]))
                    .append("\nZ : ")
                    .append(String.format("%.2f", event.values[2]))
                    .toString());
        } else if (eventSensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            detailsTextView.setText(new StringBuilder()
                    .append("X : ")
                    .append(String.format("%.2f", event.values[0]))
                    .append("\nY : ")
                    .append(String.format("%.2f", event.values[1]))
                    .append("\nZ : ")
                    .append(String.format("%.2f", event.values[2]))
                    .toString());
        } else if (eventSensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // values[0] is a float, so the step count shows one decimal, for example 1234.0.
            detailsTextView.setText(new StringBuilder()
                    .append(context.getString(R.string.step))
                    .append(" ")
                    .append(String.format("%.1f", event.values[0]))
                    .toString());
        } else if (eventSensor.getType() == Sensor.TYPE_GRAVITY) {
            // Gravity and linear acceleration share the accelerometer's layout but are not
            // throttled and do not touch lastX, lastY or lastZ.
            detailsTextView.setText(new StringBuilder()
                    .append("X : ")
                    .append(String.format("%.2f", event.values[0]))
                    .append(" ")
                    .append(context.getString(R.string.ms2))
                    .append("\nY : ")
                    .append(String.format("%.2f", event.values[1]))
                    .append(" ")
                    .append(context.getString(R.string.ms2))
                    .append("\nZ : ")
                    .append(String.format("%.2f", event.values[2]))
                    .append(" ")
                    .append(context.getString(R.string.ms2))
                    .toString());
        } else if (eventSensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            detailsTextView.setText(new StringBuilder()
                    .append("X : ")
                    .append(String.format("%.2f", event.values[0]))
                    .append(" ")
                    .append(context.getString(R.string.ms2))
                    .append("\nY : ")
                    .append(String.format("%.2f", event.values[1]))
                    .append(" ")
                    .append(context.getString(R.string.ms2))
                    .append("\nZ : ")
                    .append(String.format("%.2f", event.values[2]))
                    .append(" ")
                    .append(context.getString(R.string.ms2))
                    .toString());
        } else if (eventSensor.getType() == Sensor.TYPE_ORIENTATION) {
            // The three values print in the order values[0], values[1], values[2], each in
            // degrees.
            detailsTextView.setText(new StringBuilder()
                    .append(context.getString(R.string.azimuth))
                    .append(" : ")
                    .append(String.format("%.2f", event.values[0]))
                    .append(" ")
                    .append(context.getString(R.string.degree))
                    .append("\n")
                    .append(context.getString(R.string.pitch))
                    .append(" : ")
                    .append(String.format("%.2f", event.values[1]))
                    .append(" ")
                    .append(context.getString(R.string.degree))
                    .append("\n")
                    .append(context.getString(R.string.degree))
                    .append(" : ")
                    .append(String.format("%.2f", event.values[2]))
                    .append(" ")
                    .append(context.getString(R.string.degree))
                    .toString());
        } else if (eventSensor.getType() == Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED) {
            // Uncalibrated events carry six values: indexes 0–2 are the field and indexes 3–5 are
            // the bias block. The event must therefore have at least six entries.
            detailsTextView.setText(new StringBuilder()
                    .append(context.getResources().getString(R.string.Geomagnetic_field))
                    .append("\n  X : ")
                    .append(String.format("%.2f", event.values[0]))
                    .append(" ")
                    .append(context.getString(R.string.mewt))
                    .append("\n  Y : ")
                    .append(String.format("%.2f", event.values[1]))
                    .append(" ")
                    .append(context.getString(R.string.mewt))
                    .append("\n  Z : ")
                    .append(String.format("%.2f", event.values[2]))
                    .append(" ")
                    .append(context.getString(R.string.mewt))
                    .append("\n")
                    .append(context.getResources().getString(R.string.iron_bias_estimation))
                    .append("\n  X : ")
                    .append(String.format("%.2f", event.values[3]))
                    .append(" ")
                    .append(context.getString(R.string.mewt))
                    .append("\n  Y : ")
                    .append(String.format("%.2f", event.values[4]))
                    .append(" ")
                    .append(context.getString(R.string.mewt))
                    .append("\n  Z : ")
                    .append(String.format("%.2f", event.values[5]))
                    .append(" ")
                    .append(context.getString(R.string.mewt))
                    .toString());
        } else if (eventSensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
            // Same six-value layout as the uncalibrated magnetometer: indexes 0–2 are angular
            // speed and indexes 3–5 are drift, all in rad/s.
            detailsTextView.setText(new StringBuilder()
                    .append(context.getResources().getString(R.string.angular_speed))
                    .append("\n  X : ")
                    .append(String.format("%.2f", event.values[0]))
                    .append(" ")
                    .append(context.getString(R.string.rads))
                    .append("\n  Y : ")
                    .append(String.format("%.2f", event.values[1]))
                    .append(" ")
                    .append(context.getString(R.string.rads))
                    .append("\n  Z : ")
                    .append(String.format("%.2f", event.values[2]))
                    .append(" ")
                    .append(context.getString(R.string.rads))
                    .append("\n")
                    .append(context.getResources().getString(R.string.estimated_drift))
                    .append("\n  X : ")
                    .append(String.format("%.2f", event.values[3]))
                    .append(" ")
                    .append(context.getString(R.string.rads))
                    .append("\n  Y : ")
                    .append(String.format("%.2f", event.values[4]))
                    .append(" ")
                    .append(context.getString(R.string.rads))
                    .append("\n  Z : ")
                    .append(String.format("%.2f", event.values[5]))
                    .append(" ")
                    .append(context.getString(R.string.rads)).toString());
        } else {
            // Any other sensor type shows three values when it reports more than two, two when it
            // reports two, otherwise its single value.
            try {
                // The fallback picks the format by array length: three values for length 3 or
                // more, two for length 2, otherwise one. An empty array makes values[0] throw.
                // That exception is caught and printed, and the text keeps its previous reading.
                if (event.values.length > 2) {
                    detailsTextView.setText("X : " + String.format("%.2f", event.values[0]) + "\nY : " + String.format("%.2f", event.values[1]) + "\nZ : " + String.format("%.2f", event.values[2]));
                } else if (event.values.length > 1) {
                    detailsTextView.setText("X : " + String.format("%.2f", event.values[0]) + "\nY : " + String.format("%.2f", event.values[1]));
                } else {
                    detailsTextView.setText(String.format("%.2f", event.values[0]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Accuracy changes are ignored. Only onSensorChanged updates the screen.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * The base class hooks are left empty here. All setup happens in onCreate and onResume.
     */
    @Override
    public void initDependencies() {

    }

    @Override
    public void bindViews() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setupViewModel() {

    }

    @Override
    public void setupListeners() {

    }
}
