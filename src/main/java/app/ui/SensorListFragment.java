/*
 * Lists each sensor that the device's SensorManager reports for TYPE_ALL. onCreateView inflates
 * the layout, copies each sensor's properties into a ViewConfig, shows how many there are, and
 * binds a SensorListAdapter with this fragment as its listener. When the adapter calls
 * onCountChanged, the fragment opens SensorDetailsActivity with that number as the extra under
 * StoragePaths.positionKey.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.activity.SensorDetailsActivity;
import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.ui.adapter.SensorListAdapter;
import app.model.ViewConfig;
import app.device.util.StoragePaths;

import java.util.ArrayList;
import java.util.List;

public class SensorListFragment extends Fragment
        implements OnIntCountListener {

    /**
     * Static and overwritten by each onCreateView, so it refers to the fragment whose view was
     * created most recently.
     */
    public static SensorListFragment instance;

    public Context hostContext;
    public RecyclerView recyclerView;
    public List<Sensor> sensors;
    /**
     * The list object lives as long as the fragment and is cleared before each refill, so a
     * recreated view does not get duplicate rows.
     */
    public ArrayList<ViewConfig> sensorItems =
            new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public SensorManager sensorManager;
    public View rootView;
    public TextView countText;
    public SensorListAdapter adapter;

    /**
     * Uses hostContext, which is set only in onCreateView, so this callback needs the view to have
     * been created first.
     */
    @Override
    public void onCountChanged(int number) {
        startActivity(
                new Intent(hostContext,
                        SensorDetailsActivity.class)
                        .putExtra(
                                StoragePaths.positionKey,
                                number));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstance) {

        rootView = inflater.inflate(
                R.layout.features_fragment,
                container,
                false);

        // hostContext feeds the layout manager, the sensor service lookup, the count string and
        // the adapter below.
        hostContext = getActivity();
        instance = this;

        layoutManager =
                new LinearLayoutManager(hostContext);

        recyclerView =
                rootView.findViewById(R.id.featureRv);

        recyclerView.setLayoutManager(layoutManager);

        countText = rootView.findViewById(R.id.noOfSensorTxt);
        countText.setVisibility(View.VISIBLE);

        sensorManager = (SensorManager) hostContext
                .getSystemService(Context.SENSOR_SERVICE);

        // TYPE_ALL asks for every sensor regardless of type, so the list length equals the count
        // shown.
        sensors =
                sensorManager.getSensorList(
                        Sensor.TYPE_ALL);

        sensorItems.clear();

        // Each sensor maps onto generic ViewConfig slots: name to title, vendor to subtitle,
        // version to width, type to height, maximum range to scale, resolution to padding, and
        // power to alpha.
        for (int index = 0;
             index < sensors.size();
             index++) {

            ViewConfig config = new ViewConfig();

            config.title =
                    sensors.get(index).getName();

            config.subtitle =
                    sensors.get(index).getVendor();

            config.width =
                    sensors.get(index).getVersion();

            sensors.get(index).getMinDelay();

            config.height =
                    sensors.get(index).getType();

            config.scale =
                    sensors.get(index).getMaximumRange();

            config.padding =
                    sensors.get(index).getResolution();

            config.alpha =
                    sensors.get(index).getPower();

            sensorItems.add(config);
        }

        // The count, a space, then the sensor_available string; with 12 sensors the text starts
        // "12 ".
        countText.setText(
                sensorItems.size()
                        + " "
                        + hostContext.getResources()
                        .getString(R.string.sensor_available));

        // Passing this registers the fragment as the OnIntCountListener whose onCountChanged opens
        // the details screen.
        adapter = new SensorListAdapter(
                hostContext,
                sensorItems,
                this);

        recyclerView.setAdapter(adapter);

        return rootView;
    }
}
