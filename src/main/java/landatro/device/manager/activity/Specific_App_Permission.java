/*
 * Lists the permissions of one app, passed in by the caller, in a vertical RecyclerView, with the
 * app name as title and a permission count. All set-up happens in onCreate. Views are looked up
 * first, then the app_name and permission_list intent extras replace the empty defaults when
 * present, and finally the adapter and labels are filled from those values. The back button is the
 * only click this screen handles.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.async.tasks.SpecificAppPermissionBase;
import app.analytics.AnalyticsLogger;
import app.ui.adapter.SpecificAppPermissionAdapter;

import java.util.ArrayList;


public class Specific_App_Permission extends SpecificAppPermissionBase implements View.OnClickListener {
    public Context context;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TextView permissionCountText;
    public TextView titleText;
    public AppCompatImageView backButton;
    public AppCompatImageView tipButton;
    public SpecificAppPermissionAdapter adapter;
    /**
     * Empty default used when the intent lacks the app_name extra, which leaves a blank title.
     */
    public String appName = "";
    /**
     * Empty default used when the intent lacks the permission_list extra; the list then stays
     * empty and the count reads 0.
     */
    public ArrayList<String> permissionList = new ArrayList<>();
    public AnalyticsLogger tracker;

    @Override
    public void initDependencies() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, and it closes the screen.
        if (view.getId() == R.id.backImgBtn) {
            finish();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specific_app_permission_fragment);
        tracker.logScreenView(this, "Specific App Permission");
        this.context = this;
        this.permissionCountText = (TextView) findViewById(R.id.noOfPermissionTxt);
        this.titleText = (TextView) findViewById(R.id.titleTxt);
        this.recyclerView = (RecyclerView) findViewById(R.id.savedAppRv);
        this.layoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.backButton = (AppCompatImageView) findViewById(R.id.backImgBtn);
        this.backButton.setOnClickListener(this);
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById(R.id.tipImgBtn);
        this.tipButton = appCompatImageView;
        // The tip button exists in the layout but is hidden on this screen.
        appCompatImageView.setVisibility(View.GONE);
        if (getIntent() != null) {
            if (getIntent().hasExtra("app_name")) {
                this.appName = getIntent().getStringExtra("app_name");
            }
            if (getIntent().hasExtra("permission_list")) {
                this.permissionList = getIntent().getStringArrayListExtra("permission_list");
            }
        }
        SpecificAppPermissionAdapter permissionAdapter2 = new SpecificAppPermissionAdapter(this.context, this.permissionList);
        this.adapter = permissionAdapter2;
        this.recyclerView.setAdapter(permissionAdapter2);
        // The count text is the localized permission label, a colon and the list size, e.g. three
        // entries give "<label>: 3".
        TextView countView = this.permissionCountText;
        StringBuilder sb = new StringBuilder();
        sb.append(this.context.getResources().getString(R.string.permission));
        sb.append(": ");
        sb.append(this.permissionList.size());
        countView.setText(sb.toString());
        this.titleText.setText(this.appName);
    }
}
