/*
 * Lists an app's permission names, coloring a name red only when DeviceUtils marks it dangerous
 * and the constructor also chose it for its group. Every other name gets the light black color.
 * The constructor walks the permissions once. For each of six groups (calendar, contacts,
 * location, call log, external storage and SMS), it keeps only the first matching permission it
 * meets in dangerousPermissions. Binding then checks each row against that list.
 */
package app.ui.adapter;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecificAppPermissionAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor's list reference. The item count and each row's text are read
     * from it.
     */
    public List<String> permissions = new ArrayList<>();
    /**
     * Holds at most one entry per group, so at most six entries.
     */
    public ArrayList<String> dangerousPermissions = new ArrayList<>();
    public Context context;

    public SpecificAppPermissionAdapter(Context context, List<String> permissions) {
        this.permissions = permissions;
        this.context = context;

        if(!permissions.isEmpty()) {
            for(String s : permissions) {
                // Names are matched ignoring case. For example, with WRITE_CALENDAR and then
                // READ_CALENDAR in the list, WRITE_CALENDAR is added, and READ_CALENDAR is skipped
                // because its group already has a member.
                if (s.equalsIgnoreCase(Manifest.permission.READ_CALENDAR) ||
                        s.equalsIgnoreCase(Manifest.permission.WRITE_CALENDAR)) {
                    if (!dangerousPermissions.contains(Manifest.permission.READ_CALENDAR) &&
                            !dangerousPermissions.contains(Manifest.permission.WRITE_CALENDAR)) {
                        // Adds s exactly as it is spelled in the list. The group checks above use
                        // contains, which compares exactly against the Manifest constants.
                        dangerousPermissions.add(s);
                    }
                } else {
                    if (s.equalsIgnoreCase(Manifest.permission.READ_CONTACTS) ||
                            s.equalsIgnoreCase(Manifest.permission.WRITE_CONTACTS)) {
                        if (!dangerousPermissions.contains(Manifest.permission.READ_CONTACTS) &&
                                !dangerousPermissions.contains(Manifest.permission.WRITE_CONTACTS)) {
                            dangerousPermissions.add(s);
                        }
                    } else {
                        if (s.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION) ||
                                s.equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            if (!dangerousPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
                                    !dangerousPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                dangerousPermissions.add(s);
                            }
                        } else {
                            if (s.equalsIgnoreCase(Manifest.permission.READ_CALL_LOG) ||
                                    s.equalsIgnoreCase(Manifest.permission.WRITE_CALL_LOG)) {
                                if (!dangerousPermissions.contains(Manifest.permission.READ_CALL_LOG) &&
                                        !dangerousPermissions.contains(Manifest.permission.WRITE_CALL_LOG)) {
                                    dangerousPermissions.add(s);
                                }
                            } else {
                                if (s.equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                                        s.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    if (!dangerousPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                                            !dangerousPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        dangerousPermissions.add(s);
                                    }
                                } else {
                                    // The SMS group has three members, and only the first one met
                                    // is kept.
                                    if (s.equalsIgnoreCase(Manifest.permission.SEND_SMS) ||
                                            s.equalsIgnoreCase(Manifest.permission.RECEIVE_SMS) ||
                                            s.equalsIgnoreCase(Manifest.permission.READ_SMS)) {
                                        //You can add more permission if you want to categorize it as dangerous permission
                                        if (!dangerousPermissions.contains(Manifest.permission.SEND_SMS) &&
                                                !dangerousPermissions.contains(Manifest.permission.RECEIVE_SMS) &&
                                                !dangerousPermissions.contains(Manifest.permission.READ_SMS)) {
                                            dangerousPermissions.add(s);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public int getItemCount() { return permissions.size(); }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        PermissionViewHolder holder = (PermissionViewHolder) viewHolder;

        // Check is dangerous
        if (DeviceUtils.INSTANCE.isDangerousPermission(context, permissions.get(i))) {
          if (dangerousPermissions.contains(permissions.get(i))) {
                holder.permissionText.setTextColor(context.getResources().getColor(R.color.flat_red));
            } else {
                holder.permissionText.setTextColor(context.getResources().getColor(R.color.black_light));
            }
        } else {
            // Every branch sets a color, so a recycled row never keeps the previous row's red.
            holder.permissionText.setTextColor(context.getResources().getColor(R.color.black_light));;
        }

        // Shows the raw permission string as it is stored in the list.
        holder.permissionText.setText(permissions.get(i));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.specific_app_permission_item_cell, parent, false);
        return new PermissionViewHolder(view);
    }

    public class PermissionViewHolder extends RecyclerView.ViewHolder {

        public TextView permissionText;

        public PermissionViewHolder(View view) {
            super(view);
            // Looked up once per holder and reused for every bind.
            permissionText = view.findViewById(R.id.pointTxt);
        }

    }
}
