/*
 * Shows one row per app with its package name, a bitmap icon and a count line. The count line
 * starts with the record's position value and continues with the permission string resource. As in
 * the other position-tagged adapters, each bind tags the row root and the install area with the
 * row's position. A row tap sends that position to itemClickListener, and a tap on the install
 * area sends it to uninstallListener with the key "uninstall". apps is the caller's list itself,
 * while itemsCopy is a separate list filled once at construction.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.model.AppInfo;
import app.util.time.AppUtils;

import java.util.ArrayList;

public class ChildAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public OnIntCountListener itemClickListener;
    public OnStringIntegerListener uninstallListener;
    public OnBooleanIntegerListener callback;
    public ArrayList<AppInfo> apps = new ArrayList<>();
    /**
     * itemsCopy holds the same elements as apps at construction time but is a separate list, so
     * later adds or removals on the caller's list do not change it.
     */
    public ArrayList<AppInfo> itemsCopy = new ArrayList<>();

    public ChildAppAdapter(Context context, ArrayList<AppInfo> arrApps, OnIntCountListener itemClickListener, OnStringIntegerListener mItemClickListener) {
        apps = arrApps;
        itemsCopy.clear();
        itemsCopy.addAll(arrApps);
        this.context = context;
        this.callback = callback;
        this.itemClickListener = itemClickListener;
        uninstallListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildAppViewHolder mHolder = (ChildAppViewHolder) holder;
        AppInfo appModel = apps.get(position);

        mHolder.nameText.setText(appModel.packageName);
        mHolder.collapsingIcon.setImageBitmap(appModel.icon);
        // The builder starts with the record's position value and a space, for example "5 " when
        // position is 5. It is then handed, with the permission string resource and countText, to
        // AppUtils.appendResourceAndSetText.
        StringBuilder builder = new StringBuilder().append(appModel.position).append(" ");
        AppUtils.appendResourceAndSetText(context, R.string.permission, builder, mHolder.countText);
        mHolder.installLayout.setTag(position);
        // Every row shares the one deleteClickListener and tells rows apart only by the position
        // tag set just above.
        mHolder.installLayout.setOnClickListener(deleteClickListener);
        mHolder.rootView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUtils.inflateView(parent, R.layout.child_item_cell, parent, false);
        return new ChildAppViewHolder(itemView);
    }

    public View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer position from the last bind of the install area.
            Integer id = (Integer) v.getTag();
            uninstallListener.onKeyValueChanged("uninstall", id);

        }
    };

    public class ChildAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView collapsingIcon;
        public TextView nameText, countText;
        public View rootView;
        public RelativeLayout installLayout;

        public ChildAppViewHolder(View itemView) {
            super(itemView);
            collapsingIcon = itemView.findViewById(R.id.collapsingImg);
            nameText = itemView.findViewById(R.id.appNameTxt);
            countText = itemView.findViewById(R.id.appsCountTxt);
            installLayout = itemView.findViewById(R.id.installRel);
            rootView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // v is the itemView, tagged with its position through rootView in onBindViewHolder.
            Integer id = (Integer) v.getTag();
            itemClickListener.onCountChanged(id);
        }
    }
}
