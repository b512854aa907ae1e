/*
 * Shows a list of TextPair entries as rows with the key in one text view and the value in another,
 * separated by divider lines. The context argument is not stored and plays no part in binding.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.model.TextPair;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CameraInfoAdapter extends RecyclerView.Adapter<CameraInfoAdapter.CameraInfoViewHolder>
{
    public List<TextPair> items = new ArrayList<>();

    public CameraInfoAdapter(Context context, List<TextPair> list) {
        // The list is kept by reference, so changes made to it by the caller appear only after the
        // usual RecyclerView notify calls.
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CameraInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflateView(parent, R.layout.camera_info_item_cell, parent, false);
        return new CameraInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CameraInfoViewHolder holder, int position) {
        CameraInfoViewHolder viewHolder = holder;
        TextPair info = items.get(position);
        viewHolder.featureText.setText(info.key);
        viewHolder.valueText.setText(info.value);

        // Only the final row hides its divider; with 3 items, position 2 is GONE and positions 0
        // and 1 are VISIBLE. Both branches are needed because recycled holders keep the previous
        // visibility.
        if(position == items.size() - 1)
        {
            viewHolder.divider.setVisibility(View.GONE);
        }
        else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    public class CameraInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView featureText;
        public TextView valueText;
        public View divider;

        public CameraInfoViewHolder(View itemView) {
            super(itemView);
            featureText = itemView.findViewById(R.id.featureTxt);
            valueText = itemView.findViewById(R.id.featureValueTxt);
            divider = itemView.findViewById(R.id.viewLine);
        }
    }
}
