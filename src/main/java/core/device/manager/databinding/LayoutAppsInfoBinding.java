package core.device.manager.databinding;

import android.view.View;
import android.widget.TextView;

import landatro.device.manager.pro.R;

/**
 * Views of the layout_apps_info panel (included as appsInfo in fragment_apps_options): each app
 * counter and its label.
 */
public final class LayoutAppsInfoBinding {
    public final View root;
    public final TextView txtUserApps;
    public final TextView lblUserApps;
    public final TextView txtSystemApps;
    public final TextView lblSystemApps;
    public final TextView txtHiddenApps;
    public final TextView lblHiddenApps;
    public final TextView txtRiskyApps;
    public final TextView lblRiskyApps;
    public final TextView txtPermissions;
    public final TextView lblPermissions;
    public final TextView txtSecurityStatus;
    public final TextView lblSecurityStatus;

    public LayoutAppsInfoBinding(View root) {
        this.root = root;
        txtUserApps = root.findViewById(R.id.txtUserApps);
        lblUserApps = root.findViewById(R.id.lblUserApps);
        txtSystemApps = root.findViewById(R.id.txtSystemApps);
        lblSystemApps = root.findViewById(R.id.lblSystemApps);
        txtHiddenApps = root.findViewById(R.id.txtHiddenApps);
        lblHiddenApps = root.findViewById(R.id.lblHiddenApps);
        txtRiskyApps = root.findViewById(R.id.txtRiskyApps);
        lblRiskyApps = root.findViewById(R.id.lblRiskyApps);
        txtPermissions = root.findViewById(R.id.txtPermissions);
        lblPermissions = root.findViewById(R.id.lblPermissions);
        txtSecurityStatus = root.findViewById(R.id.txtSecurityStatus);
        lblSecurityStatus = root.findViewById(R.id.lblSecurityStatus);
    }

    public static LayoutAppsInfoBinding bind(View root) {
        return new LayoutAppsInfoBinding(root);
    }
}
