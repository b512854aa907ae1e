/*
 * Lists sensor titles from ViewConfig objects, with a divider under every row except the last, and
 * reports a tapped row's position to OnIntCountListener. Each bind writes the position into the
 * holder's own field and tags the row with the holder instead of the number. The click handler
 * reads that field back through the tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.model.ViewConfig;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.List;

//Adapter class to show data in sensor information screen in RecycleView list
public class SensorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ViewConfig> sensors = new ArrayList<>();
    private OnIntCountListener listener;

    public SensorListAdapter(Context context, List<ViewConfig> sensors, OnIntCountListener listener) {
        this.sensors = sensors;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sensors.size();
    }

    // Provide a reference to the views for each data items
    public class SensorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView titleView;
        private View dividerView;
        /**
         * Written on every bind, so after recycling it holds the position of the sensor now shown.
         */
        private int position;
        public View container;

        public SensorHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.sensorTxt);
            dividerView = itemView.findViewById(R.id.viewLine);
            container = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = 0;
            try {
                // The tag is the holder set in onBindViewHolder, and its position field gives the
                // row index; tapping the first row sends 0.
                position = (Integer) ((SensorHolder) view.getTag()).position;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            listener.onCountChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SensorHolder sensorHolder = (SensorHolder) holder;
        ViewConfig viewConfig = sensors.get(position);
        sensorHolder.titleView.setText(viewConfig.title);

        sensorHolder.position = position;
        // Only the last row hides its divider, so with 3 sensors only position 2 has no line. Both
        // branches are needed because holders are recycled.
        if (position == (sensors.size() - 1)) {
            sensorHolder.dividerView.setVisibility(View.GONE);
        } else {
            sensorHolder.dividerView.setVisibility(View.VISIBLE);
        }

        // Tagging the row with its holder lets onClick recover the position from the clicked view
        // alone.
        sensorHolder.container.setTag(sensorHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View v = AppUtils.inflateView(viewGroup, R.layout.sensor_list_item, viewGroup, false);
        return new SensorHolder(v);
    }
}
